/*
 * Wraps one string, MOBILE, which stays null until setMOBILE stores it.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordSetpaysmsEntity {

    private String MOBILE;

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }
}
