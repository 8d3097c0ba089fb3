/*
 * Wraps one string, PAY_PSW_STATUS; the field is public, so code can read or replace it without
 * the accessors.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordPaypswStatusEntity {

    public String PAY_PSW_STATUS;

    public String getPAY_PSW_STATUS() {
        return PAY_PSW_STATUS;
    }

    public void setPAY_PSW_STATUS(String PAY_PSW_STATUS) {
        this.PAY_PSW_STATUS = PAY_PSW_STATUS;
    }
}
