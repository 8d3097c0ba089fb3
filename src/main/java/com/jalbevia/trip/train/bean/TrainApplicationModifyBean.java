/*
 * Wraps an ApplicationModifyBean payload in a BaseBean response; data stays null until setData is
 * called.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 图申请信息
 */
public class TrainApplicationModifyBean extends BaseBean {

    private ApplicationModifyBean data;

    public ApplicationModifyBean getData() {
        return data;
    }

    public void setData(ApplicationModifyBean data) {
        this.data = data;
    }
}
