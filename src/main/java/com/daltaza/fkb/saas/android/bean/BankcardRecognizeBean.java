/*
 * Wraps one BankcardRecognizeData result; the field starts null and stays null until setData is
 * called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * @描述 银行卡识别信息
 */

public class BankcardRecognizeBean extends BaseBean {
    private BankcardRecognizeData data = null;

    public BankcardRecognizeData getData() {
        return data;
    }

    public void setData(BankcardRecognizeData data) {
        this.data = data;
    }
}
