/*
 * Response wrapper extending BaseBean whose single payload is a BillItemData in data, null until
 * set.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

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
