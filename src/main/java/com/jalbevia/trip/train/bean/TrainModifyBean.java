package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Reuses TrainChangeTicketDataBean as its payload; data is null until set.
 */
public class TrainModifyBean extends BaseBean {

    private TrainChangeTicketDataBean data;

    public TrainChangeTicketDataBean getData() {
        return data;
    }

    public void setData(TrainChangeTicketDataBean data) {
        this.data = data;
    }

}
