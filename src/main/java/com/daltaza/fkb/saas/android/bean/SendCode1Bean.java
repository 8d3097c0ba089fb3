/*
 * Extends BaseBean with one data field holding a SendSmsCode, null until setData stores it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class SendCode1Bean extends BaseBean {

    private SendSmsCode data;

    public SendSmsCode getData() {
        return data;
    }

    public void setData(SendSmsCode data) {
        this.data = data;
    }

}
