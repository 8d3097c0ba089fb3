/*
 * Holds a data version string with a hot-station list and a full station list of StationBean
 * entries, as a Serializable bean.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotalStationBean implements Serializable {
    private String dataVersion;
    private List<StationBean> hotStationList;
    private List<StationBean> stationList;

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * A null list yields a new empty ArrayList on each call. Items added to that result are not
     * stored, so callers must use setHotStationList to keep changes.
     */
    public List<StationBean> getHotStationList() {
        return hotStationList == null ? new ArrayList<>() : hotStationList;
    }

    public void setHotStationList(List<StationBean> hotStationList) {
        this.hotStationList = hotStationList;
    }

    /**
     * Follows the same null rule as getHotStationList.
     */
    public List<StationBean> getStationList() {
        return stationList == null ? new ArrayList<>() : stationList;
    }

    public void setStationList(List<StationBean> stationList) {
        this.stationList = stationList;
    }
}
