/*
 * Models one order's payment details. OrderDetailBean extends BaseBean and wraps one Data, which
 * holds a single disbursement payment item reused from OrderPaymentBean and a list of settlement
 * PaymentItemBean entries. Both are plain references with no logic around them.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Holds a single item rather than a list, and it is null when absent.
         */
        private OrderPaymentBean.DataBean.OrderPaymentItemBean disbursementPayment;
        private List<PaymentItemBean> settlementList;

        public OrderPaymentBean.DataBean.OrderPaymentItemBean getDisbursementPayment() {
            return disbursementPayment;
        }

        public void setDisbursementPayment(OrderPaymentBean.DataBean.OrderPaymentItemBean disbursementPayment) {
            this.disbursementPayment = disbursementPayment;
        }

        /**
         * Returns the list by reference, or null when it was never set, so callers null-check it
         * before iterating.
         */
        public List<PaymentItemBean> getSettlementList() {
            return settlementList;
        }

        public void setSettlementList(List<PaymentItemBean> settlementList) {
            this.settlementList = settlementList;
        }


    }
}
