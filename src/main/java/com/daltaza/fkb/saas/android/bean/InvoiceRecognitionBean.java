/*
 * Wraps a multi-invoice recognition response. BaseBean supplies the common response fields, and
 * result carries the outcome for one uploaded file. ResultBean ties the file (fileId, url) to a
 * recognition run (ocrId), a failure flag, an optional invoice-type switch object and a list of
 * label/value entries, one ListBean per recognised field. Nothing here supplies defaults, so
 * callers read result first and must null-check it and its list.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 多票据识别bean
 */
public class InvoiceRecognitionBean extends BaseBean {

    /**
     * Null until set, and getResult returns it unchanged.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String fileId;
        private String url;
        private String ocrId;
        /**
         * Has a reader but no setter in this class; it is a primitive, so it reads false when
         * never assigned.
         */
        private boolean ocrFail;
        /**
         * May be null. getList returns the stored list itself, so changes made through it affect
         * this bean.
         */
        private List<ListBean> list;
        /**
         * The invoice-type switch the server sends with the result; null when absent.
         */
        private BizCostInfoSwitchInvoiceTypeVo bizCostInfoSwitchInvoiceTypeVo;

        public BizCostInfoSwitchInvoiceTypeVo getBizCostInfoSwitchInvoiceTypeVo() {
            return bizCostInfoSwitchInvoiceTypeVo;
        }

        public void setBizCostInfoSwitchInvoiceTypeVo(BizCostInfoSwitchInvoiceTypeVo bizCostInfoSwitchInvoiceTypeVo) {
            this.bizCostInfoSwitchInvoiceTypeVo = bizCostInfoSwitchInvoiceTypeVo;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getOcrId() {
            return ocrId;
        }

        public void setOcrId(String ocrId) {
            this.ocrId = ocrId;
        }

        public boolean isOcrFail() {
            return ocrFail;
        }

        /**
         * One recognised field: label names it, data and value carry its content as strings, and
         * componentId is an int, 0 in the sample below.
         */
        public static class ListBean {
            /**
             * componentId : 0
             * data : 发票
             * label : 发票类型
             * value : 4
             */

            private int componentId;
            private String data;
            private String label;
            private String value;

            public int getComponentId() {
                return componentId;
            }

            public void setComponentId(int componentId) {
                this.componentId = componentId;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
