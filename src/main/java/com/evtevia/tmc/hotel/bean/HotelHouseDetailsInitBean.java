/*
 * Response for a room's detail page: the cancellation policy table, reserve policies, facilities,
 * images, stay policies and room info. Facilities, policies and room info share the same
 * name-and-value shape but are kept as three separate types. None of the nested types implement
 * Serializable.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelHouseDetailsInitBean extends BaseBean {

    private static final long serialVersionUID = -5465678706887083429L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelHouseDetailsInitBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Reuses the CancelPolicy table with its title and coloured rows.
         */
        public CancelPolicy cancelPolicy;
        public List<ReservePolicy> reservePolicyList;
        public List<FacilityListBean> facilityList;
        public List<String> imageList;
        public List<PolicyListBean> policyList;
        public List<RoomInfoListBean> roomInfoList;

        /**
         * A facility as a name and value.
         */
        public static class FacilityListBean {

            public String value;
            public String name;

            @Override
            public String toString() {
                return "FacilityListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * One stay policy as a name and value.
         */
        public static class PolicyListBean {

            public String value;
            public String name;

            @Override
            public String toString() {
                return "PolicyListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * One room attribute as a name and value.
         */
        public static class RoomInfoListBean {

            public String value;
            public String name;

            @Override
            public String toString() {
                return "RoomInfoListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "facilityList=" + facilityList +
                    ", imageList=" + imageList +
                    ", policyList=" + policyList +
                    ", roomInfoList=" + roomInfoList +
                    '}';
        }
    }
}
