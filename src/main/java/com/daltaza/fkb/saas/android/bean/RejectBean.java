/*
 * Wraps a RejectData payload on top of BaseBean; data stays null until setData is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class RejectBean extends BaseBean {
    private RejectData data;

    public RejectData getData() {
        return data;
    }

    public void setData(RejectData data) {
        this.data = data;
    }
}
