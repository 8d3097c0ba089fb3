/*
 * Holds HOLDER_CODE and HOLDER_NAME alongside HOLDER_CODE_SHOW and HOLDER_NAME_SHOW, plus
 * MODIFY_FLAG; it is Serializable, so an instance can go through Java serialization with its five
 * strings.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.io.Serializable;

public class IsModifyAbleEntity implements Serializable {

    private String HOLDER_CODE;
    /**
     * A String rather than a boolean, so callers test it by comparing its text.
     */
    private String MODIFY_FLAG;
    private String HOLDER_NAME;
    /**
     * Each _SHOW field is set on its own and nothing derives it from HOLDER_CODE or HOLDER_NAME,
     * so the two can differ if only one is updated.
     */
    private String HOLDER_CODE_SHOW;
    private String HOLDER_NAME_SHOW;

    public String getHOLDER_CODE() {
        return HOLDER_CODE;
    }

    public String getHOLDER_CODE_SHOW() {
        return HOLDER_CODE_SHOW;
    }

    public String getHOLDER_NAME() {
        return HOLDER_NAME;
    }

    public String getHOLDER_NAME_SHOW() {
        return HOLDER_NAME_SHOW;
    }

    public String getMODIFY_FLAG() {
        return MODIFY_FLAG;
    }

    public void setHOLDER_CODE(String HOLDER_CODE) {
        this.HOLDER_CODE = HOLDER_CODE;
    }

    public void setHOLDER_CODE_SHOW(String HOLDER_CODE_SHOW) {
        this.HOLDER_CODE_SHOW = HOLDER_CODE_SHOW;
    }

    public void setHOLDER_NAME(String HOLDER_NAME) {
        this.HOLDER_NAME = HOLDER_NAME;
    }

    public void setHOLDER_NAME_SHOW(String HOLDER_NAME_SHOW) {
        this.HOLDER_NAME_SHOW = HOLDER_NAME_SHOW;
    }

    public void setMODIFY_FLAG(String MODIFY_FLAG) {
        this.MODIFY_FLAG = MODIFY_FLAG;
    }
}
