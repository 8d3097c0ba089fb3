/*
 * Wraps an EditData payload. The field is package-private, so classes in this package can read
 * data without calling getData.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EditBean extends BaseBean  {
    EditData data=null;

    public EditData getData() {
        return data;
    }

    public void setData(EditData data) {
        this.data = data;
    }
}
