/*
 * Serializable selectable option with a label/value pair, a position, a component id, a nested
 * list of OptionsBean entries and two separate selection flags. The two-argument constructor sets
 * only label and value. The no-argument one keeps the "" defaults, leaves options null and both
 * flags false.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import com.jalbevia.trip.reimbursement.bean.OptionsBean;

import java.io.Serializable;
import java.util.List;

public class ComponentOptions implements Serializable {
    private String label = "";
    private String value = "";
    /**
     * Protected fields, reachable from subclasses and from this package without the accessors.
     */
    protected int postiton;
    protected int componentId;
    /**
     * isSelect (setSelect/isSelect) and selected (setSelected/isSelected) are separate fields;
     * setting one leaves the other as it was.
     */
    private boolean isSelect;

    /**
     * Null until setOptions is called; neither constructor fills it.
     */
    private List<OptionsBean> options;


    private boolean selected = false;
    public ComponentOptions(String label, String value){
        this.label = label;
        this.value = value;
    }

    public ComponentOptions(){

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
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints label, value, postiton and isSelect only; componentId, options and the selected flag
     * are left out.
     */
    @Override
    public String toString() {
        return "ComponentOptions{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", postiton=" + postiton +
                ", isSelect=" + isSelect +
                '}';
    }
}
