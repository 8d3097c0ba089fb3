package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderPaymentBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class OrderPaymentItemBean implements Serializable {
            private String paymentDate;
            private String paymentType;
            private String totalAmount;
            private String paymentOrderNo;

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPaymentOrderNo() {
                return paymentOrderNo;
            }

        }
    }
}
