/*
 * Holds room detail content through the public data field: lists of room info, facility and policy
 * name/value pairs, image strings, a cancellation policy and reservation policies. All fields are
 * public with no accessors or defaults, so any list may be null. The three nested name/value types
 * share one shape but are separate classes and are not interchangeable.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelRoomDetailsUpDataBean extends BaseBean {

    private static final long serialVersionUID = -6065415071414535850L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelRoomDetailsUpDataBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        public List<RoomInfoListBean> roomInfoList;
        public List<FacilityListBean> facilityList;
        public List<PolicyListBean> policyList;
        public List<String> imageList;
        public CancelPolicy cancelPolicy;
        public List<ReservePolicy> reservePolicyList;
        @Override
        public String toString() {
            return "DataBean{" +
                    "facilityList=" + facilityList +
                    ", roomInfoList=" + roomInfoList +
                    ", policyList=" + policyList +
                    ", imageList=" + imageList +
                    '}';
        }

        public static class PolicyListBean {
            public String name;
            public String value;
        }

        public static class RoomInfoListBean {
            public String name;
            public String value;
        }

        public static class FacilityListBean {
            public String name;
            public String value;
        }
    }
}
