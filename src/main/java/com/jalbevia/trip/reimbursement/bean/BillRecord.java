/*
 * Holds one invoice record as text: amount, type, cost id, id, pre-tax amount and service fee.
 * Every field starts as an empty string, so getters return "" rather than null until set. The
 * class is Serializable.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

public class BillRecord implements Serializable {

    /**
     * Amounts are strings. An untouched record yields "", which is not a parseable number, so
     * callers parsing these must handle the empty case.
     */
    private String invoiceAmount = "";
    private String invoiceType = "";
    private String costId = "";
    private String id = "";
    private String invoicePretaxAmount = "";
    private String serviceFee = "";

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoicePretaxAmount() {
        return invoicePretaxAmount;
    }

    public void setInvoicePretaxAmount(String invoicePretaxAmount) {
        this.invoicePretaxAmount = invoicePretaxAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;//服务费
    }
}
