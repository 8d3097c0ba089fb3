/*
 * Models one expense entry with per-category fees, each paired with an int OutManual marker, plus
 * cost, profit and user data, a travel period and pick-list fields. Seven fee fields have temp
 * twins: reSet copies the current fees into them and repaly copies them back, so a caller takes a
 * snapshot before an edit and restores it afterwards. Through the Personnel interface the same
 * object also serves as a person row keyed by userId. Apart from isOutsiders and the interface
 * methods, every getter and setter is plain field access.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.ui.listener.Personnel;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActType implements Serializable, Personnel {
    /**
     * calendarRealStartTime and calendarRealEndTime are the period that repaly overwrites from its
     * arguments. They are plain longs, so their unit is whatever callers pass in.
     */
    private long calendarRealStartTime;
    private long calendarRealEndTime;
    /**
     * code is a boxed Long, so unlike the long fields it can be null when never set. A caller that
     * unboxes it must check for null first.
     */
    private Long code;
    /**
     * Each fee below has an int OutManual partner. The two fields of each pair are stored
     * independently, and nothing here keeps them in step.
     */
    private double foodAmount;
    private int foodOutManual;
    private double publicAmount;
    private int publicOutManual;
    private double economizeFee;
    private int economizeOutManual;
    private double otherAmount;
    private int otherOutManual;
    private double cityTrafficFee;
    private int cityTrafficOutManual;
    private double otherPublicFee;
    private int otherPublicOutManual;
    /**
     * deductionAmount is a float while its snapshot deductionTempAmount is a double. repaly
     * narrows the snapshot back with a cast, which returns the same float whenever the snapshot
     * came from reSet; for example 12.5f becomes 12.5 and then 12.5f again.
     */
    private float deductionAmount;
    private String costCenterName;
    private String costCenter;
    private String costTypeDesc;
    private String costTypeCode;
    private String profitCenterName;
    private String profitCenter;
    private String userName;
    private long userId;
    private boolean manualFeeFlag;
    private String scheduleRelationId;
    private String otherStandard;
    private String name;
    private int outsiders;
    private double vacationExpenses;
    /**
     * calendarTempStartTime and calendarTempEndTime change only through their setters. reSet and
     * repaly never touch them, so they are not part of the fee snapshot.
     */
    private long calendarTempStartTime;
    private long calendarTempEndTime;
    /**
     * tempManualFeeFlag has only a setter, and repaly does not restore manualFeeFlag. A change to
     * manualFeeFlag made after reSet therefore survives a repaly.
     */
    private boolean tempManualFeeFlag;
    private String foodStandard;
    /**
     * foodTempAmount through economizeFeeTemp are the seven snapshot slots that reSet writes and
     * repaly reads. Their public setters can also overwrite a snapshot directly.
     */
    private double foodTempAmount;
    private String publicStandard;
    private double publicTempAmount;
    private double otherTempAmount;
    private double deductionTempAmount;
    private double cityTrafficFeeTemp;
    private double otherPublicFeeTemp;
    private double economizeFeeTemp;
    /**
     * distributeFee, allAmount and advanceSumAmount are stored as given. Nothing in this class
     * sums the fee fields into allAmount.
     */
    private double distributeFee;
    private double allAmount;
    /**
     * The lowercase e after the prefix carries into the accessor names geteAgreeCarFlag and
     * seteAgreeCarFlag.
     */
    private int eAgreeCarFlag;
    private double advanceSumAmount;
    /**
     * relationReimNos has no setter. Its getter returns the array reference itself, so element
     * changes made by a caller show through this object.
     */
    private String[] relationReimNos;
    /**
     * whetherLeader is an int flag with no boolean helper, unlike outsiders.
     */
    private int whetherLeader;
    /**
     * value, label, showContent and canSelect describe the object as a pick-list entry and have
     * only getters.
     */
    private String value;
    private String label;
    private String showContent;
    private boolean canSelect;

    public long getCalendarRealStartTime() {
        return calendarRealStartTime;
    }

    public void setCalendarRealStartTime(long calendarRealStartTime) {
        this.calendarRealStartTime = calendarRealStartTime;
    }

    public long getCalendarRealEndTime() {
        return calendarRealEndTime;
    }

    public void setCalendarRealEndTime(long calendarRealEndTime) {
        this.calendarRealEndTime = calendarRealEndTime;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public double getFoodAmount() {
        return foodAmount;
    }

    public void setFoodAmount(double foodAmount) {
        this.foodAmount = foodAmount;
    }

    public int getFoodOutManual() {
        return foodOutManual;
    }

    public void setFoodOutManual(int foodOutManual) {
        this.foodOutManual = foodOutManual;
    }

    public double getPublicAmount() {
        return publicAmount;
    }

    public void setPublicAmount(double publicAmount) {
        this.publicAmount = publicAmount;
    }

    public int getPublicOutManual() {
        return publicOutManual;
    }

    public void setPublicOutManual(int publicOutManual) {
        this.publicOutManual = publicOutManual;
    }

    public double getEconomizeFee() {
        return economizeFee;
    }

    public void setEconomizeFee(double economizeFee) {
        this.economizeFee = economizeFee;
    }

    public int getEconomizeOutManual() {
        return economizeOutManual;
    }

    public void setEconomizeOutManual(int economizeOutManual) {
        this.economizeOutManual = economizeOutManual;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public int getOtherOutManual() {
        return otherOutManual;
    }

    public void setOtherOutManual(int otherOutManual) {
        this.otherOutManual = otherOutManual;
    }

    public double getCityTrafficFee() {
        return cityTrafficFee;
    }

    public void setCityTrafficFee(double cityTrafficFee) {
        this.cityTrafficFee = cityTrafficFee;
    }

    public int getCityTrafficOutManual() {
        return cityTrafficOutManual;
    }

    public void setCityTrafficOutManual(int cityTrafficOutManual) {
        this.cityTrafficOutManual = cityTrafficOutManual;
    }

    public double getOtherPublicFee() {
        return otherPublicFee;
    }

    public void setOtherPublicFee(double otherPublicFee) {
        this.otherPublicFee = otherPublicFee;
    }

    public int getOtherPublicOutManual() {
        return otherPublicOutManual;
    }

    public void setOtherPublicOutManual(int otherPublicOutManual) {
        this.otherPublicOutManual = otherPublicOutManual;
    }

    public float getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(float deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getCostCenterName() {
        return costCenterName;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getCostTypeDesc() {
        return costTypeDesc;
    }

    public String getCostTypeCode() {
        return costTypeCode;
    }

    public String getProfitCenterName() {
        return profitCenterName;
    }

    public String getProfitCenter() {
        return profitCenter;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isManualFeeFlag() {
        return manualFeeFlag;
    }

    public void setManualFeeFlag(boolean manualFeeFlag) {
        this.manualFeeFlag = manualFeeFlag;
    }

    public String getScheduleRelationId() {
        return scheduleRelationId;
    }

    public void setScheduleRelationId(String scheduleRelationId) {
        this.scheduleRelationId = scheduleRelationId;
    }

    public void setOtherStandard(String otherStandard) {
        this.otherStandard = otherStandard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOutsiders() {
        return outsiders;
    }

    /**
     * Treats any nonzero count as true: 0 gives false, while 1 or 3 give true. getOutsiders and
     * isOutsiders therefore read the same field two ways.
     */
    public boolean isOutsiders() {
        return outsiders != 0;
    }

    public void setOutsiders(int outsiders) {
        this.outsiders = outsiders;
    }

    public double getVacationExpenses() {
        return vacationExpenses;
    }

    public void setVacationExpenses(double vacationExpenses) {
        this.vacationExpenses = vacationExpenses;
    }

    public long getCalendarTempStartTime() {
        return calendarTempStartTime;
    }

    public void setCalendarTempStartTime(long calendarTempStartTime) {
        this.calendarTempStartTime = calendarTempStartTime;
    }

    public long getCalendarTempEndTime() {
        return calendarTempEndTime;
    }

    public void setCalendarTempEndTime(long calendarTempEndTime) {
        this.calendarTempEndTime = calendarTempEndTime;
    }

    public void setTempManualFeeFlag(boolean tempManualFeeFlag) {
        this.tempManualFeeFlag = tempManualFeeFlag;
    }

    public void setFoodStandard(String foodStandard) {
        this.foodStandard = foodStandard;
    }

    public double getFoodTempAmount() {
        return foodTempAmount;
    }

    public void setFoodTempAmount(double foodTempAmount) {
        this.foodTempAmount = foodTempAmount;
    }

    public void setPublicStandard(String publicStandard) {
        this.publicStandard = publicStandard;
    }

    public double getPublicTempAmount() {
        return publicTempAmount;
    }

    public void setPublicTempAmount(double publicTempAmount) {
        this.publicTempAmount = publicTempAmount;
    }

    public double getOtherTempAmount() {
        return otherTempAmount;
    }

    public void setOtherTempAmount(double otherTempAmount) {
        this.otherTempAmount = otherTempAmount;
    }

    public double getDeductionTempAmount() {
        return deductionTempAmount;
    }

    public void setDeductionTempAmount(double deductionTempAmount) {
        this.deductionTempAmount = deductionTempAmount;
    }

    public double getCityTrafficFeeTemp() {
        return cityTrafficFeeTemp;
    }

    public void setCityTrafficFeeTemp(double cityTrafficFeeTemp) {
        this.cityTrafficFeeTemp = cityTrafficFeeTemp;
    }

    public double getOtherPublicFeeTemp() {
        return otherPublicFeeTemp;
    }

    public void setOtherPublicFeeTemp(double otherPublicFeeTemp) {
        this.otherPublicFeeTemp = otherPublicFeeTemp;
    }

    public double getEconomizeFeeTemp() {
        return economizeFeeTemp;
    }

    public void setEconomizeFeeTemp(double economizeFeeTemp) {
        this.economizeFeeTemp = economizeFeeTemp;
    }

    public double getDistributeFee() {
        return distributeFee;
    }

    public void setDistributeFee(double distributeFee) {
        this.distributeFee = distributeFee;
    }

    public double getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(double allAmount) {
        this.allAmount = allAmount;
    }

    public int geteAgreeCarFlag() {
        return eAgreeCarFlag;
    }

    public void seteAgreeCarFlag(int eAgreeCarFlag) {
        this.eAgreeCarFlag = eAgreeCarFlag;
    }

    public double getAdvanceSumAmount() {
        return advanceSumAmount;
    }

    public void setAdvanceSumAmount(double advanceSumAmount) {
        this.advanceSumAmount = advanceSumAmount;
    }

    public String[] getRelationReimNos() {
        return relationReimNos;
    }

    public int getWhetherLeader() {
        return whetherLeader;
    }

    public void setWhetherLeader(int whetherLeader) {
        this.whetherLeader = whetherLeader;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getShowContent() {
        return showContent;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    /**
     * Keeps the current fees in the temp fields, so that a later {@link #repaly} can put them back.
     */
    public void reSet(String reimType) {
        // Copies each current fee into its temp twin. The travel period is not saved here, because
        // repaly takes it from its arguments instead.
        foodTempAmount = foodAmount;
        publicTempAmount = publicAmount;
        otherTempAmount = otherAmount;
        // The float deductionAmount widens to double here without loss.
        deductionTempAmount = deductionAmount;
        cityTrafficFeeTemp = cityTrafficFee;
        otherPublicFeeTemp = otherPublicFee;
        economizeFeeTemp = economizeFee;
    }

    /**
     * Puts back the fees kept by {@link #reSet} and, except for reimbursement type "4", the travel
     * period.
     */
    public void repaly(String reimType, long startTime, long endTime) {
        // Calling this before any reSet copies whatever the temp fields hold, which is 0.0 on a
        // fresh object unless a temp setter ran. For example, with foodAmount 80, reSet, an edit
        // to 120 and then repaly gives 80 again.
        foodAmount = foodTempAmount;
        publicAmount = publicTempAmount;
        otherAmount = otherTempAmount;
        deductionAmount = (float) deductionTempAmount;
        cityTrafficFee = cityTrafficFeeTemp;
        otherPublicFee = otherPublicFeeTemp;
        economizeFee = economizeFeeTemp;
        // The constant sits on the left of equals, so a null reimType counts as not "4" and
        // overwrites both times. For "4", startTime and endTime are ignored.
        if (!"4".equals(reimType)) {
            calendarRealStartTime = startTime;
            calendarRealEndTime = endTime;
        }
    }

    /** In the approver-flow picker a row is a person: chosen by user id, shown by user name. */
    @Override
    public int getItemType() {
        // Every instance reports item type 0, and no field changes that.
        return 0;
    }

    @Override
    public String getKey() {
        // The key is the decimal text of userId, so 1024 becomes "1024" and an unset userId gives
        // "0".
        return String.valueOf(userId);
    }

    @Override
    public String getPersonalName() {
        // Returns userName as stored, so the result is null if the name was never set.
        return userName;
    }

    @Override
    public String getPostName() {
        // The post name, phone number, initial and user-type value have no backing field and
        // always return the empty string.
        return "";
    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public String getInitial() {
        return "";
    }

    @Override
    public boolean isOptional() {
        // Every entry is optional and is never external personnel; both answers are constant.
        return true;
    }

    @Override
    public boolean isExternalPersonnel() {
        return false;
    }

    @Override
    public String getUserTypeValue() {
        return "";
    }

    @Override
    public String getContent1() {
        // The first content line repeats userName, while its extension and the second line stay
        // empty.
        return userName;
    }

    @Override
    public String getContent1Extension() {
        return "";
    }

    @Override
    public String getContent2() {
        return "";
    }
}
