/*
 * Wraps one string, PAY_PWD_LV, stored by its setter and returned unchanged by its getter.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordNewSetPayEntity {

    private String PAY_PWD_LV;

    public String getPAY_PWD_LV() {
        return PAY_PWD_LV;
    }

    public void setPAY_PWD_LV(String PAY_PWD_LV) {
        this.PAY_PWD_LV = PAY_PWD_LV;
    }
}
