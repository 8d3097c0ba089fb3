/*
 * Holds an order answer whose fields can appear at top level or inside data. bizCode, mainOrderNum
 * and message exist in both places, while the payment info is a plain string at top level and a
 * structured JalbeviaPaymentInfoBean inside data. The classes have getters only and are all
 * Serializable, so the whole object can go into a Bundle or Intent extra.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrivatePayInfoBean implements Serializable {
    private String bizCode;
    private String mainOrderNum;
    /**
     * Same name as data.jalbeviaPaymentInfo but typed String, so the two cannot be read the same
     * way.
     */
    private String jalbeviaPaymentInfo;
    private String message;
    private DataBean data;

    public String getBizCode() {
        return bizCode;
    }

    public String getMainOrderNum() {
        return mainOrderNum;
    }

    public String getJalbeviaPaymentInfo() {
        return jalbeviaPaymentInfo;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** The order answer: business code, main order number, payment info and message. */
    public static class DataBean implements Serializable {
        private String bizCode;
        private String mainOrderNum;
        private JalbeviaPaymentInfoBean jalbeviaPaymentInfo;
        private String message;

        public String getBizCode() {
            return bizCode;
        }

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public JalbeviaPaymentInfoBean getJalbeviaPaymentInfo() {
            return jalbeviaPaymentInfo;
        }

        public String getMessage() {
            return message;
        }

        /**
         * payOrderId, totalPrice, subject and noncestr stay strings as received; nothing here
         * parses totalPrice.
         */
        public static class JalbeviaPaymentInfoBean implements Serializable {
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
