/*
 * Wraps one string, PAY_PSW_LV, which stays null until setPAY_PSW_LV stores it.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordFindpayEntity {

    private String PAY_PSW_LV;

    public String getPAY_PSW_LV() {
        return PAY_PSW_LV;
    }

    public void setPAY_PSW_LV(String PAY_PSW_LV) {
        this.PAY_PSW_LV = PAY_PSW_LV;
    }
}
