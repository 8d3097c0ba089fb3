/*
 * Holds one dynamic option as a name, an int code and a selected flag that starts false. It
 * implements Serializable, so the selected state is kept when the object is serialized.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;

public class HotelDynamicBean implements Serializable {
    //动态筛选的 比如早餐，评分
    private String name;
    private int code;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
