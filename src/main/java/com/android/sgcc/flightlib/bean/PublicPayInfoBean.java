/*
 * Holds the response of the payment call. The root wraps one DataBean with a message, a
 * selfPayCode and a nested JalbeviaPaymentInfoBean. That nested bean carries payOrderId, subject,
 * totalPrice and nonce. All values are strings held without checks, and any of them can be null
 * until set.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 支付接口返回的bean
 */

public class PublicPayInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String message;
        private String selfPayCode;
        /**
         * May be null. Callers must check it before reading the nested payment fields.
         */
        private JalbeviaPaymentInfoBean jalbeviaPaymentInfo;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSelfPayCode() {
            return selfPayCode;
        }

        public void setSelfPayCode(String selfPayCode) {
            this.selfPayCode = selfPayCode;
        }

        public JalbeviaPaymentInfoBean getJalbeviaPaymentInfo() {
            return jalbeviaPaymentInfo;
        }

        public void setJalbeviaPaymentInfo(JalbeviaPaymentInfoBean jalbeviaPaymentInfo) {
            this.jalbeviaPaymentInfo = jalbeviaPaymentInfo;
        }

        public static class JalbeviaPaymentInfoBean {

            private String payOrderId;
            private String subject;
            /**
             * A string, not a number, so any arithmetic on it needs parsing first.
             */
            private String totalPrice;
            private String nonce;

            public String getPayOrderId() {
                return payOrderId;
            }

            public void setPayOrderId(String payOrderId) {
                this.payOrderId = payOrderId;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getNonce() {
                return nonce;
            }

            public void setNonce(String nonce) {
                this.nonce = nonce;
            }
        }
    }
}
