/*
 * Response envelope whose data is a PracticePersonListData; data is null until set or filled from
 * a response that includes it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PracticePersonListBean extends BaseBean{


    private PracticePersonListData data = null;

    public PracticePersonListData getData() {
        return data;
    }

    public void setData(PracticePersonListData data) {
        this.data = data;
    }
}
