/*
 * Describes one cost line, grouping id, name and info fields for the cost type, currency, RMB and
 * rate, plus the cost amount and an isAdd flag. Most accessors store and return values unchanged.
 * The cost amount and RMB getters are the exceptions: they turn a null or empty value into zero,
 * so display and arithmetic code never see null from them.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OtherCostTypeDTOListBean implements Serializable {
    private Long costTypeId;

    private String costTypeName;

    private String costTypeInfo;


    private Long moneyTypeId;
    private String moneyTypeName;
    private String moneyType;

    private Long rmbId;
    private String rmbInfo;
    private String rmbName;
    private String rmb;

    private Long rateId;
    private String rateInfo;
    private String rateName;
    private String rate;

    /**
     * Starts at "0" rather than null, and getCostAmount puts "0" back whenever a null or empty
     * value has been set.
     */
    private String costAmount = "0";

    private boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Writes the fallback into the field itself. After setCostAmount(""), one call to
     * getCostAmount leaves costAmount as "0" for every later read and for serialization.
     */
    public String getCostAmount() {
        if (TextUtils.isEmpty(costAmount) || costAmount.length() == 0) {
            costAmount = "0";
        }
        return costAmount;
    }

    /**
     * Returns 0.0 for a null or empty rmb and otherwise parses it, so "12.50" becomes 12.5. A
     * non-numeric string such as "abc" makes Double.valueOf throw NumberFormatException.
     */
    public Double getRmb() {
        if (TextUtils.isEmpty(rmb)) {
            return 0d;
        } else {
            return Double.valueOf(rmb);
        }

    }

    /**
     * String counterpart of getRmb: null or empty becomes "0", and any other text is returned as
     * stored without parsing, so this getter never throws.
     */
    public String getStrRmb() {
        if (TextUtils.isEmpty(rmb)) {
            return "0";
        } else {
            return rmb;
        }

    }

    public Long getCostTypeId() {
        return costTypeId;
    }

    public String getCostTypeInfo() {
        return costTypeInfo;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public Long getMoneyTypeId() {
        return moneyTypeId;
    }

    public String getMoneyTypeName() {
        return moneyTypeName;
    }

    public String getRate() {
        return rate;
    }

    public Long getRateId() {
        return rateId;
    }

    public String getRateInfo() {
        return rateInfo;
    }

    public String getRateName() {
        return rateName;
    }


    public Long getRmbId() {
        return rmbId;
    }

    public String getRmbInfo() {
        return rmbInfo;
    }

    public String getRmbName() {
        return rmbName;
    }


    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public void setCostTypeId(Long costTypeId) {
        this.costTypeId = costTypeId;
    }

    public void setCostTypeInfo(String costTypeInfo) {
        this.costTypeInfo = costTypeInfo;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setMoneyTypeId(Long moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setMoneyTypeName(String moneyTypeName) {
        this.moneyTypeName = moneyTypeName;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateId(Long rateId) {
        this.rateId = rateId;
    }

    public void setRateInfo(String rateInfo) {
        this.rateInfo = rateInfo;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRmbId(Long rmbId) {
        this.rmbId = rmbId;
    }

    public void setRmbInfo(String rmbInfo) {
        this.rmbInfo = rmbInfo;
    }

    public void setRmbName(String rmbName) {
        this.rmbName = rmbName;
    }
}
