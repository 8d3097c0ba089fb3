/*
 * Wraps a CheckLargeCost payload on top of BaseBean; getData returns null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CheckLargeCostBean extends BaseBean {
    private CheckLargeCost data=null;

    public CheckLargeCost getData() {
        return data;
    }

    public void setData(CheckLargeCost data) {
        this.data = data;
    }
}
