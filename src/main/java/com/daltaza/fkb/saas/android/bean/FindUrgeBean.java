/*
 * Response bean that adds a FindUrgeData payload to BaseBean. The payload is null until it is set,
 * so readers must check getData for null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class FindUrgeBean extends BaseBean {

    private FindUrgeData data = null;

    public FindUrgeData getData() {
        return data;
    }

    public void setData(FindUrgeData data) {
        this.data = data;
    }
}
