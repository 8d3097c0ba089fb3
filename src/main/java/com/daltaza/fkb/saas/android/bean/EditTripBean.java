/*
 * Adds an EditTripData payload to BaseBean; data starts null and stays null when the response has
 * no data object.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EditTripBean extends BaseBean {

    private EditTripData data=null;

    public EditTripData getData() {
        return data;
    }

    public void setData(EditTripData data) {
        this.data = data;
    }


}
