/*
 * Response bean that adds an InsuranceData payload to BaseBean; data is null until set. Inside
 * InsuranceListBean, the name InsuranceBean refers to that file's nested class, not to this one.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class InsuranceBean extends BaseBean {

    private InsuranceData data = null;

    public InsuranceData getData() {
        return data;
    }

    public void setData(InsuranceData data) {
        this.data = data;
    }
}
