/*
 * Holds one day's allowance record: the date key, how the allowance amount splits between self and
 * company, selection rules and grouping codes, plus clock-in status codes. DateStatusHelper keeps
 * a list of these records and answers per-date questions from it: the mutual-exclusion group,
 * whether the day can be chosen, liveFlag and the summary clock icon. Equality and hashing cover
 * only the date, the three amounts, canChoose, the two statuses and liveFlag. Two records that
 * differ only in chooseGroup, costCenterGroup, feeType or costType count as equal, and collide as
 * keys in a HashSet or HashMap.
 */
package com.evtevia.jalbevia.calendar.bean;

import java.util.Objects;

public class ClockInFeeInfoListBean {
    private String clockInDate;   //打卡日
    private double allowanceAmount;  // 补助额度金额
    private double selfAmount;  // 个人承担
    private double companyAmount;  // 单位承担
    /**
     * DateStatusHelper.findChooseGroupByDate returns this for the first record with a matching
     * date; a null here is returned as null, not as NULL_CHECK.
     */
    private String chooseGroup;  // 同天是否可以多选类型组
    /**
     * DateStatusHelper.getCanChoiceByDate returns this flag directly for a matching date.
     */
    private boolean canChoose;   // 是否可以选中
    /**
     * DateStatusHelper's summary icon uses only this code: 2 gives the supplement icon, 1 the
     * punch icon, and any other value the empty icon.
     */
    private int clockInStatus;  // 1为已打卡  2为未打卡
    private int postClockInStatus;  // 0为无状态、1为可补签 2为待审签  3为打回
    private int liveFlag;   // 0-可选择,1-未上线,
    private String costCenterGroup;  // 成本中心类型组
    private String feeType;  // 费用类型组
    private String costType;  // 成本类型组

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClockInFeeInfoListBean that = (ClockInFeeInfoListBean) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        // Objects.equals on the int liveFlag autoboxes both sides and gives the same result as ==.
        return Double.compare(that.allowanceAmount, allowanceAmount) == 0 && Double.compare(that.selfAmount, selfAmount) == 0 && Double.compare(that.companyAmount, companyAmount) == 0 && canChoose == that.canChoose && clockInStatus == that.clockInStatus && postClockInStatus == that.postClockInStatus && Objects.equals(clockInDate, that.clockInDate) && Objects.equals(liveFlag, that.liveFlag);
    }

    public double getAllowanceAmount() {
        return allowanceAmount;
    }

    public String getChooseGroup() {
        return chooseGroup;
    }

    public String getClockInDate() {
        return clockInDate;
    }

    public int getClockInStatus() {
        return clockInStatus;
    }

    public double getCompanyAmount() {
        return companyAmount;
    }

    public String getCostCenterGroup() {
        return costCenterGroup;
    }

    public String getCostType() {
        return costType;
    }

    public String getFeeType() {
        return feeType;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getPostClockInStatus() {
        return postClockInStatus;
    }

    public double getSelfAmount() {
        return selfAmount;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares, which keeps equal records in the same hash
        // bucket.
        return Objects.hash(clockInDate, allowanceAmount, selfAmount, companyAmount, canChoose, clockInStatus, postClockInStatus, liveFlag);
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setAllowanceAmount(double allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public void setChooseGroup(String chooseGroup) {
        this.chooseGroup = chooseGroup;
    }

    public void setClockInDate(String clockInDate) {
        this.clockInDate = clockInDate;
    }

    public void setClockInStatus(int clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public void setCompanyAmount(double companyAmount) {
        this.companyAmount = companyAmount;
    }

    public void setCostCenterGroup(String costCenterGroup) {
        this.costCenterGroup = costCenterGroup;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setLiveFlag(int liveFlag) {
        this.liveFlag = liveFlag;
    }

    public void setPostClockInStatus(int postClockInStatus) {
        this.postClockInStatus = postClockInStatus;
    }

    public void setSelfAmount(double selfAmount) {
        this.selfAmount = selfAmount;
    }

    @Override
    public String toString() {
        // Includes feeType but leaves out chooseGroup, costCenterGroup and costType, so two
        // records printing alike can still differ.
        return "ClockInFeeInfoListBean{" +
                "clockInDate='" + clockInDate + '\'' +
                ", allowanceAmount=" + allowanceAmount +
                ", selfAmount=" + selfAmount +
                ", companyAmount=" + companyAmount +
                ", canChoose=" + canChoose +
                ", clockInStatus=" + clockInStatus +
                ", postClockInStatus=" + postClockInStatus +
                ", liveFlag=" + liveFlag +
                ", feeType=" + feeType +
                '}';
    }
}
