/*
 * Holds two strings, PUBLICKEY and TIMESTAMP; TIMESTAMP is kept as text, so callers must parse it
 * before comparing times.
 */
package com.evdara.sop.http.httpImp.Entity;

public class KeyBoardSystemDateEntity {

    private String PUBLICKEY;
    private String TIMESTAMP;

    public String getPUBLICKEY() {
        return PUBLICKEY;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setPUBLICKEY(String PUBLICKEY) {
        this.PUBLICKEY = PUBLICKEY;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
