/*
 * Pairs an option's value with its label, both plain strings that start null and are only stored
 * and returned.
 */
package com.jalbevia.trip.reimbursement.bean;

public class MenuOptions {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
