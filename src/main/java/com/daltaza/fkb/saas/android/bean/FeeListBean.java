/*
 * BaseBean response whose data is a list of CostBillBean entries. It also has a setter, so a
 * caller may replace the whole list.
 */
package com.daltaza.fkb.saas.android.bean;

import com.jalbevia.trip.reimbursement.bean.CostBillBean;

import java.util.List;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * The cost bills of one reimbursement.
 */
public class FeeListBean extends BaseBean {
    private List<CostBillBean> data;

    public List<CostBillBean> getData() {
        return data;
    }

    public void setData(List<CostBillBean> data) {
        this.data = data;
    }
}
