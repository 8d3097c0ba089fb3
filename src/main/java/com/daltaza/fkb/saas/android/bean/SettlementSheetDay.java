/*
 * Groups settlement rows under one long date value and a total; instances sit in the list held by
 * SettlementSheetBean.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class SettlementSheetDay {

    /**
     * A raw long that nothing here converts or checks, so its unit is whatever the setter was
     * given; it defaults to 0.
     */
    private long advanCarOrderDtoDate;
    /**
     * Kept as a String, while the row amounts in SettlementSheetItemBean are doubles. No code here
     * sums the rows or parses this value, so the two can disagree.
     */
    private String advanCarOrderDtoOrderTotalAmount;
    private List<SettlementSheetItemBean> advanCarOrderDtoOrders;

    public long getAdvanCarOrderDtoDate() {
        return advanCarOrderDtoDate;
    }

    public String getAdvanCarOrderDtoOrderTotalAmount() {
        return advanCarOrderDtoOrderTotalAmount;
    }

    public List<SettlementSheetItemBean> getAdvanCarOrderDtoOrders() {
        return advanCarOrderDtoOrders;
    }

    public void setAdvanCarOrderDtoDate(long advanCarOrderDtoDate) {
        this.advanCarOrderDtoDate = advanCarOrderDtoDate;
    }

    public void setAdvanCarOrderDtoOrderTotalAmount(String advanCarOrderDtoOrderTotalAmount) {
        this.advanCarOrderDtoOrderTotalAmount = advanCarOrderDtoOrderTotalAmount;
    }

    public void setAdvanCarOrderDtoOrders(List<SettlementSheetItemBean> advanCarOrderDtoOrders) {
        this.advanCarOrderDtoOrders = advanCarOrderDtoOrders;
    }

    @Override
    public String toString() {
        return "SettlementSheetDay{" +
                "advanCarOrderDtoDate=" + advanCarOrderDtoDate +
                ", advanCarOrderDtoOrderTotalAmount='" + advanCarOrderDtoOrderTotalAmount + '\'' +
                ", advanCarOrderDtoOrders=" + advanCarOrderDtoOrders +
                '}';
    }
}
