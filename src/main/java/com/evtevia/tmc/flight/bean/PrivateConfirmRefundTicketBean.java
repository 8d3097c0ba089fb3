/*
 * Holds the reply to a refund-ticket confirmation: the wrapper's DataBean carries the main order
 * number, a business code and a message, all as strings set by whoever fills the object.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PrivateConfirmRefundTicketBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nests DataBean.toString in the text, or shows data=null when nothing was set.
     */
    @Override
    public String toString() {
        return "PrivateConfirmRefundTicketBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Plain holder; no field is checked or parsed here, so any of the three may be null.
     */
    public static class DataBean {

        private String mainOrderNum;
        private String bizCode;
        private String message;

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public void setMainOrderNum(String mainOrderNum) {
            this.mainOrderNum = mainOrderNum;
        }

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

        @Override
        public String toString() {
            return "DataBean{" +
                    "mainOrderNum='" + mainOrderNum + '\'' +
                    ", bizCode='" + bizCode + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
