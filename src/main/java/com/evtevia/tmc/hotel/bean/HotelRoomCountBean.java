/*
 * Pairs a room count string with a selected flag, one entry per choosable count. The constructor
 * stores the count as given, possibly null, while getCount and setCount map null to "". selected
 * starts false until setSelected is called.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;

public class HotelRoomCountBean implements Serializable {

    private static final long serialVersionUID = -4329497261669714969L;
    /**
     * 预定房间个数
     */
    private String count;
    /**
     * select = true 当前选中项
     */
    private boolean selected;

    public HotelRoomCountBean(String count){
        this.count = count;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(String count) {
        this.count = count == null ? "" : count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "HotelRoomCountBean{" +
                "count='" + count + '\'' +
                ", selected=" + selected +
                '}';
    }
}
