/*
 * Holds a city list reply: the BaseBean status fields plus a payload with cities grouped under
 * index prefixes, a separate hot city list and a maxDate value. Each group pairs one prefix with
 * its cities, so an indexed list is built by walking the groups in order. All members are plain
 * accessors, and any list the reply leaves out stays null.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 城市列表 有历史
 */
public class FlightCityListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {
            private String prefix;
            private List<CityBean> list;

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public List<CityBean> getList() {
                return list;
            }

            public void setList(List<CityBean> list) {
                this.list = list;
            }
        }

        private List<CityBean> hotCityList;
        /**
         * This is a raw long with no unit conversion here, and it is 0 when the reply leaves it
         * out.
         */
        private long maxDate;

        public List<CityBean> getHotCityList() {
            return hotCityList;
        }

        public void setHotCityList(List<CityBean> hotCityList) {
            this.hotCityList = hotCityList;
        }

        public long getMaxDate() {
            return maxDate;
        }

        public void setMaxDate(long maxDate) {
            this.maxDate = maxDate;
        }
    }
}
