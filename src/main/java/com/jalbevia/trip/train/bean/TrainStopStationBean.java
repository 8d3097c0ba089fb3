/*
 * Adds a stop-list payload, data, to BaseBean; it starts null, so check it before reading the
 * list.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainStopStationBean extends BaseBean {


    private TrainStopStationDataBean data = null;

    public TrainStopStationDataBean getData() {
        return data;
    }

    public void setData(TrainStopStationDataBean data) {
        this.data = data;
    }
}
