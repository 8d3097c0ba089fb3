/*
 * Response wrapper extending BaseBean whose one payload is a WaitBillCountData, null until setData
 * is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class WaitBillCountBean extends BaseBean {
    private WaitBillCountData data = null;

    public WaitBillCountData getData() {
        return data;
    }

    public void setData(WaitBillCountData data) {
        this.data = data;
    }
}
