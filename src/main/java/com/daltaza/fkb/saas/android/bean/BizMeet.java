/*
 * Holds four string fields describing a meeting, each read and written only through its plain
 * getter and setter, with no checks or defaults, so every field stays null until its setter is
 * called.
 */
package com.daltaza.fkb.saas.android.bean;

public class BizMeet {

    private String laborWageType;
    /**
     * Sits beside laborWageType, but nothing in this class ties the two together, so a caller that
     * sets one must set the other itself.
     */
    private String laborWageTypeStr;
    private String meetName;
    private String meetNo;

    public String getLaborWageType() {
        return laborWageType;
    }

    public String getLaborWageTypeStr() {
        return laborWageTypeStr;
    }

    public String getMeetName() {
        return meetName;
    }

    public String getMeetNo() {
        return meetNo;
    }

    public void setLaborWageType(String laborWageType) {
        this.laborWageType = laborWageType;
    }

    public void setLaborWageTypeStr(String laborWageTypeStr) {
        this.laborWageTypeStr = laborWageTypeStr;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public void setMeetNo(String meetNo) {
        this.meetNo = meetNo;
    }
}
