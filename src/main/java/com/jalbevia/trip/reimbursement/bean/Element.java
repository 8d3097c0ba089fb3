/*
 * A serializable form element: fee type title, value, trip order number and child elements of the
 * same type, so elements can nest into a tree. Only elementValue can be changed through a setter.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Element implements Serializable {
    private String feeTypeTitle;
    private String elementValue;
    private String tripOrderNo;
    private List<Element> valueElements;

    public String getFeeTypeTitle() {
        return feeTypeTitle;
    }

    public String getElementValue() {
        return elementValue;
    }

    public void setElementValue(String elementValue) {
        this.elementValue = elementValue;
    }

    public String getTripOrderNo() {
        return tripOrderNo;
    }

    public List<Element> getValueElements() {
        return valueElements;
    }

}
