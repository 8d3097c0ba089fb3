/*
 * Wraps a MainData page as the data of a BaseBean response; data is null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class MainDataBean extends BaseBean {
    private MainData data = null;

    public MainData getData() {
        return data;
    }

    public void setData(MainData data) {
        this.data = data;
    }
}
