/*
 * Response with two address lists in data, hisUsuallyAddressResList and usuallyAddressResList.
 * Both hold Data.DataBean entries with a city code and name, a short name, an address and
 * coordinates. The outer bean repeats the same six fields at the top level. Data holds nothing
 * itself and only nests the entry type, which shares the simple name DataBean with the payload
 * class.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CarUsuallyAddressList extends BaseBean {
    private DataBean data;
    private String cityCode;
    private String cityName;
    private String shortName;
    private String address;
    private String lng;
    private String lat;

    public DataBean getData() {
        return data;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public static class Data implements Serializable {

        /**
         * This Data.DataBean is the list entry type and is distinct from the outer DataBean, so
         * references to it need the Data qualifier.
         */
        public static class DataBean implements Serializable {
            private String cityCode;
            private String cityName;
            private String shortName;
            private String address;
            /**
             * lng and lat are strings, so callers parse them before treating them as coordinates.
             */
            private String lng;
            private String lat;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getShortName() {
                return shortName;
            }

            public String getAddress() {
                return address;
            }

            public String getLng() {
                return lng;
            }

            public String getLat() {
                return lat;
            }

            /**
             * ShortNameBean is empty, and shortName here is a plain String rather than this type.
             */
            public static class ShortNameBean implements Serializable {

            }
        }
    }
    public static class DataBean implements Serializable {
        /**
         * Both lists share the same element type, so the same code can render entries from either
         * one.
         */
        private List<Data.DataBean> hisUsuallyAddressResList;
        private List<Data.DataBean> usuallyAddressResList;

        public List<Data.DataBean> getHisUsuallyAddressResList() {
            return hisUsuallyAddressResList;
        }

        public List<Data.DataBean> getUsuallyAddressResList() {
            return usuallyAddressResList;
        }
    }
}
