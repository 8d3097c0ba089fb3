/*
 * Adds change-reason data to BaseBean; data stays null until set or filled, so check it before
 * use.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 改签原因
 */
public class TrainResignReasonBean extends BaseBean {

    private TrainResignReasonDataBean data;

    public TrainResignReasonDataBean getData() {
        return data;
    }

    public void setData(TrainResignReasonDataBean data) {
        this.data = data;
    }
}
