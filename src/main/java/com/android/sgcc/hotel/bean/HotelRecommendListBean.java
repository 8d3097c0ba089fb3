package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 详情页酒店推荐
 */
public class HotelRecommendListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reuses the hotel list item type, so changes to HotelListResponseBean items change this
         * response too. getList may return null.
         */
        private List<HotelListResponseBean.DataBean.ListBean> list;

        public List<HotelListResponseBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HotelListResponseBean.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
