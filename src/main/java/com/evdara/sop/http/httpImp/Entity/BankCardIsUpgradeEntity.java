/*
 * Holds bank-card and holder details as strings, pairing several values with a _SHOW counterpart,
 * plus an ISNEWOPEN value, all behind plain accessors. Setters store exactly what they are given
 * and getters return it, so no code here derives a _SHOW field from its base field or keeps the
 * two consistent; callers must fill both. Being Serializable, an instance can be written out and
 * read back with its fields intact, and every field starts null.
 */
package com.evdara.sop.http.httpImp.Entity;

import java.io.Serializable;

public class BankCardIsUpgradeEntity implements Serializable {

    /**
     * Set explicitly, so the serialization check compares against 1 rather than a value computed
     * from the class shape; adding or removing fields leaves it unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String BANK_CODE;
    private String BANK_ICON;
    private String BANK_NAME;
    private String BANK_PHONE;
    /**
     * Stored independently of BANK_PHONE; setting either one never updates the other, and the same
     * holds for the CARD_CODE, HOLDER_CODE and HOLDER_NAME pairs.
     */
    private String BANK_PHONE_SHOW;
    private String CARD_CODE;
    private String CARD_CODE_SHOW;
    private String CARD_TYPE;
    private String HOLDER_CODE;
    private String HOLDER_CODE_SHOW;
    private String HOLDER_NAME;
    private String HOLDER_NAME_SHOW;

    /**
     * Kept as a String rather than a boolean, so any yes/no meaning depends on the text the caller
     * supplies and compares against.
     */
    private String ISNEWOPEN;

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public String getBANK_ICON() {
        return BANK_ICON;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public String getBANK_PHONE() {
        return BANK_PHONE;
    }

    public String getBANK_PHONE_SHOW() {
        return BANK_PHONE_SHOW;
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

    public String getISNEWOPEN() {
        return ISNEWOPEN;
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

    public void setBANK_PHONE(String BANK_PHONE) {
        this.BANK_PHONE = BANK_PHONE;
    }

    public void setBANK_PHONE_SHOW(String BANK_PHONE_SHOW) {
        this.BANK_PHONE_SHOW = BANK_PHONE_SHOW;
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

    public void setISNEWOPEN(String ISNEWOPEN) {
        this.ISNEWOPEN = ISNEWOPEN;
    }
}
