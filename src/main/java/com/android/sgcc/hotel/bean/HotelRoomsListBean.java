/*
 * Wraps two HotelRoomTypeBean room lists over BaseBean, one under hourlyRoomList and one under
 * dayRoomList, inside a Serializable DataBean. The two lists are kept apart, so a caller picks one
 * by which getter it calls. Either may be null when not set.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;

/**
 * @explain 查询酒店列表
 */
public class HotelRoomsListBean extends BaseBean {
    private static final long serialVersionUID = -323589199318640465L;

    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 648504173925188201L;
        private HotelRoomTypeBean hourlyRoomList;

        public HotelRoomTypeBean getHourlyRoomList() {
            return hourlyRoomList;
        }

        public void setHourlyRoomList(HotelRoomTypeBean hourlyRoomList) {
            this.hourlyRoomList = hourlyRoomList;
        }

        public HotelRoomTypeBean getDayRoomList() {
            return dayRoomList;
        }

        public void setDayRoomList(HotelRoomTypeBean dayRoomList) {
            this.dayRoomList = dayRoomList;
        }

        /**
         * Declared after its accessors; where it sits has no effect on behavior.
         */
        private HotelRoomTypeBean dayRoomList;

    }

    @Override
    public String toString() {
        return "HotelRoomTypeBean{" +
                "data=" + data +
                '}';
    }


}
