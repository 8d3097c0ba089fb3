/*
 * Serializable bundle for one reimbursement form: cost id, template id, file info id, image URL, a
 * Template list in formTemplate and a FromBody list in formData.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报销单信息
 */
public class EditBillDetails implements Serializable {
    private String costId;
    /**
     * An int, so it reads 0 until setTemplateId is called.
     */
    private int templateId;
    private String fileInfoId;
    private String imageUrl;
    /**
     * Both lists start null and stay null until their setters run; callers have to check before
     * iterating. The getters return the stored list itself.
     */
    private List<Template> formTemplate = null;
    private List<FromBody> formData = null;

    public String getCostId() {
        return costId;
    }

    public String getFileInfoId() {
        return fileInfoId;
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

    public int getTemplateId() {
        return templateId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setFileInfoId(String fileInfoId) {
        this.fileInfoId = fileInfoId;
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

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
