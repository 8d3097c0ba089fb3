/*
 * Holds a response body's fields, every one as a String, including amounts such as REALPAY_AMOUNT,
 * MINUS_AMOUNT, DEDUCTION_AMOUNT and TOTAL_AMOUNT, so callers must parse them before any
 * arithmetic.
 */
package com.evdara.sop.http.httpImp.Entity;

public class DCPayResponseBody {
    /**
     * These fields have no access modifier, so code in this same package can read or change them
     * directly without the accessors.
     */
    String REALPAY_AMOUNT;
    String SESSIONID;
    String ORDNO;
    String STATUS;
    /**
     * Named in lower case unlike the others, with accessors getType and setType to match.
     */
    String type;
    String MINUS_AMOUNT;
    String DEDUCTION_AMOUNT;
    String TITLE_TIME;

    public String getDEDUCTION_AMOUNT() {
        return DEDUCTION_AMOUNT;
    }

    public String getMINUS_AMOUNT() {
        return MINUS_AMOUNT;
    }

    public String getORDNO() {
        return ORDNO;
    }

    public String getREALPAY_AMOUNT() {
        return REALPAY_AMOUNT;
    }

    public String getSESSIONID() {
        return SESSIONID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getType() {
        return type;
    }

    public String getTITLE_TIME() {
        return TITLE_TIME;
    }

    public String getTOTAL_AMOUNT() {
        return TOTAL_AMOUNT;
    }

    /**
     * Declared below its getter; Java lets methods use a field declared anywhere in the class, so
     * this order changes nothing.
     */
    String TOTAL_AMOUNT;

    public void setDEDUCTION_AMOUNT(String DEDUCTION_AMOUNT) {
        this.DEDUCTION_AMOUNT = DEDUCTION_AMOUNT;
    }

    public void setMINUS_AMOUNT(String MINUS_AMOUNT) {
        this.MINUS_AMOUNT = MINUS_AMOUNT;
    }

    public void setORDNO(String ORDNO) {
        this.ORDNO = ORDNO;
    }

    public void setREALPAY_AMOUNT(String REALPAY_AMOUNT) {
        this.REALPAY_AMOUNT = REALPAY_AMOUNT;
    }

    public void setSESSIONID(String SESSIONID) {
        this.SESSIONID = SESSIONID;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTITLE_TIME(String TITLE_TIME) {
        this.TITLE_TIME = TITLE_TIME;
    }

    public void setTOTAL_AMOUNT(String TOTAL_AMOUNT) {
        this.TOTAL_AMOUNT = TOTAL_AMOUNT;
    }
}
