/*
 * Represents one stop in a train's stop list: station number, name and code, and departure,
 * arrival and stopover times kept as strings, plus a range marker that the client sets. Range has
 * no setter-side checks; it holds whatever int the caller stores.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;

public class TrainStopStationItemBean implements Serializable {

    private String stationNo;
    private String stationName;
    private String stationCode;
    private String deptTime;
    private String arriveTime;
    private String stopoverTime;
    /**
     * 0 ->已走 1 ->待走
     * 客户端自己处理
     */
    private int range = -1;

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public void setDeptTime(String deptTime) {
        this.deptTime = deptTime;
    }

    /**
     * range starts at -1, outside the 0 and 1 described above, so an item whose range was never
     * set by the client can be told apart from passed and pending stops.
     */
    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getStopoverTime() {
        return stopoverTime;
    }

    public void setStopoverTime(String stopoverTime) {
        this.stopoverTime = stopoverTime;
    }
}
