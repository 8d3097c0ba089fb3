/*
 * Wraps a BillItemData payload on top of BaseBean; data is null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class BillItemBean extends BaseBean {
    private BillItemData data;

    public BillItemData getData() {
        return data;
    }

    public void setData(BillItemData data) {
        this.data = data;
    }
}
