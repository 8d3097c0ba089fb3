/*
 * Adds an EhaiData payload to BaseBean; data is null when the response carries none.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EhaiBean extends BaseBean {

    private EhaiData data=null;

    public EhaiData getData() {
        return data;
    }

    public void setData(EhaiData data) {
        this.data = data;
    }

}
