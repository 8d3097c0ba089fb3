/*
 * Response wrapper whose data is a list of ListPaymentInfos accounts, null until set; getData
 * returns that list as stored.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class ListPaymentInfosBean extends BaseBean {
    List<ListPaymentInfos> data = null;

    public List<ListPaymentInfos> getData() {
        return data;
    }

    public void setData(List<ListPaymentInfos> data) {
        this.data = data;
    }
}
