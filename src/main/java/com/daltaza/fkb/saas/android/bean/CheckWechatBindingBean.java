/*
 * Wraps a CheckWechatBindingData payload on top of BaseBean; data stays null until setData is
 * called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CheckWechatBindingBean extends BaseBean {


    private CheckWechatBindingData data;

    public CheckWechatBindingData getData() {
        return data;
    }

    public void setData(CheckWechatBindingData data) {
        this.data = data;
    }

}
