/*
 * Carries four string values, among them an amount and a status, through plain accessors that keep
 * them exactly as given; nothing here parses the amount or checks the status.
 */
package com.evdara.sop.http.httpImp.Entity;

public class BalancePayEntity {

    /**
     * Kept as text, so any arithmetic on the amount needs parsing by the caller.
     */
    private String AMOUNT;
    private String MESSAGE;
    private String ORDER_ID;
    private String STATUS;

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

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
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
