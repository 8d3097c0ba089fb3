/*
 * Response wrapper extending BaseBean that carries one WechatAndAppleBindStatusData payload, which
 * stays null until setData is called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class WechatAndAppleBindStatusBean extends BaseBean {
    private WechatAndAppleBindStatusData data = null;

    public WechatAndAppleBindStatusData getData() {
        return data;
    }

    public void setData(WechatAndAppleBindStatusData data) {
        this.data = data;
    }
}
