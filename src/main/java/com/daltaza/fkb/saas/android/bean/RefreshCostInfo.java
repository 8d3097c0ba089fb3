/*
 * Holds refreshed cost data for one item identified by id: a list of hotel standards and the
 * standard fee as preformatted text. Fields are returned as stored, so the list may be null when
 * absent.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class RefreshCostInfo {
    private String id;
    private List<StandardListBean> hotelStandardList;
    private String standardFeeStr;

    public List<StandardListBean> getHotelStandardList() {
        return hotelStandardList;
    }

    public String getId() {
        return id;
    }

    public String getStandardFeeStr() {
        return standardFeeStr;
    }

    public void setHotelStandardList(List<StandardListBean> hotelStandardList) {
        this.hotelStandardList = hotelStandardList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStandardFeeStr(String standardFeeStr) {
        this.standardFeeStr = standardFeeStr;
    }
}
