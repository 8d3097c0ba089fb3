/*
 * Groups a list of TripCrossBusinessBean items under one date and week header, with plain
 * accessors and no logic.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class TripCrossCardBean {

    private String headerDate;
    private String headerWeek;
    /**
     * Stored and returned as the same list reference with no copy, and it stays null until
     * setBusinessDataList is called.
     */
    private List<TripCrossBusinessBean> businessDataList;

    public List<TripCrossBusinessBean> getBusinessDataList() {
        return businessDataList;
    }

    public String getHeaderDate() {
        return headerDate;
    }

    public String getHeaderWeek() {
        return headerWeek;
    }

    public void setHeaderDate(String headerDate) {
        this.headerDate = headerDate;
    }

    public void setHeaderWeek(String headerWeek) {
        this.headerWeek = headerWeek;
    }

    public void setBusinessDataList(List<TripCrossBusinessBean> businessDataList) {
        this.businessDataList = businessDataList;
    }
}
