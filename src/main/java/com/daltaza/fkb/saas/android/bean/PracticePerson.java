/*
 * One recipient in a payout batch, holding identity and contact details, a bank card, a payout
 * status and result text. It also holds the pre-tax amount, the withheld tax and the after-tax
 * amount. Amounts and quantity are kept as text with zero defaults, so an entry built without
 * server data shows "0.00" rather than null. The class does no arithmetic between these values. A
 * transient selection flag lets a list mark recipients without that flag being serialized.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class PracticePerson implements Serializable {
    private String personCode;                /*人员代码*/
    /**
     * name and tel default to "" rather than null, so a missing value displays as blank; setName
     * and setTel can still store null.
     */
    private String name = "";                 /*受领人名称*/
    private String tel = "";                  /*联系电话*/
    private String batchNo;                   /*批次号*/
    private String certifNum;                 /*证件号码*/
    private String bankCardId;                /*银行卡Id*/
    private String bankCardNum;               /*银行卡号*/
    /**
     * Payout status as an int, 0 by default; the class attaches no meaning to other values.
     */
    private int status = 0;             /*发放状态*/
    private String forSchRecordDesc;          /*发放结果描述*/
    /**
     * The three amounts start at "0.00" and the quantity at "0.0". They are Strings, so formatting
     * and any check that after-tax equals pre-tax minus tax are left to callers.
     */
    private String preTaxAmount = "0.00";     /*发放金额*/
    private String taxes = "0.00";            /*代扣税*/
    private String afterTaxAmount = "0.00";
    private String chargeUnit;                /*费用所属单位ID*/
    private String chargeUnitDesc;            /*费用所属单位名称*/
    private String number = "0.0";            /*数量*/
    private String xmlOrderNo;                /*报销单号*/
    private String personTypeDesc;            /*人员类型*/
    /**
     * transient keeps this selection flag out of Java serialization and out of Gson's default
     * output, so a deserialized copy starts unselected.
     */
    private transient boolean isSelected = false;

    public String getAfterTaxAmount() {
        return afterTaxAmount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCertifNum() {
        return certifNum;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public String getChargeUnitDesc() {
        return chargeUnitDesc;
    }

    public String getForSchRecordDesc() {
        return forSchRecordDesc;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getPersonTypeDesc() {
        return personTypeDesc;
    }

    public String getPreTaxAmount() {
        return preTaxAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTel() {
        return tel;
    }

    public String getXmlOrderNo() {
        return xmlOrderNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAfterTaxAmount(String afterTaxAmount) {
        this.afterTaxAmount = afterTaxAmount;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCertifNum(String certifNum) {
        this.certifNum = certifNum;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public void setChargeUnitDesc(String chargeUnitDesc) {
        this.chargeUnitDesc = chargeUnitDesc;
    }

    public void setForSchRecordDesc(String forSchRecordDesc) {
        this.forSchRecordDesc = forSchRecordDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setPersonTypeDesc(String personTypeDesc) {
        this.personTypeDesc = personTypeDesc;
    }

    public void setPreTaxAmount(String preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setXmlOrderNo(String xmlOrderNo) {
        this.xmlOrderNo = xmlOrderNo;
    }
}
