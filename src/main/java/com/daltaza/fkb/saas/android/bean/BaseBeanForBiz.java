/*
 * Response whose payload carries a message, a messageTitle and a numeric bizCode.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaseBeanForBiz extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String message;
        /**
         * bizCode is a double, so a code such as 1001 reads back as 1001.0 and must be compared as
         * a number, not as text.
         */
        private double bizCode;
        private String messageTitle;

        public String getMessage() {
            return message;
        }

        public double getBizCode() {
            return bizCode;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

    }
}
