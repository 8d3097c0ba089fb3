/*
 * Carries a home address check result: data holds an int bizCode, a title and a message, read
 * through getters only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiChckHomeAddressBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, so a missing code reads 0; compare it with numbers, not with text as in
         * DidiCarCheckBean.
         */
        private int bizCode;
        private String title;
        private String msg;

        public int getBizCode() {
            return bizCode;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

    }
}
