/*
 * Represents one selectable option of a form component. It holds a label, a rename text, a value,
 * two separate selection flags, nested options, and the owning component id and position. The two
 * constructors differ in defaults: the no-argument one sets rename and value to empty strings,
 * while the two-argument one stores what it is given. The class is Serializable, and toString
 * prints every field.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class ComponentOptions implements Serializable {
    private String label = "";
    private String rename;
    private String value;
    /**
     * Separate from selected below: isSelect is read through isSelect() and setSelect, selected
     * through isSelected() and setSelected, and changing one never changes the other.
     */
    private boolean isSelect;
    private List<OptionsBean> options;
    private boolean selected = false;
    /**
     * Protected, so subclasses and classes in this package can reach componentId and postiton
     * directly; both default to 0.
     */
    protected int componentId;
    protected int postiton;

    /**
     * Leaves label as "", selected as false and options null.
     */
    public ComponentOptions(String rename, String value) {
        this.rename = rename;
        this.value = value;
    }

    /**
     * Assigns selected = false again, matching its field initializer.
     */
    public ComponentOptions() {
        rename = "";
        value = "";
        selected = false;
    }


    public int getComponentId() {
        return componentId;
    }

    public String getLabel() {
        return label;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public int getPostiton() {
        return postiton;
    }

    public String getRename() {
        return rename;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setPostiton(int postiton) {
        this.postiton = postiton;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ComponentOptions{" +
                "label='" + label + '\'' +
                ", rename='" + rename + '\'' +
                ", value='" + value + '\'' +
                ", isSelect=" + isSelect +
                ", options=" + options +
                ", selected=" + selected +
                ", componentId=" + componentId +
                ", postiton=" + postiton +
                '}';
    }

}
