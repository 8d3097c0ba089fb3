/*
 * Holds one organization's ids, name and loan flag as five String fields, each starting as "" so a
 * getter returns an empty string until set. The setters store null as given, after which the
 * getter returns null.
 */
package com.daltaza.fkb.saas.android.bean;

public class SelectCompanyData {

//机构编号
    private String orgId="";
    private String orgName="";
    //是否有权申请借款 0-否，1-是
    private String hasLoaned="";
    //企业用户标识
    private String iscUserId="";
    //供应商账号ID
    private String svUserId="";

    public String getHasLoaned() {
        return hasLoaned;
    }

    public String getIscUserId() {
        return iscUserId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSvUserId() {
        return svUserId;
    }

    public void setHasLoaned(String hasLoaned) {
        this.hasLoaned = hasLoaned;
    }

    public void setIscUserId(String iscUserId) {
        this.iscUserId = iscUserId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSvUserId(String svUserId) {
        this.svUserId = svUserId;
    }
}
