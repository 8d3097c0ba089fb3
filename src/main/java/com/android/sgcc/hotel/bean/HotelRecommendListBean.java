/*
 * Holds recommended hotels: data.list gives ResultBean entries with id, name, city, address, a
 * date as a long and a status text. The entries have getters only, so their fields can be filled
 * only by reflection-based parsing.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 详情页酒店推荐
 */
public class HotelRecommendListBean extends BaseBean {
    /**
     * Private, with getData and setData as the only access; null when the response has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** The user's recommendations; getList may return null. */
        private List<ResultBean> list;

        public List<ResultBean> getList() {
            return list;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        /** One recommended hotel. */
        public static class ResultBean {
            private String id;
            private String hotelName;
            private String city;
            private String address;
            /**
             * A long, 0 when absent.
             */
            private long sdate;
            /**
             * A plain string status; compare it as text.
             */
            private String statu;

            public String getId() {
                return id;
            }

            public String getHotelName() {
                return hotelName;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public long getSdate() {
                return sdate;
            }

            public String getStatu() {
                return statu;
            }
        }
    }
}
