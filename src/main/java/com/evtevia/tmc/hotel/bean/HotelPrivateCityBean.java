/*
 * Wraps one city entry, a code and a name, in the data field of a BaseBean subclass. The nested
 * DataBean turns null into "" in both its getters and its setters, so a city read through it is
 * never null. The outer data reference has no default and can still be null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelPrivateCityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label printed is DBRegionBean, not this class's name, so log output for this object
        // carries that text.
        return "DBRegionBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean{
        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode == null ? "" : cityCode;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode == null ? "" : cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName == null ? "" : cityName;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "cityCode=" + cityCode +
                    ", cityName='" + cityName + '\'' +
                    '}';
        }
    }
}
