/*
 * Carries one person on a labor-wage payment as a Serializable set of mostly text fields: identity
 * and contact details, the person's category codes, the meeting and project order the payment
 * belongs to, the charge unit, where the money is paid, the pre-tax, after-tax and tax amounts,
 * and lists of the person's attachments and labeled image groups. Most coded fields come with a
 * separate ...Desc field. LaborPersonListData holds pages of these, and LaborPersonListBean wraps
 * such a page. The class only stores and returns values, and nothing is computed or checked.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class LaborPerson implements Serializable {
    /**
     * type is a separate field from personType below, and the class ties neither to the other.
     */
    private String type;
    /**
     * personType, laborWageCategory, titleGrade and expertRank each have a ...Desc twin; setting a
     * code never updates its twin, so whoever fills the object must set both halves of a pair.
     */
    private String personType;
    private String laborWageCategory;
    private String laborWageCategoryDesc;
    private String titleGrade;
    private String titleGradeDesc;
    private String personTypeDesc;
    private String expertRank;
    private String expertRankDesc;
    // 三院医院
    private String company;
    /**
     * No format check is made here on name, number or tel; an empty or null value is stored as
     * given.
     */
    private String name;
    private String number;
    /**
     * Along with chargeUnit and bankCardNum, certifNum starts as an empty string; every other
     * String field starts null, so its getter may return null on a fresh instance.
     */
    private String certifNum = "";
    private String tel;


    /**
     * chargeUnit starts "" while chargeUnitDesc starts null, so a fresh pair reads as an empty
     * code with a null description.
     */
    private String chargeUnit = "";
    private String chargeUnitDesc;
    private String meetNo;
    private String meetName;
    private String bankLink;
    private String batchNo;
    /**
     * All money values are strings, and nothing here derives afterTaxAmount from preTaxAmount and
     * taxes, so the three hold whatever was set even when they disagree.
     */
    private String preTaxAmount; //税前金额
    private String afterTaxAmount; //税后金额
    /**
     * Bank, deposit bank and pay city are each stored as a name and an id in separate fields.
     */
    private String openBank; //开户行
    private String openBankId;
    private String bankCardNum = ""; //银行卡号
    private String depositBank; //开户银行名称（开户行）
    private String depositBankId; //开户银行id（开户行）
    private String openCity; //发薪地,开户地（配置）
    private String openCityId; //发薪地,开户地（配置）
    private String taxes; //  个税
    private String forSchRecord; // 是否为校学生，是多选subCode，否单选subCode
    private String forSchRecordDesc; // 是否为校学生，是多选subCode，否单选subCode
    /**
     * Both lists start null, so a person with no attachments or images may return null rather than
     * an empty list.
     */
    private List<LaborWagePersonEnclosur> laborWagePersonEnclosures;
    /**
     * Each element groups image entries under one label, so the images sit at two levels: label
     * groups, then IndividLaborWagePersonImage items.
     */
    private List<LaborPersonReimImageVo> laborPersonReimImageVoList;
    private String accountName;
    private String laborWageCycle;

    // 立项号
    private String xmlOrderNo;
    // 立项名称
    private String xmlOrderName;
    /**
     * wbsNo, organizationalFormDesc, projectType and projectTypeCode sit with the order number and
     * name; organizationalFormDesc has no coded twin in this class.
     */
    private String wbsNo;
    private String organizationalFormDesc;

    private String projectType;
    private String projectTypeCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPersonTypeDesc() {
        return personTypeDesc;
    }

    public void setPersonTypeDesc(String personTypeDesc) {
        this.personTypeDesc = personTypeDesc;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCertifNum() {
        return certifNum;
    }

    public void setCertifNum(String certifNum) {
        this.certifNum = certifNum;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getLaborWageCategoryDesc() {
        return laborWageCategoryDesc;
    }

    public void setLaborWageCategoryDesc(String laborWageCategoryDesc) {
        this.laborWageCategoryDesc = laborWageCategoryDesc;
    }

    public String getTitleGradeDesc() {
        return titleGradeDesc;
    }

    public void setTitleGradeDesc(String titleGradeDesc) {
        this.titleGradeDesc = titleGradeDesc;
    }

    public String getExpertRankDesc() {
        return expertRankDesc;
    }

    public void setExpertRankDesc(String expertRankDesc) {
        this.expertRankDesc = expertRankDesc;
    }

    public String getChargeUnitDesc() {
        return chargeUnitDesc;
    }

    public void setChargeUnitDesc(String chargeUnitDesc) {
        this.chargeUnitDesc = chargeUnitDesc;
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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLaborWageCycle() {
        return laborWageCycle;
    }

    public void setLaborWageCycle(String laborWageCycle) {
        this.laborWageCycle = laborWageCycle;
    }

    public List<LaborPersonReimImageVo> getLaborPersonReimImageVoList() {
        return laborPersonReimImageVoList;
    }

    public void setLaborPersonReimImageVoList(List<LaborPersonReimImageVo> laborPersonReimImageVoList) {
        this.laborPersonReimImageVoList = laborPersonReimImageVoList;
    }

    public String getLaborWageCategory() {
        return laborWageCategory;
    }

    public void setLaborWageCategory(String laborWageCategory) {
        this.laborWageCategory = laborWageCategory;
    }

    public String getTitleGrade() {
        return titleGrade;
    }

    public void setTitleGrade(String titleGrade) {
        this.titleGrade = titleGrade;
    }

    public String getExpertRank() {
        return expertRank;
    }

    public void setExpertRank(String expertRank) {
        this.expertRank = expertRank;
    }

    public String getForSchRecord() {
        return forSchRecord;
    }

    public void setForSchRecord(String forSchRecord) {
        this.forSchRecord = forSchRecord;
    }

    public String getForSchRecordDesc() {
        return forSchRecordDesc;
    }

    public void setForSchRecordDesc(String forSchRecordDesc) {
        this.forSchRecordDesc = forSchRecordDesc;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getBankLink() {
        return bankLink;
    }

    public void setBankLink(String bankLink) {
        this.bankLink = bankLink;
    }

    public String getPreTaxAmount() {
        return preTaxAmount;
    }

    public void setPreTaxAmount(String preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getAfterTaxAmount() {
        return afterTaxAmount;
    }

    public void setAfterTaxAmount(String afterTaxAmount) {
        this.afterTaxAmount = afterTaxAmount;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getDepositBank() {
        return depositBank;
    }

    /**
     * Writes only the id, while the bank name in depositBank has its own setter, so choosing a
     * bank means calling both or the name and id drift apart.
     */
    public void setDepositBankId(String depositBankId) {
        this.depositBankId = depositBankId;
    }

    public String getDepositBankId() {
        return depositBankId;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getOpenCity() {
        return openCity;
    }

    /**
     * Same split as the bank: setOpenCityId leaves openCity untouched.
     */
    public void setOpenCityId(String openCityId) {
        this.openCityId = openCityId;
    }

    public String getOpenCityId() {
        return openCityId;
    }

    public void setOpenCity(String openCity) {
        this.openCity = openCity;
    }

    public String getLaborWageTypeDesc() {
        return laborWageTypeDesc;
    }

    public void setLaborWageTypeDesc(String laborWageTypeDesc) {
        this.laborWageTypeDesc = laborWageTypeDesc;
    }

    public String getLaborWageType() {
        return laborWageType;
    }

    public void setLaborWageType(String laborWageType) {
        this.laborWageType = laborWageType;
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

    public String getWbsNo() {
        return wbsNo;
    }

    public void setWbsNo(String wbsNo) {
        this.wbsNo = wbsNo;
    }

    public String getOrganizationalFormDesc() {
        return organizationalFormDesc;
    }

    public void setOrganizationalFormDesc(String organizationalFormDesc) {
        this.organizationalFormDesc = organizationalFormDesc;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectTypeCode() {
        return projectTypeCode;
    }

    public void setProjectTypeCode(String projectTypeCode) {
        this.projectTypeCode = projectTypeCode;
    }

    public List<LaborWagePersonEnclosur> getLaborWagePersonEnclosures() {
        return laborWagePersonEnclosures;
    }

    public void setLaborWagePersonEnclosures(List<LaborWagePersonEnclosur> laborWagePersonEnclosures) {
        this.laborWagePersonEnclosures = laborWagePersonEnclosures;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getOpenBankId() {
        return openBankId;
    }

    public void setOpenBankId(String openBankId) {
        this.openBankId = openBankId;
    }

    /**
     * Declared after the methods that use it, which Java allows; laborWageTypeDesc pairs with
     * laborWageType like the ...Desc pairs above.
     */
    private String laborWageTypeDesc;
    private String laborWageType;
    /**
     * personCode has a getter and no setter, so code going through these accessors can read it but
     * never write it, and it starts null.
     */
    private String personCode; //个人号

    public String getPersonCode() {
        return personCode;
    }
}
