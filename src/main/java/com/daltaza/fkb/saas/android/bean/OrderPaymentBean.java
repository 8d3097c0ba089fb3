/*
 * Paged payment history. A BaseBean holds a data object with a total page count and one page of
 * payment rows. Each row has a date, type, total amount and order number as strings.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderPaymentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * totalPage is a primitive, so an absent value reads as 0, the same as an empty result.
         */
        private int totalPage;
        private List<OrderPaymentItemBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<OrderPaymentItemBean> getList() {
            return list;
        }

        public static class OrderPaymentItemBean implements Serializable {
            private String paymentDate;
            private String paymentType;
            /**
             * The amount is kept as text, so no rounding or parsing happens in this bean.
             */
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
