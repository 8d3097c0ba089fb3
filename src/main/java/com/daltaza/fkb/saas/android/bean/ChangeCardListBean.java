/*
 * Wraps a ChangeCardListData payload on top of BaseBean; data is null until setData is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ChangeCardListBean extends BaseBean {

    private ChangeCardListData data = null;

    public ChangeCardListData getData() {
        return data;
    }

    public void setData(ChangeCardListData data) {
        this.data = data;
    }

}
