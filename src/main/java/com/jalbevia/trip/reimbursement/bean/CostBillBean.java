/*
 * Describes one cost entry: status color and text, cost type code and name, attachment count,
 * gather name, id, invoice amount, a payment flag, payments, individual income tax and a list of
 * invoice verification statuses. The verification list is reached through getList and setList
 * rather than accessors named after the field. The class is Serializable and holds no logic.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class CostBillBean implements java.io.Serializable {
    private String costStatusColor;
    private String costStatusDesc;
    private String costTypeCode;
    private String costTypeName;
    /**
     * Primitive int, so an entry never given a count reads 0.
     */
    private int enclosureCount;
    private String gatherName;
    private String id;
    /**
     * invoiceAmount and payments are doubles while individualIncomeTax is a string, so combining
     * them means parsing the tax text first.
     */
    private double invoiceAmount;
    /**
     * Payment flag kept as text; the class does not restrict its values.
     */
    private String isPay;
    private List<VerifyStatusBean> invoiceCheckStatusList;

    /**
     * Returns invoiceCheckStatusList, which is stored as passed and is null until set.
     */
    public List<VerifyStatusBean> getList() {
        return invoiceCheckStatusList;
    }

    public void setList(List<VerifyStatusBean> invoiceCheckStatusList) {
        this.invoiceCheckStatusList = invoiceCheckStatusList;
    }

    public String getIndividualIncomeTax() {
        return individualIncomeTax;
    }

    public void setIndividualIncomeTax(String individualIncomeTax) {
        this.individualIncomeTax = individualIncomeTax;
    }

    /**
     * Declared after its accessors; it defaults to "0.0" text rather than null.
     */
    private String individualIncomeTax="0.0";//个税

    private double payments;



    public String getCostStatusColor() {
        return costStatusColor;
    }

    public String getCostStatusDesc() {
        return costStatusDesc;
    }

    public String getCostTypeCode() {
        return costTypeCode;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public int getEnclosureCount() {
        return enclosureCount;
    }

    public String getGatherName() {
        return gatherName;
    }

    public String getId() {
        return id;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getIsPay() {
        return isPay;
    }

    public double getPayments() {
        return payments;
    }

    public void setCostStatusColor(String costStatusColor) {
        this.costStatusColor = costStatusColor;
    }

    public void setCostStatusDesc(String costStatusDesc) {
        this.costStatusDesc = costStatusDesc;
    }

    public void setCostTypeCode(String costTypeCode) {
        this.costTypeCode = costTypeCode;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setEnclosureCount(int enclosureCount) {
        this.enclosureCount = enclosureCount;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }


    public void setPayments(double payments) {
        this.payments = payments;
    }
}
