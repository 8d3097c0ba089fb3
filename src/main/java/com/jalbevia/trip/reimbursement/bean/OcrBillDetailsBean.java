package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * Recognised bills of an OCR request: one edit form per recognised bill, and the message for
 * images that were not recognised as invoices.
 */
public class OcrBillDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
