/*
 * Holds the pay-order response: data gives a business code, a message, the order number and the
 * payment info with nonce, pay order id, subject and total price. Apart from the outer data field,
 * every field is private and reached through getters and setters.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 酒店订单支付
 */
public class HotelPayForOrderBean extends BaseBean {


    /**
     * Public and also exposed by getData and setData, so both routes read and write the same
     * value.
     */
    public DataBean data;//结果数据


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string code, so compare it as text.
         */
        private String bizCode;
        private String message;
        private String orderNum;
        private PaymentInfo paymentInfo;

        /**
         * An inner class, not static, so each PaymentInfo belongs to a DataBean and creating one
         * in code needs an enclosing instance, as in data.new PaymentInfo().
         */
        public class PaymentInfo {
            private String nonce;
            private String payOrderId;
            private String subject;
            /**
             * Kept as the string sent, with no parsing here.
             */
            private String totalPrice;

            public String getNonce() {
                return nonce;
            }

            public void setNonce(String nonce) {
                this.nonce = nonce;
            }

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

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public PaymentInfo getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
        }
    }

}
