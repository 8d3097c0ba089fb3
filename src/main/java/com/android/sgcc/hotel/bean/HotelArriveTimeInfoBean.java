/*
 * Holds a text, a colour string and a list of time strings. HotelBasicInfoBean carries an instance
 * of it as arriveTimeInfo.
 */
package com.android.sgcc.hotel.bean;

import java.util.List;

public class HotelArriveTimeInfoBean {

    private String text;
    private String color;
    private List<String> timeList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    @Override
    public boolean equals(Object o) {
        // The class extends Object, so equals and hashCode are identity-based. Two instances with
        // identical fields are unequal unless they are the same object.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "HotelArriveTimeInfoBean{" +
                "text='" + text + '\'' +
                ", color='" + color + '\'' +
                ", timeList=" + timeList +
                '}';
    }
}
