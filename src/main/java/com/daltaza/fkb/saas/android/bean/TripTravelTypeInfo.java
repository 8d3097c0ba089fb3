/*
 * Represents one travel-type choice shown in a picker, holding a display label, option name, value
 * and two flag strings. Every field starts non-null, so getters never return null unless a setter
 * passes null; it is Serializable so instances can be written out with their state.
 */
package com.daltaza.fkb.saas.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class TripTravelTypeInfo implements Serializable, IPickerViewData {
    private String label = "";
    private String optionName = "";
    private String value = "";
    private String isOption = "";
    private String hasCanClockInReim = "";

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOptionName() {
        return this.optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsOption() {
        return this.isOption;
    }

    public void setIsOption(String isOption) {
        this.isOption = isOption;
    }

    public String getHasCanClockInReim() {
        return this.hasCanClockInReim;
    }

    public void setHasCanClockInReim(String hasCanClockInReim) {
        this.hasCanClockInReim = hasCanClockInReim;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the label only; optionName and value do not affect this text.
        return getLabel();
    }
}
