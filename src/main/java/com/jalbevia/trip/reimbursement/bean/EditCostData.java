/*
 * Holds an editable cost record with id, profit center, share total, template id, a template list
 * and form data. The id and profit center start as empty strings, and the share total starts at 0.
 * Form data is reachable under two names: getContent/setContent and getFormData/setFormData both
 * read and write the same formData field.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class EditCostData {
    private String id="";
    private String profitCenter="";
    private double shareTotalAmount=0;
    private int templateId;
    private List<Template> templateDate=null;
    private List<FromBody> formData=null;

    public List<FromBody> getContent() {
        return formData;
    }

    public List<FromBody> getFormData() {
        return formData;
    }

    public String getId() {
        return id;
    }

    public String getProfitCenter() {
        return profitCenter;
    }

    public double getShareTotalAmount() {
        return shareTotalAmount;
    }

    public List<Template> getTemplateDate() {
        return templateDate;
    }

    public int getTemplateId() {
        return templateId;
    }

    /**
     * Writes formData, so setContent(list) followed by getFormData() returns that same list.
     */
    public void setContent(List<FromBody> content) {
        this.formData = content;
    }

    public void setFormData(List<FromBody> formData) {
        this.formData = formData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProfitCenter(String profitCenter) {
        this.profitCenter = profitCenter;
    }

    public void setShareTotalAmount(double shareTotalAmount) {
        this.shareTotalAmount = shareTotalAmount;
    }

    public void setTemplateDate(List<Template> templateDate) {
        this.templateDate = templateDate;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
