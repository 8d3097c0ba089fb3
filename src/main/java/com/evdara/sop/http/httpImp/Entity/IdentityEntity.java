/*
 * Holds three strings, USRCNM, CERTNO and IDENTITY_STATUS, each with a plain getter and setter;
 * nothing here checks or formats them, so callers get back exactly what was stored.
 */
package com.evdara.sop.http.httpImp.Entity;

public class IdentityEntity {

    private String USRCNM;
    private String CERTNO;
    private String IDENTITY_STATUS;

    public String getCERTNO() {
        return CERTNO;
    }

    public String getIDENTITY_STATUS() {
        return IDENTITY_STATUS;
    }

    public String getUSRCNM() {
        return USRCNM;
    }

    public void setCERTNO(String CERTNO) {
        this.CERTNO = CERTNO;
    }

    public void setIDENTITY_STATUS(String IDENTITY_STATUS) {
        this.IDENTITY_STATUS = IDENTITY_STATUS;
    }

    public void setUSRCNM(String USRCNM) {
        this.USRCNM = USRCNM;
    }
}
