/*
 * Holds the hotel room detail response as one public data object. That object carries facility,
 * policy and room-info name/value lists, a list of image strings, and cancellation and reservation
 * policy objects. Every field is public and starts out null. The toString methods cascade from the
 * outer bean into data and then into each nested pair bean, which helps when logging the response.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 酒店的详情bean
 */
public class HotelRoomDetailsInitBean extends BaseBean {

    private static final long serialVersionUID = -5465678706887083429L;

    public DataBean data;


    @Override
    public String toString() {
        return "HotelHouseDetailsInitBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Facilities, policies and room info share the same name/value shape but use separate types,
     * so each list can change on its own. The outer bean reaches all of them only through data,
     * which stays null until assigned.
     */
    public static class DataBean {
        /**
         * Prints only the four list fields, so cancelPolicy and reservePolicyList never appear in
         * this output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "facilityList=" + facilityList +
                    ", imageList=" + imageList +
                    ", policyList=" + policyList +
                    ", roomInfoList=" + roomInfoList +
                    '}';
        }

        public CancelPolicy cancelPolicy;
        public List<FacilityListBean> facilityList;
        public List<String> imageList;
        public List<PolicyListBean> policyList;
        public List<RoomInfoListBean> roomInfoList;
        public List<ReservePolicy> reservePolicyList;

        public static class FacilityListBean {
            @Override
            public String toString() {
                return "FacilityListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }

            public String name;
            public String value;
        }

        public static class PolicyListBean {
            @Override
            public String toString() {
                return "PolicyListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }

            public String name;
            public String value;
        }

        public static class RoomInfoListBean {
            @Override
            public String toString() {
                return "RoomInfoListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }

            public String name;
            public String value;
        }
    }
}
