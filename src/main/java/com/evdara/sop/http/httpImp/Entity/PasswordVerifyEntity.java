/*
 * Holds two strings, MBLNO and SMSTOKEN, set independently; neither setter checks its value, so
 * either may be null or empty.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordVerifyEntity {

    private String MBLNO;
    private String SMSTOKEN;

    public String getMBLNO() {
        return MBLNO;
    }

    public String getSMSTOKEN() {
        return SMSTOKEN;
    }

    public void setMBLNO(String MBLNO) {
        this.MBLNO = MBLNO;
    }

    public void setSMSTOKEN(String SMSTOKEN) {
        this.SMSTOKEN = SMSTOKEN;
    }
}
