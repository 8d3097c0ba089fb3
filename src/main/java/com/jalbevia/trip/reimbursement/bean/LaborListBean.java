/*
 * Wraps one page of labor list entries, a LaborListData, as the data of a BaseBean response; data
 * is null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class LaborListBean extends BaseBean {
    private LaborListData data = null;

    public LaborListData getData() {
        return data;
    }

    public void setData(LaborListData data) {
        this.data = data;
    }
}
