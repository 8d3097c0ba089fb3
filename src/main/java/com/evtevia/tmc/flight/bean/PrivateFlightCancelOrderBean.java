/*
 * Holds the reply to a flight order cancellation: the wrapper's DataBean carries a business code,
 * a message and the main order number as plain strings.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PrivateFlightCancelOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nests DataBean.toString, or prints data=null when nothing was set.
     */
    @Override
    public String toString() {
        return "PrivateFlightCancelOrderBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        private String bizCode;
        private String message;
        private String mainOrderNum;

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

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public void setMainOrderNum(String mainOrderNum) {
            this.mainOrderNum = mainOrderNum;
        }

        /**
         * bizCode is printed without quotes while the other two fields are quoted, so an empty
         * value looks different in logs, for example bizCode= versus message=''.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "bizCode=" + bizCode +
                    ", message='" + message + '\'' +
                    ", mainOrderNum='" + mainOrderNum + '\'' +
                    '}';
        }
    }
}
