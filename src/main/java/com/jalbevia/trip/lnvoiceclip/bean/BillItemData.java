/*
 * Serializable invoice record with amount, tax amount, tax rate, type code and name, image URL,
 * cost id and a list of VerifyStatusBean check statuses. The string fields have no defaults, so
 * each getter can return null. The id accessors and the invoiceId accessors are two names for the
 * same field.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发票信息
 */
public class BillItemData implements Serializable {
    private String invoiceAmount;
    private String invoiceType;
    private String invoiceTypeName;
    /**
     * Backs both getId/setId and getInvoiceId/setInvoiceId, so whichever setter runs last decides
     * the value.
     */
    private String invoiceId;
    private String costId;
    private String invoiceTaxAmount;
    private String imageUrl;
    private String taxRate;
    /**
     * Null until set. The getter returns the stored list reference, not a copy.
     */
    private List<VerifyStatusBean> invoiceCheckStatusList;

    public String getCostId() {
        return costId;
    }

    /**
     * Alias of getInvoiceId; there is no separate id field.
     */
    public String getId() {
        return invoiceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public List<VerifyStatusBean> getInvoiceCheckStatusList() {
        return invoiceCheckStatusList;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceTaxAmount() {
        return invoiceTaxAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    /**
     * Writes invoiceId, the same field as setInvoiceId.
     */
    public void setId(String id) {
        this.invoiceId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceCheckStatusList(List<VerifyStatusBean> invoiceCheckStatusList) {
        this.invoiceCheckStatusList = invoiceCheckStatusList;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceTaxAmount(String invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Leaves out invoiceTypeName. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "BillItemData{" +
                "invoiceAmount='" + invoiceAmount + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", costId='" + costId + '\'' +
                ", invoiceTaxAmount='" + invoiceTaxAmount + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", invoiceCheckStatusList=" + invoiceCheckStatusList +
                '}';
    }
}
