/*
 * Holds a bill count, a page number and two running totals, all as strings. The totals start at
 * "0", while the count and page number stay null until set.
 */
package com.jalbevia.trip.reimbursement.bean;

public class BillCount {
    /**
     * Declared as text, so any arithmetic on it needs parsing by the caller.
     */
    private String pageCount;//票据数量
    private String pageNumber;
    private String subTotal = "0";
    private String subTax = "0";

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSubTax() {
        return subTax;
    }

    public void setSubTax(String subTax) {
        this.subTax = subTax;//【总税额】
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;//【总额】
    }
}
