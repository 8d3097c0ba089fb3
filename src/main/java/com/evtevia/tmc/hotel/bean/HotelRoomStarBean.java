/*
 * Wraps a list of HotelStarBean entries under data.list, with plain accessors at both levels.
 * Neither getter supplies a default, so callers check data and list for null before iterating.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.android.sgcc.hotel.bean.HotelStarBean;

import java.util.List;

public class HotelRoomStarBean extends BaseBean {

    private RoomStarBean data;

    public RoomStarBean getData() {
        return data;
    }

    public void setData(RoomStarBean data) {
        this.data = data;
    }

    public static class RoomStarBean {
        private List<HotelStarBean> list;

        public List<HotelStarBean> getList() {
            return list;
        }

        public void setList(List<HotelStarBean> list) {
            this.list = list;
        }
    }
}
