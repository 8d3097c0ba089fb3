/*
 * Holds the payment details returned for an order: a top-level data object carries a business
 * code, the main order number, a message and a nested payment-info object. The payment info keeps
 * an Alipay parameter string alongside a separate group of app-payment fields, plus the pay order
 * id, product name and total price, all as plain strings. Callers walk data, then paymentInfo,
 * then the field they need. Any step on that path can be null, because nothing here fills a value
 * by default.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PrivateOrderDetailsPayInfoBean extends BaseBean {

    /**
     * Null until setData runs, and getData does no null check, so callers must handle a missing
     * data object before reading the payment info.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PrivateOrderDetailsPayInfoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Inner payload. bizCode and message are stored exactly as given, with no parsing or
     * validation in this class.
     */
    public static class DataBean {

        private String bizCode;
        private String mainOrderNum;    // 为支付订单号
        private String message;

        /**
         * Null when no payment info was assigned; every payment field is reached through this
         * reference.
         */
        private PaymentInfoBean paymentInfo;

        public String getBizCode() {
            return bizCode;
        }

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public String getMessage() {
            return message;
        }

        public PaymentInfoBean getPaymentInfo() {
            return paymentInfo;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setMainOrderNum(String mainOrderNum) {
            this.mainOrderNum = mainOrderNum;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPaymentInfo(PaymentInfoBean paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        /**
         * Prints only mainOrderNum and paymentInfo, so bizCode and message never appear in log
         * output built from this method.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "mainOrderNum='" + mainOrderNum + '\'' +
                    ", paymentInfo=" + paymentInfo +
                    '}';
        }

        /**
         * Holds both payment routes side by side. Which fields are filled depends on the data
         * given, and this class does not check that either group is complete.
         */
        public static class PaymentInfoBean {
            private String alipayParamStr;  // 支付宝的参数字符串
            /**
             * appid through sign are kept as separate strings, timestamp included, so any number
             * formatting or conversion is left to whoever reads them.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String packageValue;
            private String noncestr;
            private String timestamp;
            private String sign;

            // 支付的机票订单号 (支付订单号)
            private String payOrderId;
            // 组合产品名
            private String subject;
            // 支付的总价
            private String totalPrice;

            public String getAlipayParamStr() {
                return alipayParamStr;
            }

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPayOrderId() {
                return payOrderId;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getSubject() {
                return subject;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setAlipayParamStr(String alipayParamStr) {
                this.alipayParamStr = alipayParamStr;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public void setPackageValue(String packageValue) {
                this.packageValue = packageValue;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPayOrderId(String payOrderId) {
                this.payOrderId = payOrderId;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Covers alipayParamStr and the appid-to-sign group but not payOrderId, subject or
             * totalPrice, so those three are absent from logs built on this output.
             */
            @Override
            public String toString() {
                return "PaymentInfoBean{" +
                        "alipayParamStr='" + alipayParamStr + '\'' +
                        ", appid='" + appid + '\'' +
                        ", partnerid='" + partnerid + '\'' +
                        ", prepayid='" + prepayid + '\'' +
                        ", packageValue='" + packageValue + '\'' +
                        ", noncestr='" + noncestr + '\'' +
                        ", timestamp='" + timestamp + '\'' +
                        ", sign='" + sign + '\'' +
                        '}';
            }
        }
    }
}
