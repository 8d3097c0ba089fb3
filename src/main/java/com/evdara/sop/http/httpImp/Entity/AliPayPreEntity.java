/*
 * Holds three string values behind plain getters and setters that store and return them unchanged,
 * with no checks or conversion; each field stays null until its setter is called.
 */
package com.evdara.sop.http.httpImp.Entity;

public class AliPayPreEntity {

    private String ORDER_AMOUNT;
    private String ORDER_ID;
    private String PAY_PARAM;

    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getPAY_PARAM() {
        return PAY_PARAM;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setPAY_PARAM(String PAY_PARAM) {
        this.PAY_PARAM = PAY_PARAM;
    }
}
