/*
 * One line of a cost share: department code and name, WBS code and description, share amount and
 * share type, plus text fields for asset area, asset value, behaviour frequency and staff levels.
 * The class only stores and returns values and never computes or checks amounts. It is
 * Serializable, so items can be passed on whole or inside serialized lists.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;

//管理费用分摊条目
public class ShareItemBean implements Serializable {

    private String assetsArea;
    /**
     * Asset area and asset value are Strings, not numbers, so they must be parsed before any
     * arithmetic. An unset value is null, not zero.
     */
    private String assetsValue;
    private String behaviorFrequency;
    private String deptCode;
    private String deptName;
    /**
     * A binary double, so not every decimal is exact. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, and totals of several shares may need rounding before display or
     * comparison.
     */
    private double shareAmount;
    /**
     * Defaults to 0 when unset. The meaning of each share type number is left to the code reading
     * it.
     */
    private int shareType;
    private String staffLevels;
    private String wbs;
    private String wbsDesc;

    public String getAssetsArea() {
        return assetsArea;
    }

    public void setAssetsArea(String assetsArea) {
        this.assetsArea = assetsArea;
    }

    public String getAssetsValue() {
        return assetsValue;
    }

    public void setAssetsValue(String assetsValue) {
        this.assetsValue = assetsValue;
    }

    public String getBehaviorFrequency() {
        return behaviorFrequency;
    }

    public void setBehaviorFrequency(String behaviorFrequency) {
        this.behaviorFrequency = behaviorFrequency;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getStaffLevels() {
        return staffLevels;
    }

    public void setStaffLevels(String staffLevels) {
        this.staffLevels = staffLevels;
    }

    public String getWbs() {
        return wbs;
    }

    public void setWbs(String wbs) {
        this.wbs = wbs;
    }

    public String getWbsDesc() {
        return wbsDesc;
    }

    public void setWbsDesc(String wbsDesc) {
        this.wbsDesc = wbsDesc;
    }
}
