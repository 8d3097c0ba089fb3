/*
 * Describes one invoice attached to a cost: ids, image location, amounts, type code and name, tax
 * rate and a list of verification statuses. Amounts and the rate are kept as strings, so callers
 * parse them. The invoice id is reachable under two accessor pairs, getId/setId and
 * getInvoiceId/setInvoiceId, and both pairs read and write the same field.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class BillItemData implements Serializable {
    private String costId;
    private String invoiceId;
    private String imageUrl;
    private String invoiceAmount;
    private String invoiceTaxAmount;//不含税金额
    private String invoiceType;//票据类型
    private String invoiceTypeName;//票据类型
    private String taxRate;//税率
    /**
     * Stored as passed and printed by toString through the list's own toString; null until set.
     */
    private List<VerifyStatusBean> invoiceCheckStatusList;

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    /**
     * Alias for getInvoiceId: returns the invoiceId field, so a value set through setInvoiceId is
     * seen here too.
     */
    public String getId() {
        return invoiceId;
    }

    /**
     * Writes invoiceId, replacing any value set through setInvoiceId; for example
     * setInvoiceId("A") then setId("B") leaves getInvoiceId() returning "B".
     */
    public void setId(String id) {
        this.invoiceId = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public List<VerifyStatusBean> getInvoiceCheckStatusList() {
        return invoiceCheckStatusList;
    }

    public void setInvoiceCheckStatusList(List<VerifyStatusBean> invoiceCheckStatusList) {
        this.invoiceCheckStatusList = invoiceCheckStatusList;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceTaxAmount() {
        return invoiceTaxAmount;
    }

    public void setInvoiceTaxAmount(String invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Prints each field once; the id appears only as invoiceId, since getId has no field of its
     * own.
     */
    @Override
    public String toString() {
        return "BillItemData{" +
                "costId='" + costId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", invoiceAmount='" + invoiceAmount + '\'' +
                ", invoiceTaxAmount='" + invoiceTaxAmount + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceTypeName='" + invoiceTypeName + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", invoiceCheckStatusList=" + invoiceCheckStatusList +
                '}';
    }
}
