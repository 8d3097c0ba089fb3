/*
 * Wraps a BaseBean response whose data object holds a list of CIOFlightDataBean entries.
 */
package com.jalbevia.trip.checkinonline.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CIOFlightBean extends BaseBean {

    private static final long serialVersionUID = -4801761432684074596L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CIOFlightDataBean> flightInfo;

        public List<CIOFlightDataBean> getFlightInfo() {
            // On null this builds a new empty list on each call, so items added to the returned
            // list are not stored; use setFlightInfo to attach a list.
            return flightInfo == null ? new ArrayList<CIOFlightDataBean>() : flightInfo;
        }

        public void setFlightInfo(List<CIOFlightDataBean> flightInfo) {
            this.flightInfo = flightInfo;
        }

    }
}
