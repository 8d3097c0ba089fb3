/*
 * Carries the result of a car check in its data part: a business code, a message and its title,
 * read through getters only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiCarCheckBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String here, but an int in DiDiTemplateBean and DidiChckHomeAddressBean, so
         * comparisons use text.
         */
        private String bizCode;
        private String message;
        private String messageTitle;

        public String getBizCode() {
            return bizCode;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

    }
}
