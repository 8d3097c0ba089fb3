/*
 * Holds the pay answer of a ticket change, with everything under data: bizCode, mainOrderNum,
 * message and a PaymentInfoBean of payOrderId, totalPrice, subject and noncestr. It matches the
 * data part of PrivatePayInfoBean except that the payment object is named paymentInfo.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrivateTicketChangePayInfoBean implements Serializable {
    /**
     * getData returns null when no data was set, so reading data.bizCode needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bizCode;
        private String mainOrderNum;
        private PaymentInfoBean paymentInfo;
        private String message;

        public String getBizCode() {
            return bizCode;
        }

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public PaymentInfoBean getPaymentInfo() {
            return paymentInfo;
        }

        public String getMessage() {
            return message;
        }

        public static class PaymentInfoBean implements Serializable {
            private String payOrderId;
            private String totalPrice;
            private String subject;
            private String noncestr;

            public String getPayOrderId() {
                return payOrderId;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getSubject() {
                return subject;
            }

            public String getNoncestr() {
                return noncestr;
            }

        }
    }
}
