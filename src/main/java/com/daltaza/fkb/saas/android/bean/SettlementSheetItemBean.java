/*
 * Holds one settlement row: two double amounts, a text field and a record id, read and written
 * only through getters and setters.
 */
package com.daltaza.fkb.saas.android.bean;

public class SettlementSheetItemBean {

    /**
     * Both double amounts default to 0.0 when never set, so an unset row reads as zero rather than
     * as missing.
     */
    private double advanCarOrderDtoOrderAmount;
    private String advanCarOrderDtoOrderStr;
    /**
     * Stored apart from advanCarOrderDtoOrderAmount; neither value is derived from the other
     * anywhere in this class.
     */
    private double advanCarOrderDtoOrderCalculationAmount;
    /**
     * A String id, so toString prints it in quotes, as it does advanCarOrderDtoOrderStr.
     */
    private String advanCarOrderDtoRecordId;

    public double getAdvanCarOrderDtoOrderAmount() {
        return advanCarOrderDtoOrderAmount;
    }

    public double getAdvanCarOrderDtoOrderCalculationAmount() {
        return advanCarOrderDtoOrderCalculationAmount;
    }

    public String getAdvanCarOrderDtoOrderStr() {
        return advanCarOrderDtoOrderStr;
    }

    public String getAdvanCarOrderDtoRecordId() {
        return advanCarOrderDtoRecordId;
    }

    public void setAdvanCarOrderDtoOrderAmount(double advanCarOrderDtoOrderAmount) {
        this.advanCarOrderDtoOrderAmount = advanCarOrderDtoOrderAmount;
    }

    public void setAdvanCarOrderDtoOrderCalculationAmount(double advanCarOrderDtoOrderCalculationAmount) {
        this.advanCarOrderDtoOrderCalculationAmount = advanCarOrderDtoOrderCalculationAmount;
    }

    public void setAdvanCarOrderDtoOrderStr(String advanCarOrderDtoOrderStr) {
        this.advanCarOrderDtoOrderStr = advanCarOrderDtoOrderStr;
    }

    public void setAdvanCarOrderDtoRecordId(String advanCarOrderDtoRecordId) {
        this.advanCarOrderDtoRecordId = advanCarOrderDtoRecordId;
    }

    @Override
    public String toString() {
        // Runs nested inside SettlementSheetDay.toString whenever a day's list is printed, so each
        // row appears in that output.
        return "SettlementSheetItemBean{" +
                "advanCarOrderDtoOrderAmount=" + advanCarOrderDtoOrderAmount +
                ", advanCarOrderDtoOrderStr='" + advanCarOrderDtoOrderStr + '\'' +
                ", advanCarOrderDtoOrderCalculationAmount=" + advanCarOrderDtoOrderCalculationAmount +
                ", advanCarOrderDtoRecordId='" + advanCarOrderDtoRecordId + '\'' +
                '}';
    }
}
