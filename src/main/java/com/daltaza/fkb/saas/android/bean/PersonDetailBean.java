/*
 * Carries a PersonDetailData payload beside the fields inherited from BaseBean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PersonDetailBean extends BaseBean{
    /**
     * Stays null until setData is called.
     */
    private PersonDetailData data = null;

    public PersonDetailData getData() {
        return data;
    }

    public void setData(PersonDetailData data) {
        this.data = data;
    }
}
