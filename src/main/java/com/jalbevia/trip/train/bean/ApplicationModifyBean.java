/*
 * Read-only train-change data: a station list plus codes, flags and a message, all kept as
 * strings. There are no setters, so the values are filled only by deserialization.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApplicationModifyBean implements Serializable {
    private List<StationBean> stationList;
    private String bizCode;
    private String message;
    private String seatCodes;
    private String stationControlStatus;
    /**
     * A string rather than a boolean, so callers must compare its text.
     */
    private String changeFlag;
    private String personnelNum;

    public List<StationBean> getStationList() {
        return stationList;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSeatCodes() {
        return seatCodes;
    }

    public String getStationControlStatus() {
        return stationControlStatus;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public String getPersonnelNum() {
        return personnelNum;
    }

}
