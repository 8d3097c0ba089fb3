/*
 * Holds the top level of a three-level settlement tree: a maximum, a total amount and a user id,
 * plus a list of SettlementSheetDay entries that each hold their own list of
 * SettlementSheetItemBean rows. Values go in and come out only through plain setters and getters,
 * with no validation or computation.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class SettlementSheetBean {
    private double advanCarObjMax;
    private double advanCarObjTotalAmount;
    private int advanCarObjUserId;
    /**
     * Null until setAdvanCarOrderDtos is called. The getter hands back this same list, so edits a
     * caller makes to it show up here.
     */
    private List<SettlementSheetDay> advanCarOrderDtos;

    public double getAdvanCarObjMax() {
        return advanCarObjMax;
    }

    public double getAdvanCarObjTotalAmount() {
        return advanCarObjTotalAmount;
    }

    public int getAdvanCarObjUserId() {
        return advanCarObjUserId;
    }

    public List<SettlementSheetDay> getAdvanCarOrderDtos() {
        return advanCarOrderDtos;
    }

    public void setAdvanCarObjMax(double advanCarObjMax) {
        this.advanCarObjMax = advanCarObjMax;
    }

    public void setAdvanCarObjTotalAmount(double advanCarObjTotalAmount) {
        this.advanCarObjTotalAmount = advanCarObjTotalAmount;
    }

    public void setAdvanCarObjUserId(int advanCarObjUserId) {
        this.advanCarObjUserId = advanCarObjUserId;
    }

    public void setAdvanCarOrderDtos(List<SettlementSheetDay> advanCarOrderDtos) {
        this.advanCarOrderDtos = advanCarOrderDtos;
    }

    @Override
    public String toString() {
        // Prints the user id before the total amount, not in field order. It expands the day list
        // through each SettlementSheetDay.toString, which in turn prints every row.
        return "SettlementSheetBean{" +
                "advanCarObjMax=" + advanCarObjMax +
                ", advanCarObjUserId=" + advanCarObjUserId +
                ", advanCarObjTotalAmount=" + advanCarObjTotalAmount +
                ", advanCarOrderDtos=" + advanCarOrderDtos +
                '}';
    }
}
