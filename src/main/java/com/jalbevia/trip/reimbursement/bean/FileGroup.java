/*
 * Holds a label, a value and a selected marker, all Strings left null by the empty constructor.
 * Here selected is text, not a boolean as in ComponentOptions.
 */
package com.jalbevia.trip.reimbursement.bean;

public class FileGroup{
    private String label;
    private String value;
    private String selected;

    public FileGroup() {
    }

    public String getLabel() {
        return label;
    }

    public String getSelected() {
        return selected;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
