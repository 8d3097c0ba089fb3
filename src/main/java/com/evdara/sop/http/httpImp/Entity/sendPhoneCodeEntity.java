/*
 * Holds two strings, TIPS and TXNID, and returns each as stored. Both are null until set, and
 * nothing here validates or formats them.
 */
package com.evdara.sop.http.httpImp.Entity;

/**
 * @Description:发送短信
 */

public class sendPhoneCodeEntity {

    private String TIPS ;
    private String TXNID ;

    public String getTIPS() {
        return this.TIPS ;
    }

    public String getTXNID() {
        return this.TXNID ;
    }

    public void setTIPS(String TIPS) {
        this.TIPS = TIPS ;
    }

    public void setTXNID(String TXNID) {
        this.TXNID = TXNID ;
    }
}
