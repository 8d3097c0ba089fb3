/*
 * Links a reimbursement number to an application form by storing the form's id, name, type code
 * and type name. All five are Strings that default to null, with plain accessors and no validation
 * or derived value. The bean is not Serializable, so as declared it cannot be sent through Java
 * object serialization.
 */
package com.jalbevia.trip.reimbursement.bean;

public class RelevanceDataBean {

    private String applicationFormId;
    private String applicationFormName;
    private String applicationFormTypeCode;
    private String applicationFormTypeName;
    /**
     * The reimbursement number as a String, the same field name and type used in Reimbursement and
     * ReimbursementDetailsBean.DataBean.
     */
    private String reimbNo;

    public String getApplicationFormId() {
        return applicationFormId;
    }

    public void setApplicationFormId(String applicationFormId) {
        this.applicationFormId = applicationFormId;
    }

    public String getApplicationFormName() {
        return applicationFormName;
    }

    public void setApplicationFormName(String applicationFormName) {
        this.applicationFormName = applicationFormName;
    }

    public String getApplicationFormTypeCode() {
        return applicationFormTypeCode;
    }

    public void setApplicationFormTypeCode(String applicationFormTypeCode) {
        this.applicationFormTypeCode = applicationFormTypeCode;
    }

    public String getApplicationFormTypeName() {
        return applicationFormTypeName;
    }

    public void setApplicationFormTypeName(String applicationFormTypeName) {
        this.applicationFormTypeName = applicationFormTypeName;
    }

    public String getReimbNo() {
        return reimbNo;
    }

    public void setReimbNo(String reimbNo) {
        this.reimbNo = reimbNo;
    }
}
