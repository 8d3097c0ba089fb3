/*
 * One verification result for a fee submission: a colour string, a description, an int level and
 * an int type. It has plain accessors only, with no checks or derived values.
 */
package com.jalbevia.trip.reimbursement.bean;

/**
 * Describ:费用提交检验状态的实体
 *
 */
public class VerifyStatusBean implements java.io.Serializable {

    private String checkColor;
    private String checkDesc;
    /**
     * checkLevel and checkType default to 0 when unset. What each number means is decided by the
     * code reading them.
     */
    private int checkLevel;
    private int checkType;

    public String getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public int getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(int checkLevel) {
        this.checkLevel = checkLevel;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
