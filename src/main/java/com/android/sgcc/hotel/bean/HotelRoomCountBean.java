/*
 * Holds one room count, stored as a string, with a selected flag. A list of these can then mark
 * which count is chosen.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;

/**
 * 酒店订单房间数量bean
 *
 */
public class HotelRoomCountBean implements Serializable {
    //房间数
    private String count;
    /**
     * Starts false because the constructor sets only count.
     */
    private boolean selected;

    public HotelRoomCountBean(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
