/*
 * Adds a station-reminder payload, data, to BaseBean; data starts null and holds a DataBean whose
 * recentlyStationRemainder carries the code described below.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainWarnMessage extends BaseBean {

    /**
     * recentlyStationRemainder : 0 已过站 1 即将到达 -1来迟或者离开
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An inner class, so creating one in code needs an enclosing TrainWarnMessage; the code stays
     * a string, so callers compare text such as "-1", not numbers.
     */
    public class DataBean {
        private String recentlyStationRemainder;

        public String getRecentlyStationRemainder() {
            return recentlyStationRemainder;
        }

        public void setRecentlyStationRemainder(String recentlyStationRemainder) {
            this.recentlyStationRemainder = recentlyStationRemainder;
        }
    }
}
