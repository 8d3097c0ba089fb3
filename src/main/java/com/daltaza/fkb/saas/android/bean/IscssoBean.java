/*
 * Response wrapper carrying an IscssoData in data; with no initializer, data is null until setData
 * is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class IscssoBean extends BaseBean {
    private IscssoData data;

    public IscssoData getData() {
        return data;
    }

    public void setData(IscssoData data) {
        this.data = data;
    }
}
