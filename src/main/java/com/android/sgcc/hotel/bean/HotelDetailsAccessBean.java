/*
 * Models a hotel-detail response. Its data combines hotel, room and city codes and two int control
 * statuses with hotel facts: star level, phone numbers, coordinates, address, room count,
 * facilities, images and key name/value pairs. The getters for facilityList, facilityDescList,
 * imageList and moreList return a new empty list when the field is null or empty. Three nested
 * pair classes and DataBean implement Serializable.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDetailsAccessBean extends BaseBean {

    public DataBean data;

    @Override
    public String toString() {
        return "HotelDetailsAccessBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable{
        public String hotelCode;
        public String roomCode;
        public String cityCode;
        /**
         * Both control statuses are ints that default to 0 when not set.
         */
        public int cityControlStatus;
        public int dateControlStatus;
        private String bizCode;
        private String message;
        public String startDate;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String starLevel;
        /**
         * Paired with trainEndTime, which is declared further down.
         */
        public String trainStartTime;
        public String imageNum;
        public String telephone;
        public String decorateDate;
        public String hotelName;
        public String latitude;
        public String longitude;
        public String location;
        public String roomCount;
        /**
         * Private, so it is read and written only through its getter and setter, just like
         * supplierPhone.
         */
        private String trainCenterType;
        private String supplierPhone;

        public String getTrainCenterType() {
            return trainCenterType;
        }

        public void setTrainCenterType(String trainCenterType) {
            this.trainCenterType = trainCenterType;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }

        /**
         * An int that defaults to 0.
         */
        public int isAgreement;
        private List<FacilityListBean> facilityList;
        private List<String> facilityDescList;
        private List<MoreListBean> moreList;

        public List<String> getFacilityDescList() {
            // Returns the stored list only when it has entries. A null or empty list gives a new
            // ArrayList, so adding to the result changes the bean only when the stored list
            // already had items.
            return facilityDescList == null || facilityDescList.isEmpty() ? new ArrayList<>() : facilityDescList;
        }

        public void setFacilityDescList(List<String> facilityDescList) {
            this.facilityDescList = facilityDescList;
        }

        public List<FacilityListBean> getFacilityList() {
            // Same rule as getFacilityDescList: the stored list comes back only when it is
            // non-empty.
            return facilityList == null || facilityList.isEmpty() ? new ArrayList<>() : facilityList;
        }

        public void setFacilityList(List<FacilityListBean> facilityList) {
            this.facilityList = facilityList;
        }

        public List<String> getImageList() {
            // The imageList field is declared after this accessor, which Java allows for instance
            // fields.
            return imageList == null || imageList.isEmpty() ? new ArrayList<>() : imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<MoreListBean> getMoreList() {
            return moreList == null || moreList.isEmpty() ? new ArrayList<>() : moreList;
        }

        public void setMoreList(List<MoreListBean> moreList) {
            this.moreList = moreList;
        }

        /**
         * Public with no guarded getter, so it can be null.
         */
        public List<HotelKeyListBean> hotelKeyList;
        private List<String> imageList;

        @Override
        public String toString() {
            // Adds \r\n breaks before the later entries. It reads trainEndTime before that field's
            // declaration, which instance methods may do. hotelCode, roomCode, cityCode,
            // trainCenterType and supplierPhone are not printed.
            return "DataBean{" +
                    "bizCode='" + bizCode + '\'' +
                    ", message='" + message + '\'' +
                    ", starLevel='" + starLevel + '\'' +
                    ", imageNum='" + imageNum + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", decorateDate='" + decorateDate + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", location='" + location + '\'' +
                    ", trainStartTime='" + trainStartTime + '\''+
                    ", trainEndTime='" + trainEndTime + '\''+
                    ", roomCount='" + roomCount + '\''+
                    ", isAgreement=" + isAgreement +
                    ", facilityList=" + facilityList +
                    ", facilityDescList=" + facilityDescList +
                    ", moreList=" + moreList + ",\r\n " +
                    ", imageList=" + imageList +
                    ",\r\n hotelKeyList=" + hotelKeyList +
                    ",\r\n cityControlStatus = "+cityControlStatus+
                    ",\r\n dateControlStatus = "+dateControlStatus+
                    '}';
        }

        public String trainEndTime;

        /**
         * Has the same shape and serialVersionUID as HotelDetailsBean.DataBean.HotelKeyListBean
         * but is a separate class, so an instance of one cannot be assigned to the other.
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
         * A name/code pair. Like the key class, it is distinct from the same-named class in
         * HotelDetailsBean.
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
         * A name/code pair, distinct from HotelDetailsBean's FacilityListBean despite the matching
         * serialVersionUID.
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
