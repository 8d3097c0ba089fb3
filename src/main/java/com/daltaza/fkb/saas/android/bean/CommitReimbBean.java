/*
 * Wraps the submit result in a BaseBean subclass whose one CommitReimbData field starts null until
 * setData.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 提交报销单的返回结果
 */

public class CommitReimbBean extends BaseBean {

    private CommitReimbData data = null;

    public CommitReimbData getData() {
        return data;
    }

    public void setData(CommitReimbData data) {
        this.data = data;
    }
}
