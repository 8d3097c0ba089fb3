/*
 * Holds one page's page number, amount subtotal and tax subtotal as strings, with defaults set so
 * a new item shows page 1 with zero amounts.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

/**
 * 单页金额与税额小计
 */
public class BillCount {
    /**
     * The defaults "1", "0" and "0" apply until a setter replaces them. Setters accept null, and
     * the editable adapter then shows "0".
     */
    private String pageNumber = "1";
    private String subTotal = "0";
    private String subTax = "0";
    /**
     * Separate from pageNumber and has no default, so it stays null until setPageCount is called.
     */
    private String pageCount;


    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getSubTax() {
        return subTax;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSubTax(String subTax) {
        this.subTax = subTax;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }
}
