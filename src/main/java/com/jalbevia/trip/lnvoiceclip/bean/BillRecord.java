/*
 * Serializable record linking an invoice to a cost entry, with invoice id, type, amount, pre-tax
 * amount and service fee, all kept as strings.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;

/**
 * 报销单关联发票记录
 */
public class BillRecord  implements Serializable {
    /**
     * Every field starts as "", so the getters return "" rather than null unless a setter is given
     * null; no setter checks its input.
     */
    private String invoiceAmount="";
    private String invoiceType="";
    private String costId="";
    private String id="";
    private String invoicePretaxAmount="";
    private String serviceFee="";

    public String getCostId() {
        return costId;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoicePretaxAmount() {
        return invoicePretaxAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoicePretaxAmount(String invoicePretaxAmount) {
        this.invoicePretaxAmount = invoicePretaxAmount;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }
}
