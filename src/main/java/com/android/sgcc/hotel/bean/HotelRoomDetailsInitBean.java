/*
 * Wraps a room-details result in a single data field on top of BaseBean. DataBean holds the same
 * list-based sections as HotelRoomDetailsBean: room-type facts, facilities, images, booking and
 * cancel policies, other policies and hourly info. It has none of that class's price or code
 * fields. Its nested name/value types are separate from the like-named ones in
 * HotelRoomDetailsBean, so values move between the two only by copying field by field.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 房间详情实体
 */
public class HotelRoomDetailsInitBean extends BaseBean {
    private static final long serialVersionUID = -5465678706887083429L;

    public DataBean data;

    /**
     * Unlike the outer class, DataBean and its three nested types do not implement Serializable.
     */
    public static class DataBean {
        public List<RoomInfoListBean> roomInfoList;    //房型信息列表
        public List<FacilityListBean> facilityList;    //设施列表
        public List<String> imageList;  //图片列表
        public List<ReservePolicy> reservePolicyList;    //预定政策列表
        public CancelPolicy cancelPolicy;    //退订政策
        public List<PolicyListBean> policyList;      //政策列表

        /**
         * Private, with accessors, and left out of DataBean's toString.
         */
        private HotelHourlyInfoBean hourlyInfo;

        public HotelHourlyInfoBean getHourlyInfo() {
            return hourlyInfo;
        }

        public void setHourlyInfo(HotelHourlyInfoBean hourlyInfo) {
            this.hourlyInfo = hourlyInfo;
        }

        /**
         * @explain 房型信息列表
         */
        public static class RoomInfoListBean {
            /**
             * Has the same name/value shape as HotelRoomDetailsBean.RoomInfoListBean, but is a
             * distinct type, so neither can be assigned to the other.
             */
            public String name;
            public String value;

            @Override
            public String toString() {
                return "RoomInfoListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * @explain 政策列表
         */
        public static class PolicyListBean {
            public String name;
            public String value;

            @Override
            public String toString() {
                return "PolicyListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * @explain 设施列表
         */
        public static class FacilityListBean {
            public String name;
            public String value;

            @Override
            public String toString() {
                return "FacilityListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * Prints the six sections in declaration order, each list entry through its own toString;
         * hourlyInfo is not included.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "roomInfoList=" + roomInfoList +
                    ", facilityList=" + facilityList +
                    ", imageList=" + imageList +
                    ", reservePolicyList=" + reservePolicyList +
                    ", cancelPolicy=" + cancelPolicy +
                    ", policyList=" + policyList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelRoomDetailsBean{" +
                "data=" + data +
                '}';
    }

}
