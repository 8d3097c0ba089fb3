/*
 * Wraps a GroupListBean payload on top of BaseBean; data is null until setData is called.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class FileDataDetailsBean extends BaseBean {
    private GroupListBean data=null;

    public GroupListBean getData() {
        return data;
    }

    public void setData(GroupListBean data) {
        this.data = data;
    }
}
