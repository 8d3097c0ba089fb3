/*
 * Wraps an AutoRenameData payload on top of BaseBean; data starts null explicitly and stays so
 * until setData.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class AutoRenameBean extends BaseBean {
    private AutoRenameData data=null;

    public AutoRenameData getData() {
        return data;
    }

    public void setData(AutoRenameData data) {
        this.data = data;
    }
}
