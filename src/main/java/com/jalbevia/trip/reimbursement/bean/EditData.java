/*
 * Holds a rename template's name and its ordered list of EnclosureRenameTemplateField entries.
 * Both are null until set, and the list is stored as passed.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class EditData {
   private String templateName;

    private List<EnclosureRenameTemplateField> enclosureRenameTemplateFieldList;

    public List<EnclosureRenameTemplateField> getEnclosureRenameTemplateFieldList() {
        return enclosureRenameTemplateFieldList;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setEnclosureRenameTemplateFieldList(List<EnclosureRenameTemplateField> enclosureRenameTemplateFieldList) {
        this.enclosureRenameTemplateFieldList = enclosureRenameTemplateFieldList;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
