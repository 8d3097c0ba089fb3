/*
 * Wraps a room-details result in one data field over BaseBean. It has the same six sections as
 * HotelRoomDetailsInitBean's DataBean, but no hourly info. Its nested name/value types declare no
 * toString. In DataBean's toString their entries therefore print in Object's default
 * class-name-and-hash form.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 房间详情实体
 */
public class HotelRoomDetailsUpdateBean extends BaseBean {
    private static final long serialVersionUID = -6065415071414535850L;

    public DataBean data;


    public static class DataBean {
        public List<RoomInfoListBean> roomInfoList;    //房型信息列表

        /**
         * Declared next to the list that uses it. It is its own type and cannot be used in place
         * of the like-named classes in other beans.
         */
        public static class RoomInfoListBean {
            public String name;
            public String value;
        }

        public List<FacilityListBean> facilityList;    //设施列表

        public static class FacilityListBean {
            public String name;
            public String value;
        }


        public List<String> imageList;  //图片列表

        public List<ReservePolicy> reservePolicyList;    //预定政策列表

        public CancelPolicy cancelPolicy;    //退订政策

        public List<PolicyListBean> policyList;      //政策列表

        public static class PolicyListBean {
            public String name;
            public String value;
        }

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
        return "HotelRoomDetailsUpdateBean{" +
                "data=" + data +
                '}';
    }
}
