/*
 * Models the result of a multi-invoice recognition call. OcrMulitpleBean extends BaseBean and
 * wraps one Result. Result carries a bizCode, a message, a list of fee detail entries reused from
 * CostTypeBean, and a list of FromList entries. Each FromList entry pairs an ocrId with a form
 * template reused from ApplyDetailBean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多发票识别bean
 */
public class OcrMulitpleBean extends BaseBean {

    /**
     * Stays null until setResult is called, and getResult returns it unchanged.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    public static class Result {

        /**
         * bizCode is a raw int, and this class does not interpret it.
         */
        private int bizCode;
        private String message;
        private List<CostTypeBean.DataBean.OrgdicListBean> feeDetailList;
        private List<FromList> formList;

        /**
         * A null list yields a fresh empty ArrayList that is not stored. Items added to that
         * returned list are lost, and the next call returns another new list. Once a list has been
         * set, its own reference comes back.
         */
        public List<CostTypeBean.DataBean.OrgdicListBean> getFeeDetailList() {
            return feeDetailList == null ? new ArrayList<>() : feeDetailList;
        }

        public int getBizCode() {
            return bizCode;
        }

        /**
         * Unlike getFeeDetailList, this returns null when no form list was set.
         */
        public List<FromList> getFormList() {
            return formList;
        }

        public String getMessage() {
            return message;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public void setFeeDetailList(List<CostTypeBean.DataBean.OrgdicListBean> feeDetailList) {
            this.feeDetailList = feeDetailList;
        }

        public void setFormList(List<FromList> formList) {
            this.formList = formList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Pairs one ocrId string with the form template built for it, and either one can be null.
         */
        public static class FromList {

            private ApplyDetailBean.DataBean formTemplate;
            private String ocrId;

            public ApplyDetailBean.DataBean getFormTemplate() {
                return formTemplate;
            }

            public String getOcrId() {
                return ocrId;
            }

            public void setFormTemplate(ApplyDetailBean.DataBean formTemplate) {
                this.formTemplate = formTemplate;
            }

            public void setOcrId(String ocrId) {
                this.ocrId = ocrId;
            }
        }
    }
}
