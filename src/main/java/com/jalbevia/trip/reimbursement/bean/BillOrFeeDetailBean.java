/*
 * Holds a response with its own code string and a payload describing one cost or invoice record.
 * The payload holds cost type ids, a form template list and a form data list, image and invoice
 * details, a template id, a profit center and a share total. It is plain storage: its lists are
 * kept as passed, and its numeric fields mix primitives that default to zero with a boxed Double
 * that can be null.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class BillOrFeeDetailBean extends BaseBean {
    /**
     * A response-level code kept beside data and readable through getCode.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        private String costTypeId;
        private String firstCostTypeCode;
        /**
         * Template list read through getTemplateDate and setTemplateDate; null until set.
         */
        private List<Template> templateDate;
        /**
         * Form values as FromBody entries, stored as passed without copying.
         */
        private List<FromBody> formData;
        /**
         * Primitive int, like templateId, so both read 0 when never set.
         */
        private int id;
        /**
         * Starts as an empty string, so getImageUrl returns "" rather than null until a URL is
         * set.
         */
        private String imageUrl = "";
        private String invoiceAmount;
        private String invoiceFolderId;
        private int templateId;
        private String profitCenter;
        /**
         * Boxed Double, so it stays null when never set, and unboxing it into a double would then
         * throw a NullPointerException.
         */
        private Double shareTotalAmount;

        public String getCostTypeId() {
            return costTypeId;
        }

        public String getFirstCostTypeCode() {
            return firstCostTypeCode;
        }

        public List<FromBody> getFormData() {
            return formData;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getInvoiceFolderId() {
            return invoiceFolderId;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public Double getShareTotalAmount() {
            return shareTotalAmount;
        }

        public List<Template> getTemplateDate() {
            return templateDate;
        }

        public int getTemplateId() {
            return templateId;
        }


        public void setCostTypeId(String costTypeId) {
            this.costTypeId = costTypeId;
        }

        /**
         * Stores into firstCostTypeCode even though the parameter is named costTypeId; the
         * costTypeId field is left unchanged.
         */
        public void setFirstCostTypeCode(String costTypeId) {
            this.firstCostTypeCode = costTypeId;
        }

        public void setFormData(List<FromBody> formData) {
            this.formData = formData;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setInvoiceFolderId(String invoiceFolderId) {
            this.invoiceFolderId = invoiceFolderId;
        }

        public void setProfitCenter(String profitCenter) {
            this.profitCenter = profitCenter;
        }

        public void setShareTotalAmount(Double shareTotalAmount) {
            this.shareTotalAmount = shareTotalAmount;
        }

        public void setTemplateDate(List<Template> templateDate) {
            this.templateDate = templateDate;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }


    }
}
