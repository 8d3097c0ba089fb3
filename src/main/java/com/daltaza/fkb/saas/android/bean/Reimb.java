/*
 * Holds one reimbursement summary as plain fields, each with a getter and a setter, and no method
 * computes, converts or checks anything. Amounts and dates are kept as strings exactly as they
 * were set, so any parsing or formatting is up to the caller. Unset strings read back as null, and
 * id and reimSubmitType read back as 0.
 */
package com.daltaza.fkb.saas.android.bean;

public class Reimb {

    private String auditState;
    private String auditStateColor;
    private String auditStateDesc;
    /**
     * This id is an int, while ReimburseListBean.DataBean.ResultBean keeps its id as a String, so
     * moving a value between the two types needs an explicit conversion.
     */
    private int id;
    private String reimOrderNo;
    private int reimSubmitType;
    private String reimburser;
    /**
     * Kept as a String here, while the list row type keeps riskLevel as an int.
     */
    private String riskLevel;
    /**
     * Kept as text, so no rounding happens here, unlike the double totalAmount on the list row
     * type.
     */
    private String totalAmount;
    private String travelEndDate;
    private String travelStartDate;

    public String getAuditState() {
        return auditState;
    }

    public String getAuditStateColor() {
        return auditStateColor;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public int getId() {
        return id;
    }

    public String getReimOrderNo() {
        return reimOrderNo;
    }

    public int getReimSubmitType() {
        return reimSubmitType;
    }

    public String getReimburser() {
        return reimburser;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTravelEndDate() {
        return travelEndDate;
    }

    public String getTravelStartDate() {
        return travelStartDate;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setAuditStateColor(String auditStateColor) {
        this.auditStateColor = auditStateColor;
    }

    public void setAuditStateDesc(String auditStateDesc) {
        this.auditStateDesc = auditStateDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReimOrderNo(String reimOrderNo) {
        this.reimOrderNo = reimOrderNo;
    }

    public void setReimSubmitType(int reimSubmitType) {
        this.reimSubmitType = reimSubmitType;
    }

    public void setReimburser(String reimburser) {
        this.reimburser = reimburser;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTravelEndDate(String travelEndDate) {
        this.travelEndDate = travelEndDate;
    }

    public void setTravelStartDate(String travelStartDate) {
        this.travelStartDate = travelStartDate;
    }



}
