/*
 * Holds two level values as strings through plain accessors; because they are text, any comparison
 * or ordering of levels is left to the caller.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.io.Serializable;

public class CheckAvoidLevelEntity implements Serializable {

    private String PASSWORD_LEVEL;
    private String VALIDATE_LEVEL;

    public String getPASSWORD_LEVEL() {
        return PASSWORD_LEVEL;
    }

    public String getVALIDATE_LEVEL() {
        return VALIDATE_LEVEL;
    }

    public void setPASSWORD_LEVEL(String PASSWORD_LEVEL) {
        this.PASSWORD_LEVEL = PASSWORD_LEVEL;
    }

    public void setVALIDATE_LEVEL(String VALIDATE_LEVEL) {
        this.VALIDATE_LEVEL = VALIDATE_LEVEL;
    }
}
