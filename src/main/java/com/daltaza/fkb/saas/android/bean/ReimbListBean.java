/*
 * Wraps a ReimbListData payload on top of BaseBean; data stays null until setData is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ReimbListBean extends BaseBean{

    ReimbListData data = null;

    public ReimbListData getData() {
        return data;
    }

    public void setData(ReimbListData data) {
        this.data = data;
    }
}
