package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Reply of one cancellation application's details: the application as the list shows it.
 */
public class HotelApplyForCancelDetailsBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    private HotelApplyForCancelListBean.HotelApplyForCancelItemBean data;

    public HotelApplyForCancelListBean.HotelApplyForCancelItemBean getData() {
        return data;
    }

    public void setData(HotelApplyForCancelListBean.HotelApplyForCancelItemBean data) {
        this.data = data;
    }
}
