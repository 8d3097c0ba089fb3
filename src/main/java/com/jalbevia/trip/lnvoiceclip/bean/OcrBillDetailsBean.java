/*
 * Wraps a response that extends BaseBean, whose payload is a DataBean holding a list of
 * EditBillDetails forms and a message string about unknown invoices.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class OcrBillDetailsBean extends BaseBean {

    /**
     * Starts null, and getData returns null until it is set, so callers must check before reading
     * formList.
     */
    private DataBean data = null;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance (outer.new
     * DataBean()).
     */
    public class DataBean {

        private List<EditBillDetails> formList;
        private String unknownInvoiceMsg;

        public List<EditBillDetails> getFormList() {
            return formList;
        }

        public void setFormList(List<EditBillDetails> formList) {
            this.formList = formList;
        }

        public String getUnknownInvoiceMsg() {
            return unknownInvoiceMsg;
        }

        public void setUnknownInvoiceMsg(String unknownInvoiceMsg) {
            this.unknownInvoiceMsg = unknownInvoiceMsg;
        }
    }
}
