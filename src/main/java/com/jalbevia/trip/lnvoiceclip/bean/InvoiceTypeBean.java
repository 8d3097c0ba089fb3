/*
 * Serializable invoice type choice with an int key, a title and a selection flag, all set by its
 * one constructor. It has no no-argument constructor. getTitle returns "" for a null title, and
 * setSelected changes the flag in place.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.io.Serializable;

/**
 * 发票类型
 */
public class InvoiceTypeBean implements Serializable {
    private int key ;
    private String title ;
    private boolean isSelected ;

    public InvoiceTypeBean(int key, String title,boolean isSelected) {
        this.key = key;
        this.title = title;
        this.isSelected = isSelected;
    }

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
