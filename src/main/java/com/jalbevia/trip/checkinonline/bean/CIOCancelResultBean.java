/*
 * Models a BaseBean response whose data object carries a bizCode and a message string; the nested
 * getters and setters turn null into an empty string, so reading either field never returns null.
 */
package com.jalbevia.trip.checkinonline.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CIOCancelResultBean extends BaseBean {

    private DataBean data;

    /**
     * Returns null when no data object was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bizCode;
        private String message;

        public String getBizCode() {
            return this.bizCode == null ? "" : this.bizCode;
        }

        public String getMessage() {
            return this.message == null ? "" : this.message;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode == null ? "" : bizCode;
        }

        public void setMessage(String message) {
            this.message = message == null ? "" : message;
        }


    }
}
