package com.evtevia.trip.cio.bean;

import java.io.Serializable;

/**
 * One cell of a seat map row. seatType: "1" seat, "2" label, "3" gap, "4" exit, "5" label or gap.
 * allowed tells whether the seat can be chosen; checked is the on-screen choice.
 */
public class KCIOSeatItemBean implements Serializable {
    private Boolean allowed;
    private String seatType;
    private String seatNum;
    private boolean isChecked;
    /** The seat is next to the left or right wing (the seat map draws the wings beside them). */
    private Boolean leftNearWing;
    private Boolean rightNearWing;

    public Boolean getAllowed() {
        return allowed;
    }

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public Boolean getLeftNearWing() {
        return leftNearWing;
    }

    public void setLeftNearWing(Boolean leftNearWing) {
        this.leftNearWing = leftNearWing;
    }

    public Boolean getRightNearWing() {
        return rightNearWing;
    }

    public void setRightNearWing(Boolean rightNearWing) {
        this.rightNearWing = rightNearWing;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
