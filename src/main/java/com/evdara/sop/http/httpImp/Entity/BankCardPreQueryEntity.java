/*
 * Holds bank-card lookup results (codes, icon, name and card type) as strings behind plain
 * accessors, plus a public static getter for the serialization version; values pass through
 * unchanged and start null.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.io.Serializable;

public class BankCardPreQueryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String BANK_CODE;
    private String BANK_ICON;
    private String BANK_NAME;
    /**
     * CARD_CODE and CARD_CODE_SHOW are separate fields, and nothing here derives one from the
     * other, so callers must set both.
     */
    private String CARD_CODE;
    private String CARD_CODE_SHOW;

    private String CARD_TYPE;

    /**
     * Static, so it returns the class-wide constant 1 without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public String getBANK_ICON() {
        return BANK_ICON;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public String getCARD_CODE() {
        return CARD_CODE;
    }

    public String getCARD_CODE_SHOW() {
        return CARD_CODE_SHOW;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }

    public void setBANK_ICON(String BANK_ICON) {
        this.BANK_ICON = BANK_ICON;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public void setCARD_CODE(String CARD_CODE) {
        this.CARD_CODE = CARD_CODE;
    }

    public void setCARD_CODE_SHOW(String CARD_CODE_SHOW) {
        this.CARD_CODE_SHOW = CARD_CODE_SHOW;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }
}
