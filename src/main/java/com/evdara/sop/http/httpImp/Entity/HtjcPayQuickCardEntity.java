/*
 * Holds STATUS, MESSAGE, ORDER_ID and AMOUNT as strings, each with a getter and setter that store
 * and return it unchanged.
 */
package com.evdara.sop.http.httpImp.Entity;

public class HtjcPayQuickCardEntity {

    private String MESSAGE;
    private String ORDER_ID;
    private String STATUS;
    /**
     * Kept as a String, so the amount must be parsed before it is compared or summed.
     */
    private String AMOUNT;
    private String TXNID;

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setAMOUNT(String amount) {
        AMOUNT = amount;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
