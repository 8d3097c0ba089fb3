/*
 * Holds the same four string fields as JFYOnePayEntity, namely STATUS, MESSAGE, ORDER_ID and
 * AMOUNT, in its own type; AMOUNT is text, so it must be parsed before any arithmetic.
 */
package com.evdara.sop.http.httpImp.Entity;

public class JFYThreePayEntity {

    private String STATUS;
    private String MESSAGE;
    private String ORDER_ID;
    private String AMOUNT;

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
