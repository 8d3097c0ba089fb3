/*
 * Wraps a check response whose data holds only a bizCode and a message. Both are private with
 * getters and setters, and neither class overrides toString.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCheckBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        private String bizCode;
        private String message;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
