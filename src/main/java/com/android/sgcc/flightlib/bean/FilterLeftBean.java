/*
 * Holds one filter label with a selection flag that list views can read, set or flip through
 * Checkable. No equality is defined, so items compare by identity.
 */
package com.android.sgcc.flightlib.bean;

import android.widget.Checkable;

public class FilterLeftBean implements Checkable {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private boolean isSelect;

    @Override
    public boolean isChecked() {
        return isSelect;
    }

    @Override
    public void setChecked(boolean b) {
        isSelect = b;
    }

    @Override
    public void toggle() {
        isSelect = !isSelect;
    }
}
