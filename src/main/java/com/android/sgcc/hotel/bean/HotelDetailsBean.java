/*
 * Models hotel details. Its data holds star level, image count, dates, phone, name, coordinates,
 * address, city and hotel codes, store type, an agreement flag, facility lists, extra entries, key
 * name/value pairs, an image list and brand fields. Unlike HotelDetailsAccessBean, its lists are
 * public and have no null-guarding getters, so callers must check each one for null. The nested
 * pair classes implement Serializable with fixed ids.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelDetailsBean extends BaseBean {

    /**
     * Fixed stream version id for Java serialization of this bean.
     */
    private static final long serialVersionUID = 4062598228665101227L;

    public DataBean data;

    @Override
    public String toString() {
        return "HotelDetailsBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable{

        private static final long serialVersionUID = 1093539666030945286L;

        public String starLevel;
        public String imageNum;
        public String startDate;
        public String telephone;
        public String decorateDate;
        public String hotelName;
        public String latitude;
        public String longitude;
        public String location;
        public String cityId;
        public String hotelCode;
        public String storeType;
        /**
         * An int that defaults to 0 when not set.
         */
        public int isAgreement;
        /**
         * All five lists are public and stay null until assigned.
         */
        public List<FacilityListBean> facilityList;
        public List<String> facilityDescList;
        public List<MoreListBean> moreList;
        public List<HotelKeyListBean> hotelKeyList;
        public List<String> imageList;
        /** 品牌信息 */
        private String brand;

        /**
         * brand and brandName are the only private fields here, and both go through getters and
         * setters.
         */
        private String brandName;

        public String getBrand() {
            return brand;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        @Override
        public String toString() {
            // Prints all twenty fields, including both brand fields and every nested list.
            return "DataBean{" +
                    "starLevel='" + starLevel + '\'' +
                    ", imageNum='" + imageNum + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", decorateDate='" + decorateDate + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", location='" + location + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", hotelCode='" + hotelCode + '\'' +
                    ", storeType='" + storeType + '\'' +
                    ", isAgreement=" + isAgreement +
                    ", facilityList=" + facilityList +
                    ", facilityDescList=" + facilityDescList +
                    ", moreList=" + moreList +
                    ", hotelKeyList=" + hotelKeyList +
                    ", imageList=" + imageList +
                    ", brand='" + brand + '\'' +
                    ", brandName='" + brandName + '\'' +
                    '}';
        }


        /**
         * Uses the same serialVersionUID as HotelDetailsAccessBean's key class, but the two are
         * separate types and are not interchangeable.
         */
        public static class HotelKeyListBean implements Serializable{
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
         * A name/code pair scoped inside this DataBean.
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
         * A name/code pair. Its serialized id matches the access bean's class, but the type is
         * different.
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
