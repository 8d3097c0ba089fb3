/*
 * Response for a hotel's detail page: identity, coordinates, address, star level, phone and dates,
 * plus image URLs, labels, facilities, extra entries and key-value highlights. Every nested type
 * is Serializable, so the whole DataBean can be passed as a Serializable object. All scalar
 * values, coordinates and counts included, are strings and must be parsed before math.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelDetailsBean extends BaseBean {

    private static final long serialVersionUID = 4062598228665101227L;
    /**
     * Null until the response is filled in.
     */
    public DataBean data;

    @Override
    public String toString() {
        return "HotelDetailsBean{" +
                "" +
                ", data=" + data +
                '}';
    }

    /**
     * Fields are public and unnormalized, so any missing value or list stays null.
     */
    public static class DataBean implements Serializable {

        public String hotelCode;
        public String hotelName;
        /**
         * Longitude and latitude are strings; a caller has to parse them before using them as
         * numbers.
         */
        public String longitude;
        public String latitude;
        public String location;
        public String starLevel;
        public String startDate;
        public String telephone;
        /**
         * A count held as a string; it is not checked against imageList's size here.
         */
        public String imageNum;
        public String decorateDate;
        /**
         * A String flag whose values are not defined here.
         */
        public String isAgreement;
        /**
         * Plain image strings. The structured gallery groups live in HotelDetailsImglistBean.
         */
        public List<String> imageList;
        public List<String> labelList;
        public List<FacilityListBean> facilityList;
        public List<MoreListBean> moreList;
        public List<HotelKeyListBean> hotelKeyList;

        private static final long serialVersionUID = 1093539666030945286L;

        @Override
        public String toString() {
            return "DataBean{" +
                    "hotelCode='" + hotelCode + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", location='" + location + '\'' +
                    ", starLevel='" + starLevel + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", imageNum='" + imageNum + '\'' +
                    ", decorateDate='" + decorateDate + '\'' +
                    ", isAgreement=" + isAgreement +
                    ", imageList=" + imageList +
                    ", labelList=" + labelList +
                    ", facilityList=" + facilityList +
                    ", moreList=" + moreList +
                    ", hotelKeyList=" + hotelKeyList +
                    '}';
        }

        /**
         * A name and value pair shown as a hotel highlight.
         */
        public static class HotelKeyListBean implements Serializable {
            private static final long serialVersionUID = -6554283075000840696L;
            public String name;
            public String value;

            @Override
            public String toString() {
                return "HotelKeyListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * A name and code pair.
         */
        public static class MoreListBean implements Serializable {
            private static final long serialVersionUID = 7576888416874256108L;
            public String name;
            public String code;

            @Override
            public String toString() {
                return "MoreListBean{" +
                        "name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        '}';
            }
        }

        /**
         * A facility with name and code; it has the same shape as MoreListBean but is kept as a
         * separate type.
         */
        public static class FacilityListBean implements Serializable {
            private static final long serialVersionUID = 9142213472051947088L;
            public String name;
            public String code;

            @Override
            public String toString() {
                return "FacilityListBean{" +
                        "name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        '}';
            }
        }
    }
}
