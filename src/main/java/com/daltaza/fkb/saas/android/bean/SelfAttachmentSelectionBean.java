/*
 * Adapts one name into a BankMenuItem entry with item type 0. The entry is never shown as selected
 * and has an empty default and an empty sub-content.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.BankMenuItem;

public class SelfAttachmentSelectionBean implements BankMenuItem {
    private
    String strName;

    public SelfAttachmentSelectionBean(String strName) {
        this.strName = strName;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean showSelected() {
        return false;
    }

    @Override
    public String isDefault() {
        return "";
    }

    @Override
    public String getContent() {
        // A single space is prefixed to the name; a null name yields " null" through string
        // concatenation.
        return " " + strName;
    }

    @Override
    public String getSubContent() {
        return "";
    }
}
