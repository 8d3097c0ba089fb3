/*
 * Response bean that adds a single data payload, null until setData, to the status and message
 * carried by BaseBean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class AccessFirmAccountBean extends BaseBean {

    AccessFirmAccountData data = null;

    public AccessFirmAccountData getData() {
        return data;
    }

    public void setData(AccessFirmAccountData data) {
        this.data = data;
    }


}
