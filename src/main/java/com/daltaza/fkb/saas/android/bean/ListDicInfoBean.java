/*
 * Response wrapper whose data is a ListDicInfoData holding project classes; data is null until
 * set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ListDicInfoBean  extends BaseBean {
    private ListDicInfoData data = null;

    public ListDicInfoData getData() {
        return data;
    }

    public void setData(ListDicInfoData data) {
        this.data = data;
    }
}
