/*
 * Describes one entry of a paged labor list through text fields for an order's number and name,
 * its submit time and loan amount, its meeting, and several type and code values; LaborListData
 * carries a page of these, and LaborListBean wraps that page as the data of a BaseBean response.
 */
package com.jalbevia.trip.reimbursement.bean;

public class LaborList {
    /**
     * Every field starts as an empty string rather than null, so a getter returns "" for any value
     * no setter has written, and callers can append or compare without a null check.
     */
    private String xmlOrderNo = "";
    private String xmlOrderName = "";
    private String submitTime = "";
    /**
     * The amount is held as text, so any sum or comparison must parse it first.
     */
    private String loanAmount = "";
    private String meetNo = "";
    private String meetName = "";
    private String laborWageType = "";
    private String projectType = "";
    private String organizationalForm = "";
    private String wbsNo = "";


    public String getLaborWageType() {
        return laborWageType;
    }

    public void setLaborWageType(String laborWageType) {
        this.laborWageType = laborWageType;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getWbsNo() {
        return wbsNo;
    }

    public void setWbsNo(String wbsNo) {
        this.wbsNo = wbsNo;
    }

    public String getOrganizationalForm() {
        return organizationalForm;
    }

    public void setOrganizationalForm(String organizationalForm) {
        this.organizationalForm = organizationalForm;
    }

    public String getXmlOrderNo() {
        return xmlOrderNo;
    }


    public void setXmlOrderNo(String xmlOrderNo) {
        this.xmlOrderNo = xmlOrderNo;
    }

    public String getXmlOrderName() {
        return xmlOrderName;
    }

    public void setXmlOrderName(String xmlOrderName) {
        this.xmlOrderName = xmlOrderName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getMeetNo() {
        return meetNo;
    }

    public void setMeetNo(String meetNo) {
        this.meetNo = meetNo;
    }

    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }
}
