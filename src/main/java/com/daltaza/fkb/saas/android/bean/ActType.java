package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActType implements Serializable {
    private long calendarRealStartTime;
    private int calendarRealEndTime;
    private int code;
    private double foodAmount;
    private int foodOutManual;
    private double publicAmount;
    private int publicOutManual;
    private double economizeFee;
    private int economizeOutManual;
    private String otherAmount;
    private int otherOutManual;
    private double cityTrafficFee;
    private int cityTrafficOutManual;
    private double otherPublicFee;
    private int otherPublicOutManual;
    private String deductionAmount;
    private String costCenterName;
    private String costCenter;
    private String costTypeDesc;
    private String costTypeCode;
    private String profitCenterName;
    private String profitCenter;
    private String userName;
    private long userId;
    private List<String> value;
    private String data;
    private String personName;
    private String personId;
    private String amount;
    private String inTime;
    private String outTime;
    private String hotelDay;
    private String componentId;
    private String label;
    private boolean canSelect;
    private String showContent;
    private boolean manualFeeFlag;
    private String scheduleRelationId;
    private String otherStandard;
    private String name;
    private String outsiders;
    private long calendarTempStartTime;
    private long calendarTempEndTime;
    private String tempManualFeeFlag;
    private String foodStandard;
    private String foodTempAmount;
    private String publicStandard;
    private String publicTempAmount;
    private String otherTempAmount;
    private String deductionTempAmount;
    private String cityTrafficFeeTemp;
    private String otherPublicFeeTemp;
    private String economizeFeeTemp;
    private String advanceSumAmount;
    private String[] relationReimNos;
    private String distributeFee;
    private String allAmount;
    private boolean empty;
    private int ownerUserId;
    private int advanCarObjUserId;
    private String advanCarObjTotalAmount;
    private String advanCarOrderDtos;
    private String advanCarObjMax;
    private String autoFeeResultDtos;
    private String reimUserId;
    private int whetherLeader;
    private double vacationExpenses;
    private int eAgreeCarFlag;

    public long getCalendarRealStartTime() {
        return calendarRealStartTime;
    }

    public void setCalendarRealStartTime(long calendarRealStartTime) {
        this.calendarRealStartTime = calendarRealStartTime;
    }

    public int getCalendarRealEndTime() {
        return calendarRealEndTime;
    }

    public void setCalendarRealEndTime(int calendarRealEndTime) {
        this.calendarRealEndTime = calendarRealEndTime;
    }

    public int getCode() {
        return code;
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

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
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

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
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

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getAmount() {
        return amount;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getHotelDay() {
        return hotelDay;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public String getShowContent() {
        return showContent;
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

    public String getOutsiders() {
        return outsiders;
    }

    public void setOutsiders(String outsiders) {
        this.outsiders = outsiders;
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

    public void setTempManualFeeFlag(String tempManualFeeFlag) {
        this.tempManualFeeFlag = tempManualFeeFlag;
    }

    public void setFoodStandard(String foodStandard) {
        this.foodStandard = foodStandard;
    }

    public String getFoodTempAmount() {
        return foodTempAmount;
    }

    public void setFoodTempAmount(String foodTempAmount) {
        this.foodTempAmount = foodTempAmount;
    }

    public void setPublicStandard(String publicStandard) {
        this.publicStandard = publicStandard;
    }

    public String getPublicTempAmount() {
        return publicTempAmount;
    }

    public void setPublicTempAmount(String publicTempAmount) {
        this.publicTempAmount = publicTempAmount;
    }

    public String getOtherTempAmount() {
        return otherTempAmount;
    }

    public void setOtherTempAmount(String otherTempAmount) {
        this.otherTempAmount = otherTempAmount;
    }

    public String getDeductionTempAmount() {
        return deductionTempAmount;
    }

    public void setDeductionTempAmount(String deductionTempAmount) {
        this.deductionTempAmount = deductionTempAmount;
    }

    public String getCityTrafficFeeTemp() {
        return cityTrafficFeeTemp;
    }

    public void setCityTrafficFeeTemp(String cityTrafficFeeTemp) {
        this.cityTrafficFeeTemp = cityTrafficFeeTemp;
    }

    public String getOtherPublicFeeTemp() {
        return otherPublicFeeTemp;
    }

    public void setOtherPublicFeeTemp(String otherPublicFeeTemp) {
        this.otherPublicFeeTemp = otherPublicFeeTemp;
    }

    public String getEconomizeFeeTemp() {
        return economizeFeeTemp;
    }

    public void setEconomizeFeeTemp(String economizeFeeTemp) {
        this.economizeFeeTemp = economizeFeeTemp;
    }

    public String getAdvanceSumAmount() {
        return advanceSumAmount;
    }

    public void setAdvanceSumAmount(String advanceSumAmount) {
        this.advanceSumAmount = advanceSumAmount;
    }

    public String[] getRelationReimNos() {
        return relationReimNos;
    }

    public String getDistributeFee() {
        return distributeFee;
    }

    public void setDistributeFee(String distributeFee) {
        this.distributeFee = distributeFee;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public boolean isEmpty() {
        return empty;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public int getAdvanCarObjUserId() {
        return advanCarObjUserId;
    }

    public String getAdvanCarObjTotalAmount() {
        return advanCarObjTotalAmount;
    }

    public void setAdvanCarObjTotalAmount(String advanCarObjTotalAmount) {
        this.advanCarObjTotalAmount = advanCarObjTotalAmount;
    }

    public String getAdvanCarOrderDtos() {
        return advanCarOrderDtos;
    }

    public String getAdvanCarObjMax() {
        return advanCarObjMax;
    }

    public String getAutoFeeResultDtos() {
        return autoFeeResultDtos;
    }

    public void setAutoFeeResultDtos(String autoFeeResultDtos) {
        this.autoFeeResultDtos = autoFeeResultDtos;
    }

    public void setReimUserId(String reimUserId) {
        this.reimUserId = reimUserId;
    }

    public int getWhetherLeader() {
        return whetherLeader;
    }

    public void setWhetherLeader(int whetherLeader) {
        this.whetherLeader = whetherLeader;
    }

    public double getVacationExpenses() {
        return vacationExpenses;
    }

    public void setVacationExpenses(double vacationExpenses) {
        this.vacationExpenses = vacationExpenses;
    }

    public int geteAgreeCarFlag() {
        return eAgreeCarFlag;
    }

    public void seteAgreeCarFlag(int eAgreeCarFlag) {
        this.eAgreeCarFlag = eAgreeCarFlag;
    }

    public void repaly(String arg0, Object arg1, Object arg2) { /*TODO*/  }

    public void reSet(String arg0) { /*TODO*/  }

}
