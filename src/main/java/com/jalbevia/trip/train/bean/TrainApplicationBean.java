package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Response wrapper; the payload is in data and is null until set.
 */
public class TrainApplicationBean extends BaseBean {

    private TrainApplicationDataBean data;

    public TrainApplicationDataBean getData() {
        return data;
    }

    public void setData(TrainApplicationDataBean data) {
        this.data = data;
    }

}
