/*
 * Holds booking details for one room through the public data field: hotel and room names, bed,
 * breakfast, several prices, payment and cancellation fields, a contact user and reservation
 * policy lists. Most fields are public and are read or assigned directly. Only bizCode is private
 * and goes through accessors. toString uses the label HotelRoomInfoUpDataBean.
 */
package com.evtevia.tmc.hotel.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelRoomBasicInfoBean extends BaseBean {
    private static final long serialVersionUID = -8453673607876731149L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelRoomInfoUpDataBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        private String bizCode;
        public String cancelTypeText;
        public String paymentType;
        public String paymentMode;
        public String checkOutTipInfo;
        public String reserveCheckInfo;
        public List<ReservePolicy> reservePolicyList;
        public String cancelType;
        public UserInfoBean contactsUserInfo;
        public String hotelName;
        public String roomName;
        public String breakfast;
        public String bedName;
        public List<HotelPriceBean> policyList;
        public List<HotelPriceBean> priceList;
        public String beforePrice;
        public String nowPrice;
        public String message;
        public String roomCount;
        public CancelPolicy cancelPolicy;
        public String totalPrice;

        public String getBizCode() {
            // TextUtils.isEmpty is true for both null and "", so callers get "" in either case and
            // need no null check, even though the stored field may be null.
            return TextUtils.isEmpty(bizCode) ? "" : bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        /**
         * Prints only names, cancel type, breakfast, bed and the two lists. Prices, payment,
         * contact and policy fields do not appear in this output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "hotelName='" + hotelName + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", cancelType=" + cancelType +
                    ", breakfast='" + breakfast + '\'' +
                    ", bedName='" + bedName + '\'' +
                    ", cancelTypeText='" + cancelTypeText + '\'' +
                    ", policyList=" + policyList +
                    ", priceList=" + priceList +
                    '}';
        }

        /**
         * Contact person details with no accessors. Fields are read and assigned directly and may
         * be null.
         */
        public static class UserInfoBean implements Serializable {
            private static final long serialVersionUID = 5456961446112565274L;
            public String name;
            public String userCode;
            public String phone;
        }
    }
}
