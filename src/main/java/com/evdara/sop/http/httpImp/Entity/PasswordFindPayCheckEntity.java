/*
 * Wraps one string, TOKEN, which stays null until setTOKEN stores it.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PasswordFindPayCheckEntity {

    private String TOKEN;

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
