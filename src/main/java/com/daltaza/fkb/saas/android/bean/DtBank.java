package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DtBank implements Serializable {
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

}
