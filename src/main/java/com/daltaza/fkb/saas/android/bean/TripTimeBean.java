/*
 * Holds two int positions and a remaining time as plain mutable fields with no logic tying them
 * together. All three default to 0 until set, and the class does not check that a position is in
 * range or that leftTime is not negative.
 */
package com.daltaza.fkb.saas.android.bean;

public class TripTimeBean {
    private int  firstPosition;
    private int  secondPosition;
    private long leftTime;

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    @Override
    public String toString() {
        // Prints all three fields, so two instances with the same output hold the same state.
        return "TripTimeBean{" + "firstPosition=" + firstPosition + ", secondPosition=" + secondPosition + ", leftTime=" + leftTime + '}';
    }
}
