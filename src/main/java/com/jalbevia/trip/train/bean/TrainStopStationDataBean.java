/*
 * Holds the list of stop items; it starts null and the getter returns it as stored, so callers
 * must handle null.
 */
package com.jalbevia.trip.train.bean;

import java.util.List;

public class TrainStopStationDataBean {


    private List<TrainStopStationItemBean> list = null;

    public List<TrainStopStationItemBean> getList() {
        return list;
    }

    public void setList(List<TrainStopStationItemBean> list) {
        this.list = list;
    }
}
