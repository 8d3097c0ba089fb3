/*
 * Carries two string values, UNICODE and PAY_FORM, each stored and returned as given with no
 * checks; both stay null until set.
 */
package com.evdara.sop.http.httpImp.Entity;

public class DCPaypreEntity {

    private String UNICODE;
    private String PAY_FORM;

    public String getUNICODE() {
        return UNICODE;
    }

    public String getPAY_FORM() {
        return PAY_FORM;
    }

    public void setUNICODE(String UNICODE) {
        this.UNICODE = UNICODE;
    }

    public void setPAY_FORM(String PAY_FORM) {
        this.PAY_FORM = PAY_FORM;
    }
}
