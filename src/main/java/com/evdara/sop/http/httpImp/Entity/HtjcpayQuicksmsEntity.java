/*
 * Wraps a single string, TXNID, null until setTXNID stores it.
 */
package com.evdara.sop.http.httpImp.Entity;

public class HtjcpayQuicksmsEntity {

    private String TXNID;

    public String getTXNID() {
        return TXNID;
    }

    public void setTXNID(String TXNID) {
        this.TXNID = TXNID;
    }
}
