/*
 * Carries one row of a submitted summary list as plain mutable fields, each with a getter and
 * setter, so whatever fills it (for example a JSON mapper) and whatever reads it share one flat
 * shape. Nearly every value is kept as text, including fee amounts, times, day counts and
 * statuses, so any parsing, arithmetic or formatting happens where the values are used. The only
 * state beyond the raw fields is the two initialised defaults, riskLevel and check. Implementing
 * Serializable lets a whole row be passed on through Java serialization.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes rows serialized before the change fail to read back.
 */
public class SummarySubmitListResult implements Serializable {

    private String orderNo;
    private String userName;
    /**
     * totalFee, selfFee, publicFee, foodFee, companyFee and subsidyTotalAmount are strings, so
     * sums or comparisons need parsing first, and a null or malformed value reaches callers
     * unchanged.
     */
    private String totalFee;
    private String submitTime;
    private String bankCardNo;
    /**
     * status, statusName, auditStatus and summaryReimStatus are separate strings; nothing here
     * keeps them consistent, so changing one leaves the others as they were.
     */
    private String status;
    private String deptName;
    private String statusName;
    private String riskBatchNo;
    /**
     * Starts as "-1" rather than null, so a row built through the implicit no-arg constructor and
     * never given a risk level reports "-1"; a mapper that writes null from the payload, or
     * setRiskLevel(null), replaces it with null.
     */
    private String riskLevel = "-1";
    private String summaryOrderNo;
    private String summaryId;
    private String summaryReimStatus;
    /**
     * reimDays is text, not a number, so a value like "3" must be parsed before it is counted or
     * compared.
     */
    private String reimDays;
    private String subsidyTotalAmount;
    /**
     * summaryFirstTime and summaryLastTime are stored independently; nothing checks that the first
     * comes before the last.
     */
    private String summaryFirstTime;
    private String summaryLastTime;
    private String submitType;
    private String bankId;
    private String auditStatus;
    private String selfFee;
    private String publicFee;
    private String foodFee;
    private String companyFee;
    private String id;
    private String costType;
    private String costTypeAddInfo;
    /**
     * Field-based mappers match this exact name, so renaming the field changes which payload key
     * fills it; an absent key leaves it false.
     */
    private boolean canChangeBankCared;
    private String chooseGroup;
    /**
     * costCenter and costCenterCode are set separately, so nothing stops a code from pairing with
     * the wrong name.
     */
    private String costCenter;
    private String costCenterCode;
    /**
     * Initialised to false, the same as the boolean default; isCheck and setCheck are its only
     * accessors.
     */
    private boolean check = false;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRiskBatchNo() {
        return riskBatchNo;
    }

    public void setRiskBatchNo(String riskBatchNo) {
        this.riskBatchNo = riskBatchNo;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getSummaryOrderNo() {
        return summaryOrderNo;
    }

    public void setSummaryOrderNo(String summaryOrderNo) {
        this.summaryOrderNo = summaryOrderNo;
    }

    public String getSummaryId() {
        return summaryId;
    }

    /**
     * Writes summaryId, not the id field. setId is the only setter for id.
     */
    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    public String getSummaryReimStatus() {
        return summaryReimStatus;
    }

    public void setSummaryReimStatus(String summaryReimStatus) {
        this.summaryReimStatus = summaryReimStatus;
    }

    public String getReimDays() {
        return reimDays;
    }

    public void setReimDays(String reimDays) {
        this.reimDays = reimDays;
    }

    public String getSubsidyTotalAmount() {
        return subsidyTotalAmount;
    }

    public void setSubsidyTotalAmount(String subsidyTotalAmount) {
        this.subsidyTotalAmount = subsidyTotalAmount;
    }

    public String getSummaryFirstTime() {
        return summaryFirstTime;
    }

    public void setSummaryFirstTime(String summaryFirstTime) {
        this.summaryFirstTime = summaryFirstTime;
    }

    public String getSummaryLastTime() {
        return summaryLastTime;
    }

    public void setSummaryLastTime(String summaryLastTime) {
        this.summaryLastTime = summaryLastTime;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isCanChangeBankCared() {
        return canChangeBankCared;
    }

    public void setCanChangeBankCared(boolean canChangeBankCared) {
        this.canChangeBankCared = canChangeBankCared;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSelfFee() {
        return selfFee;
    }

    public void setSelfFee(String selfFee) {
        this.selfFee = selfFee;
    }

    public String getPublicFee() {
        return publicFee;
    }

    public void setPublicFee(String publicFee) {
        this.publicFee = publicFee;
    }

    public String getFoodFee() {
        return foodFee;
    }

    public void setFoodFee(String foodFee) {
        this.foodFee = foodFee;
    }

    public String getCompanyFee() {
        return companyFee;
    }

    public void setCompanyFee(String companyFee) {
        this.companyFee = companyFee;
    }

    /**
     * Returns id alone; it falls back to neither summaryId nor orderNo, so it is null when only
     * those were filled.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCostTypeAddInfo() {
        return costTypeAddInfo;
    }

    public void setCostTypeAddInfo(String costTypeAddInfo) {
        this.costTypeAddInfo = costTypeAddInfo;
    }

    public String getChooseGroup() {
        return chooseGroup;
    }

    public void setChooseGroup(String chooseGroup) {
        this.chooseGroup = chooseGroup;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCostCenterCode() {
        return costCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }
}
