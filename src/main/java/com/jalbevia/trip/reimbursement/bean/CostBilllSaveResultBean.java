/*
 * Wraps a CostBillBean payload plus a double statusCodeX on top of BaseBean; data is null and
 * statusCodeX is 0.0 until set.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CostBilllSaveResultBean extends BaseBean {
    private CostBillBean data;
    private double statusCodeX;

    public CostBillBean getData() {
        return data;
    }

    public double getStatusCodeX() {
        return statusCodeX;
    }

    public void setData(CostBillBean data) {
        this.data = data;
    }

    public void setStatusCodeX(double statusCodeX) {
        this.statusCodeX = statusCodeX;
    }
}
