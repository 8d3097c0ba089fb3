package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.BankMenuItem;
import java.io.Serializable;

/**
 * A department of the department filter: its name (content) and id, shown as a single-choice row.
 */
public class SearchDept implements Serializable, BankMenuItem {
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getSubContent() {
        return "";
    }

    @Override
    public String isDefault() {
        return "";
    }

    @Override
    public boolean showSelected() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
