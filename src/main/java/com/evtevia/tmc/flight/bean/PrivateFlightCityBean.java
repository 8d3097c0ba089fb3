/*
 * Models the city list response for flight search: DataBean holds a list of hot cities, a list of
 * groups keyed by a prefix with their own entries, and a maximum date string. DataBean and its
 * groups implement Serializable, so the payload can go through Java serialization provided the
 * PrivateFlightItemBean entries are serializable too.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PrivateFlightCityBean extends BaseBean {

    /**
     * Version id for Java serialization. Each nested class pins its own id as well, and changing
     * any of them breaks loading of older serialized copies.
     */
    private static final long serialVersionUID = -1426946777447960594L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 3374676404575367794L;

        private List<PrivateFlightItemBean> hotCityList;

        /**
         * Groups of entries, each tagged with a prefix; nothing here sorts them, so the order is
         * whatever was supplied.
         */
        private List<CityListBean> cityList;
        /**
         * Kept as text, with no parsing or format check.
         */
        private String maxDate;

        public List<PrivateFlightItemBean> getHotCityList() {
            return hotCityList;
        }

        public void setHotCityList(List<PrivateFlightItemBean> hotCityList) {
            this.hotCityList = hotCityList;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public String getMaxDate() {
            return maxDate;
        }

        public void setMaxDate(String maxDate) {
            this.maxDate = maxDate;
        }

        /**
         * One group: a prefix and its entries. Serializing fails with NotSerializableException if
         * any element of list is not Serializable.
         */
        public static class CityListBean implements Serializable {
            private static final long serialVersionUID = -2735054322679167831L;
            private String prefix;

            private List<PrivateFlightItemBean> list;

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public List<PrivateFlightItemBean> getList() {
                return list;
            }

            public void setList(List<PrivateFlightItemBean> list) {
                this.list = list;
            }

            @Override
            public String toString() {
                return "CityListBean{" +
                        "prefix='" + prefix + '\'' +
                        ", list=" + list +
                        '}';
            }
        }
    }
}
