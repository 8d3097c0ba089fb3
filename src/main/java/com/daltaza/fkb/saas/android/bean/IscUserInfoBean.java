/*
 * Response wrapper whose data holds an IscUserInfoData; data stays null until set, so callers must
 * check it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class IscUserInfoBean extends BaseBean {
    private IscUserInfoData data = null;

    public IscUserInfoData getData() {
        return data;
    }

    public void setData(IscUserInfoData data) {
        this.data = data;
    }
}
