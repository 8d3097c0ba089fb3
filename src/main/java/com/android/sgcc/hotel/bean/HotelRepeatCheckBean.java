/*
 * Holds a repeat check result: data gives a business code, the repeat marker, a phone number and a
 * list of orders, each with a guest name, a hotel name and a date text. getOrderInfo never returns
 * null; it gives a new empty list when none came back.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelRepeatCheckBean extends BaseBean {

    /**
     * data : {"formType":"001","hotelRepeat":"1","cellPhone":"138888888888","orderInfo":[{"hotelName":"xxxx霍顿们","dateInfo":"16[08:49 N 06:025]"}]}
     * success : true
     */

    public DataBean data;

    /**
     * getData and setData expose the public data field, so both routes see the same value.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  implements Serializable {
        /**
         * formType : 001
         * hotelRepeat : 1
         * cellPhone : 138888888888
         * orderInfo : [{"hotelName":"xxxx霍顿们","dateInfo":"16[08:49 N 06:025]"}]
         */

        private String bizCode;
        /**
         * A string, "1" in the sample, so compare it as text.
         */
        private String hotelRepeat;
        private String cellPhone;
        private List<OrderInfo> orderInfo;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getHotelRepeat() {
            return hotelRepeat;
        }

        public void setHotelRepeat(String hotelRepeat) {
            this.hotelRepeat = hotelRepeat;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public List<OrderInfo> getOrderInfo() {
            // Returns a new empty list when orderInfo is null, so the result can be iterated at
            // once, but changes to it are not kept.
            return orderInfo == null ? new ArrayList<>() : orderInfo;
        }

        public void setOrderInfo(List<OrderInfo> orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfo {
            /**
             * hotelName : xxxx霍顿们
             * dateInfo : 16[08:49 N 06:025]
             */

            private String passengerName;
            private String hotelName;
            /**
             * Display text, not parsed here.
             */
            private String dateInfo;

            /**
             * Binds by its own name even though the sample entry has no such key; null when
             * absent.
             */
            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getDateInfo() {
                return dateInfo;
            }

            public void setDateInfo(String dateInfo) {
                this.dateInfo = dateInfo;
            }
        }
    }
}
