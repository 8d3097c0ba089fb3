/*
 * Holds an hourly-stay choice as two strings, the chosen length and the chosen time, with plain
 * getters and setters and no format checks.
 */
package com.android.sgcc.hotel.bean;

public class HotelChooseHourlyInfoBean {
    private String chooseStayLength;
    private String chooseStayTime;

    public String getChooseStayLength() {
        return chooseStayLength;
    }

    public void setChooseStayLength(String chooseStayLength) {
        this.chooseStayLength = chooseStayLength;
    }

    public String getChooseStayTime() {
        return chooseStayTime;
    }

    public void setChooseStayTime(String chooseStayTime) {
        this.chooseStayTime = chooseStayTime;
    }
}
