/*
 * Response whose data object holds a boolean status plus result and msg strings.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WithdrawResponseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The recall outcome: whether it went through, and the server's message. */
    public static class DataBean implements Serializable {
        private boolean status;
        private String result;
        private String msg;

        /**
         * Named getStatus rather than isStatus; returns false when the field was absent, so a
         * missing status reads the same as false.
         */
        public boolean getStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }
    }
}
