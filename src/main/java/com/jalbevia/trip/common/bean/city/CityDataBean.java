package com.jalbevia.trip.common.bean.city;

import java.util.List;

/**
 * Plain holder for the station list, the hot-station list and the data version they came with.
 * Setters store the given lists as they are.
 */
public class CityDataBean {
    private String dataVersion;
    private List<CityBean> stationList;
    private List<CityBean> hotStationList;

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setHotStationList(List<CityBean> hotStationList) {
        this.hotStationList = hotStationList;
    }

    public List<CityBean> getHotStationList() {
        return hotStationList;
    }

    public void setStationList(List<CityBean> stationList) {
        this.stationList = stationList;
    }

    public List<CityBean> getStationList() {
        return stationList;
    }

}
