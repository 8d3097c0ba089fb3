package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Answer of the labour person detail request: one person with its attachments.
 */
public class PersonDetailBean extends BaseBean {
    private LaborPerson data;

    public LaborPerson getData() {
        return data;
    }

    public void setData(LaborPerson data) {
        this.data = data;
    }
}
