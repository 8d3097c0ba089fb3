/*
 * Wraps one page of labor persons, a LaborPersonListData, as the data of a BaseBean response; data
 * stays null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class LaborPersonListBean extends BaseBean {
    private LaborPersonListData data = null;

    public LaborPersonListData getData() {
        return data;
    }

    public void setData(LaborPersonListData data) {
        this.data = data;
    }
}
