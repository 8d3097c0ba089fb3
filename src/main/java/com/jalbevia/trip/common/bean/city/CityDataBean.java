/*
 * Plain holder for a station data set: a version string, a full station list and a separate hot
 * station list. Each setter stores the list it is given as is, and each getter hands that same
 * reference back.
 */
package com.jalbevia.trip.common.bean.city;

import com.jalbevia.trip.train.bean.StationBean;

import java.util.List;

public class CityDataBean {
    private String dataVersion;
    private List<StationBean> stationList;
    private List<StationBean> hotStationList;

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setHotStationList(List<StationBean> hotStationList) {
        this.hotStationList = hotStationList;
    }

    public List<StationBean> getHotStationList() {
        return hotStationList;
    }

    public void setStationList(List<StationBean> stationList) {
        this.stationList = stationList;
    }

    public List<StationBean> getStationList() {
        return stationList;
    }

}
