/*
 * Detail response for one recommended hotel. A BaseBean holds a data object of eight read-only
 * strings: name, photo, city, address, contact, reason, room type and price.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HotelRecommendDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String hotelName;
        /**
         * The submitted photo is held as one string, and this bean does not split it into parts.
         */
        private String submitPhoto;
        private String city;
        private String address;
        private String hotelContact;
        private String recommendedReason;
        private String hotelRoomType;
        /**
         * The price stays a string, so callers must parse it before any arithmetic. A non-numeric
         * value is not caught here.
         */
        private String hotelPrice;

        public String getHotelName() {
            return hotelName;
        }

        public String getSubmitPhoto() {
            return submitPhoto;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getHotelContact() {
            return hotelContact;
        }

        public String getRecommendedReason() {
            return recommendedReason;
        }

        public String getHotelRoomType() {
            return hotelRoomType;
        }

        public String getHotelPrice() {
            return hotelPrice;
        }
    }
}
