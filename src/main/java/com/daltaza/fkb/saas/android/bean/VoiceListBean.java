/*
 * Plain holder pairing an int component id with two strings, text and val; each field is read and
 * written only through its getter and setter, with no checks.
 */
package com.daltaza.fkb.saas.android.bean;

/**
 * Fields left unset stay 0 for componentId and null for text and val.
 */
public class VoiceListBean {

    private int componentId;
    private String text;
    private String val;


    public int getComponentId() {
        return componentId;
    }

    public String getText() {
        return text;
    }

    public String getVal() {
        return val;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
