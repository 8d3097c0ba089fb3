/*
 * Response whose data holds a DisbursementInvoiceBean and a settlementList of PaymentItemBean
 * entries.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BillDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DisbursementInvoiceBean disbursementInvoice;
        /**
         * The getter returns the list reference itself, so it is null if never filled, and changes
         * a caller makes show through the bean.
         */
        private List<PaymentItemBean> settlementList;

        public DisbursementInvoiceBean getDisbursementInvoice() {
            return disbursementInvoice;
        }

        public List<PaymentItemBean> getSettlementList() {
            return settlementList;
        }
    }
}
