/*
 * Pairs an int value with a display label; the only constructor requires both, and the setters let
 * either be replaced later.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

public class ApportionRegularItemBean implements Serializable {

    private int value;
    private String label;

    public ApportionRegularItemBean(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
