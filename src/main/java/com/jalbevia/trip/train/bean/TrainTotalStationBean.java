package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 总站查询的站信息
 */
public class TrainTotalStationBean extends BaseBean {


    /**
     * arriveStation : 艾家场
     * trainDate : 2022-09-29
     * trainFromStation : 艾家场
     * diffTime : 0天0时1分
     * trainNo : DJ7062
     * trainToStation : 磨洪庙
     * realTime : 10:18-10:19
     */

    private TotalStationBean data;

    /**
     * Null until set, so callers must check before reading station fields.
     */
    public TotalStationBean getData() {
        return data;
    }

    public void setData(TotalStationBean data) {
        this.data = data;
    }

}
