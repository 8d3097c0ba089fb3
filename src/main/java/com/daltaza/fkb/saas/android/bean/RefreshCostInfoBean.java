/*
 * Response envelope whose data is a list of RefreshCostInfo entries; the list is null, not empty,
 * when the response omits it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class RefreshCostInfoBean extends BaseBean {

    List<RefreshCostInfo> data = null;

    public List<RefreshCostInfo> getData() {
        return data;
    }

    public void setData(List<RefreshCostInfo> data) {
        this.data = data;
    }
}
