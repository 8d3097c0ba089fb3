/*
 * Holds one payment account and the amounts tied to it: supplier details, bank name, link number
 * and account, account type, a default flag and several money amounts kept as decimal strings. The
 * amount fields start at preset text values, so a new card reads as zero rather than null. The
 * bank fields stay null until set. The class is Serializable, and toString lists every field,
 * including the account number.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

public class BankCard implements Serializable {
    /**
     * Starts as an empty string rather than null, like supplierNo, supplierName and code.
     */
    private String userId = "";
    private String id;
    private String supplierNo = "";//供应商编码
    private String supplierName = "";//供应商名称
    private String bankName;//银行名称
    private String bankLink;//银行联行号
    private String bankAccount;//卡号
    /**
     * The reimbursement, payment, write-off and received amounts are text defaulting to "0.00", so
     * callers parse them before doing arithmetic.
     */
    private String reimbAmount = "0.00";//报销金额
    private String paymentAmount = "0.00";//支付金额
    private String writeOffAmount = "0.00";//核销金额
    /**
     * Has no comment of its own but follows the same "0.00" default as the other amounts.
     */
    private String actuallyReceivedAmount = "0.00";
    /**
     * Kept as a String, so codes are compared as text; the class does not restrict it to the
     * listed codes.
     */
    private String type;//类型 （1、对公账户  2、对私账户  3、现金）
    private String erpAccount;
    private String code = "";//供应商
    /**
     * Defaults to "0.0", one decimal place, unlike the "0.00" amount defaults above, so their
     * default text differs.
     */
    private String taxAmount = "0.0";//个税
    /**
     * Defaults to false. It is read through isPersonSupplier and written through
     * setPersonSupplier.
     */
    private boolean isPersonSupplier; //是否是个人供应商
    private String bankAccountName;

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    /**
     * Reads isDefault, which is declared further down, after these accessors.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Text code, null until set; the class does not check it against the listed 0 and 1 values.
     */
    private String isDefault;//是否为默认的付款账户  0、非默认账户  1、默认账户
    private String name;

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLink() {
        return bankLink;
    }

    public void setBankLink(String bankLink) {
        this.bankLink = bankLink;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getReimbAmount() {
        return reimbAmount;
    }

    public void setReimbAmount(String reimbAmount) {
        this.reimbAmount = reimbAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;//支付金额
    }

    public String getWriteOffAmount() {
        return writeOffAmount;
    }

    public void setWriteOffAmount(String writeOffAmount) {
        this.writeOffAmount = writeOffAmount;//核销金额
    }

    public String getActuallyReceivedAmount() {
        return actuallyReceivedAmount;
    }

    public void setActuallyReceivedAmount(String actuallyReceivedAmount) {
        this.actuallyReceivedAmount = actuallyReceivedAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErpAccount() {
        return erpAccount;
    }

    public void setErpAccount(String erpAccount) {
        this.erpAccount = erpAccount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isPersonSupplier() {
        return isPersonSupplier;
    }

    public void setPersonSupplier(boolean personSupplier) {
        isPersonSupplier = personSupplier;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Covers all nineteen fields, quoting string values and printing isPersonSupplier bare. A null
     * field appears inside the quotes, for example bankName='null'.
     */
    @Override
    public String toString() {
        return "BankCard{" +
                "userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                ", supplierNo='" + supplierNo + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankLink='" + bankLink + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", reimbAmount='" + reimbAmount + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", writeOffAmount='" + writeOffAmount + '\'' +
                ", actuallyReceivedAmount='" + actuallyReceivedAmount + '\'' +
                ", type='" + type + '\'' +
                ", erpAccount='" + erpAccount + '\'' +
                ", code='" + code + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", isPersonSupplier=" + isPersonSupplier +
                ", bankAccountName='" + bankAccountName + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
