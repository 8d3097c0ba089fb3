/*
 * Wraps an EditBillDetails payload on top of BaseBean; data is null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EditBillDetailsBean extends BaseBean {
    private EditBillDetails data=null;

    public EditBillDetails getData() {
        return data;
    }

    public void setData(EditBillDetails data) {
        this.data = data;
    }
}
