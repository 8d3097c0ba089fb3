/*
 * Holds an editable invoice record: cost id, folder id, template id, image URL, a template list
 * and a form data list. It is Serializable. The two lists are stored as passed and start null, and
 * templateId reads 0 until set.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class EditBillDetails implements Serializable {
    private String costId;
    private String invoiceFolderId;
    private int templateId;
   private String imageUrl;
    /**
     * Template list paired with formData; the class does not keep their sizes or order aligned.
     */
    private List<Template> formTemplate=null;
    private List<FromBody> formData=null;


    public String getCostId() {
        return costId;
    }

    public List<FromBody> getFormData() {
        return formData;
    }

    public List<Template> getFormTemplate() {
        return formTemplate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvoiceFolderId() {
        return invoiceFolderId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setFormData(List<FromBody> formData) {
        this.formData = formData;
    }

    public void setFormTemplate(List<Template> formTemplate) {
        this.formTemplate = formTemplate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        this.invoiceFolderId = invoiceFolderId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
