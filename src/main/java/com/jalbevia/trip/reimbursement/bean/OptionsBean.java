package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

/**
 * One sub-option of a form option: its shown label and its value.
 */
public class OptionsBean implements Serializable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
