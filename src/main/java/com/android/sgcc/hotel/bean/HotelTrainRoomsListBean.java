/*
 * Wraps a room list over BaseBean whose entries are HotelRoomTypeBean.ItemBean. It sits next to
 * bizCode and message, the same three names HotelRoomTypeBean has at its top level.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @explain 查询酒店列表
 */
public class HotelTrainRoomsListBean extends BaseBean {
    private static final long serialVersionUID = -323589199318640465L;

    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 648504173925188201L;
        public List<HotelRoomTypeBean.ItemBean> list;
        public String bizCode;
        public String message;

    }


    @Override
    public String toString() {
        return "HotelTrainRoomsListBean{" +
                "data=" + data +
                '}';
    }
}
