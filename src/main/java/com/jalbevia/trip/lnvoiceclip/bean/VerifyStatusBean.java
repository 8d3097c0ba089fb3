/*
 * Holds one verification status: a colour string, a numeric type and level, and a description. The
 * sample colour is six hex digits with no leading "#". Unlike the sibling beans, it does not
 * implement Serializable.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

public class VerifyStatusBean {

    /**
     * checkColor : FFB956
     * checkType : 1
     * checkDesc : 1
     * checkLevel : 1
     */

    private String checkColor;
    private int checkType;
    private String checkDesc;
    private int checkLevel;

    public String getCheckColor() {
        return checkColor;
    }

    public int getCheckType() {
        return checkType;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }
}
