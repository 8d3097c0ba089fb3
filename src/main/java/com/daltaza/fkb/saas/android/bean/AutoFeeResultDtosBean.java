/*
 * Per-place fee record that lets a caller lay a provisional value over each of five fees while
 * keeping the stored value underneath. Each of the five temp fields starts at -1, which marks no
 * override. The matching plain getter returns the temp value when it is anything else and the
 * stored fee otherwise, and the getReal* methods return the stored fee. Four fee setters write
 * both values together, setEconomizeFee writes only the stored fee, and the setTemp* methods
 * change only the override.
 */
package com.daltaza.fkb.saas.android.bean;

import app.gson.GsonExclude;

public class AutoFeeResultDtosBean {

    private String placeCode;
    private String placeName;
    private long dateCurrentTime;
    private boolean foodFlag;
    private double foodFee;
    private double publicFee;
    private double economizeFee;
    private boolean canSelect;
    /**
     * The five temp fields use -1 as the marker for no override. An override of exactly -1
     * therefore cannot be held: storing it makes the getter fall back to the stored fee.
     */
    @GsonExclude
    private double tempPublicFee = -1;
    @GsonExclude
    private double tempEconomizeFee = -1;
    @GsonExclude
    private double tempFoodFee = -1;
    @GsonExclude
    private double tempOtherPublicFee = -1;
    @GsonExclude
    private double tempCityTrafficFee = -1;
    /**
     * The *IsManual fields are int flags kept beside each fee; nothing in this class reads them
     * when choosing which fee value to return.
     */
    private int foodIsManual;
    private int publicIsManual;
    private int economizeIsManual;
    private int otherPublicIsManual;
    private int cityTraffIsManual;
    private double otherPublicFee;
    private double cityTrafficFee;
    private int canEagreeCarEdit;
    private String followCarAllInt;
    private int unifyfollowCar;

    /**
     * Uses exact double comparison, so only a temp value of exactly -1 falls through. Example:
     * after setCityTrafficFee(8) then setTempCityTrafficFee(10), this returns 10 while
     * getRealCityTrafficFee returns 8.
     */
    public double getCityTrafficFee() {
        if (tempCityTrafficFee != -1) return tempCityTrafficFee;
        return cityTrafficFee;
    }

    public double getEconomizeFee() {
        if (tempEconomizeFee != -1) return tempEconomizeFee;
        return economizeFee;
    }

    public double getFoodFee() {
        if (tempFoodFee != -1) return tempFoodFee;
        return foodFee;
    }

    public double getOtherPublicFee() {
        if (tempOtherPublicFee != -1) return tempOtherPublicFee;
        return otherPublicFee;
    }

    public double getPublicFee() {
        if (tempPublicFee != -1) return tempPublicFee;
        return publicFee;
    }

    /**
     * Writing the temp field too means a new value here replaces any earlier override, so the
     * plain getter returns what was just set.
     */
    public void setCityTrafficFee(double cityTrafficFee) {
        this.tempCityTrafficFee = cityTrafficFee;
        this.cityTrafficFee = cityTrafficFee;
    }

    public void setFoodFee(double foodFee) {
        this.tempFoodFee = foodFee;
        this.foodFee = foodFee;
    }

    public void setOtherPublicFee(double otherPublicFee) {
        this.tempOtherPublicFee = otherPublicFee;
        this.otherPublicFee = otherPublicFee;
    }

    public void setPublicFee(double publicFee) {
        this.tempPublicFee = publicFee;
        this.publicFee = publicFee;
    }

    public int getCanEagreeCarEdit() {
        return canEagreeCarEdit;
    }

    /**
     * getCityTraffIsManual and getCityTrafficIsManual read the same field, as do the two matching
     * setters, so either spelling sees the other's writes.
     */
    public int getCityTraffIsManual() {
        return cityTraffIsManual;
    }

    public int getCityTrafficIsManual() {
        return cityTraffIsManual;
    }

    public long getDateCurrentTime() {
        return dateCurrentTime;
    }

    public int getEconomizeIsManual() {
        return economizeIsManual;
    }

    public String getFollowCarAllInt() {
        return followCarAllInt;
    }

    public int getFoodIsManual() {
        return foodIsManual;
    }

    public int getOtherPublicIsManual() {
        return otherPublicIsManual;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getPublicIsManual() {
        return publicIsManual;
    }

    /**
     * The getReal* methods skip the override and return the stored fee, for callers that need the
     * value underneath any provisional edit.
     */
    public double getRealCityTrafficFee() {
        return cityTrafficFee;
    }

    public double getRealEconomizeFee() {
        return economizeFee;
    }

    public double getRealFoodFee() {
        return foodFee;
    }

    public double getRealOtherPublicFee() {
        return otherPublicFee;
    }

    public double getRealPublicFee() {
        return publicFee;
    }

    public double getTempCityTrafficFee() {
        return tempCityTrafficFee;
    }

    public double getTempEconomizeFee() {
        return tempEconomizeFee;
    }

    public double getTempFoodFee() {
        return tempFoodFee;
    }

    public double getTempOtherPublicFee() {
        return tempOtherPublicFee;
    }

    public double getTempPublicFee() {
        return tempPublicFee;
    }

    public int getUnifyfollowCar() {
        return unifyfollowCar;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isFoodFlag() {
        return foodFlag;
    }

    public void setCanEagreeCarEdit(int canEagreeCarEdit) {
        this.canEagreeCarEdit = canEagreeCarEdit;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setCityTraffIsManual(int cityTraffIsManual) {
        this.cityTraffIsManual = cityTraffIsManual;
    }

    public void setCityTrafficIsManual(int cityTraffIsManual) {
        this.cityTraffIsManual = cityTraffIsManual;
    }

    public void setDateCurrentTime(long dateCurrentTime) {
        this.dateCurrentTime = dateCurrentTime;
    }

    /**
     * Unlike the other four fee setters, this leaves tempEconomizeFee alone. After
     * setTempEconomizeFee(5) then setEconomizeFee(3), getEconomizeFee still returns 5 and
     * getRealEconomizeFee returns 3.
     */
    public void setEconomizeFee(double economizeFee) {
        this.economizeFee = economizeFee;
    }

    public void setEconomizeIsManual(int economizeIsManual) {
        this.economizeIsManual = economizeIsManual;
    }

    public void setFollowCarAllInt(String followCarAllInt) {
        this.followCarAllInt = followCarAllInt;
    }

    public void setFoodFlag(boolean foodFlag) {
        this.foodFlag = foodFlag;
    }

    public void setFoodIsManual(int foodIsManual) {
        this.foodIsManual = foodIsManual;
    }

    public void setOtherPublicIsManual(int otherPublicIsManual) {
        this.otherPublicIsManual = otherPublicIsManual;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPublicIsManual(int publicIsManual) {
        this.publicIsManual = publicIsManual;
    }

    /**
     * Passing -1 to any setTemp* method clears that override, so the plain getter goes back to the
     * stored fee.
     */
    public void setTempCityTrafficFee(double tempCityTrafficFee) {
        this.tempCityTrafficFee = tempCityTrafficFee;
    }

    public void setTempEconomizeFee(double tempEconomizeFee) {
        this.tempEconomizeFee = tempEconomizeFee;
    }

    public void setTempFoodFee(double tempFoodFee) {
        this.tempFoodFee = tempFoodFee;
    }

    public void setTempOtherPublicFee(double tempOtherPublicFee) {
        this.tempOtherPublicFee = tempOtherPublicFee;
    }

    public void setTempPublicFee(double tempPublicFee) {
        this.tempPublicFee = tempPublicFee;
    }

    public void setUnifyfollowCar(int unifyfollowCar) {
        this.unifyfollowCar = unifyfollowCar;
    }

    /**
     * Prints the stored food, public and economize fees and only three of the temp fields.
     * otherPublicFee, cityTrafficFee, their temp values and several flags are left out, so the
     * text does not show the full state.
     */
    @Override
    public String toString() {
        return "AutoFeeResultDtosBean{" +
                "placeCode='" + placeCode + '\'' +
                ", placeName='" + placeName + '\'' +
                ", dateCurrentTime=" + dateCurrentTime +
                ", foodFee=" + foodFee +
                ", publicFee=" + publicFee +
                ", economizeFee=" + economizeFee +
                ", canSelect=" + canSelect +
                ", tempPublicFee=" + tempPublicFee +
                ", tempEconomizeFee=" + tempEconomizeFee +
                ", tempFoodFee=" + tempFoodFee +
                ", foodIsManual=" + foodIsManual +
                ", publicIsManual=" + publicIsManual +
                ", economizeIsManual=" + economizeIsManual +
                '}';
    }
}
