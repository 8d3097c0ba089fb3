/*
 * Wraps a single string identifier with a setter and getter that store and return it unchanged.
 */
package com.evdara.sop.http.httpImp.Entity;

public class BankcardQuickbindEntity {
    private String BIND_ID;

    public void setBIND_ID(String BIND_ID) {
        this.BIND_ID = BIND_ID;
    }

    public String getBIND_ID() {
        return BIND_ID;
    }
}
