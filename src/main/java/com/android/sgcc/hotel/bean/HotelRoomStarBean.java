/*
 * Wraps a list of HotelStarBean entries in a data object over BaseBean. getData and getList return
 * the stored references, which stay null when nothing was set.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelRoomStarBean extends BaseBean {
    private RoomStarBean data;

    public static class RoomStarBean {
        private List<HotelStarBean> list;

        public List<HotelStarBean> getList() {
            return list;
        }

        public void setList(List<HotelStarBean> list) {
            this.list = list;
        }
    }

    public RoomStarBean getData() {
        return data;
    }

    public void setData(RoomStarBean data) {
        this.data = data;
    }
}
