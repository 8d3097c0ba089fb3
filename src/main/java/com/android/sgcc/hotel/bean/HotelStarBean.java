/*
 * Holds one star-level choice: a display name, an int code, and a selected flag that can mark it
 * within a list. code reads 0 and selected reads false until set, and toString prints all three.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;

/**
 * 酒店星级bean
 */
public class HotelStarBean implements Serializable {
    private String name;
    private int code;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "HotelStarBean{" +
                "name='" + name + '\'' +
                ", code=" + code +
                ", selected=" + selected +
                '}';
    }
}
