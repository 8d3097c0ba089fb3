package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.ui.listener.BankMenuItem;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DtBank implements Serializable, BankMenuItem {
    private String bankId;
    private boolean showSelected;
    private String cardNo;
    private String summaryId;

    public String getBankId() {
        return bankId;
    }

    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSummaryId() {
        return summaryId;
    }

    /**
     * A row of the bank card picker: the card number, shown as selected when it is the card the
     * payee has now.
     */
    @Override
    public String getContent() {
        return cardNo;
    }

    @Override
    public String getSubContent() {
        return "";
    }

    @Override
    public String isDefault() {
        return null;
    }

    @Override
    public boolean showSelected() {
        return showSelected;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
