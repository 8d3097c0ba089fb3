package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Element implements Serializable {
    private List<Element> valueElements;
    private String tripOrderNo;
    private String feeTypeTitle;
    private String elementValue;

    public List<Element> getValueElements() {
        return valueElements;
    }

    public String getTripOrderNo() {
        return tripOrderNo;
    }

    public String getFeeTypeTitle() {
        return feeTypeTitle;
    }

    public String getElementValue() {
        return elementValue;
    }

    public void setElementValue(String elementValue) {
        this.elementValue = elementValue;
    }

}
