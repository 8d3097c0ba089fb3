package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCheckBean;

import callback.SimpleResponseCallback;

/**
 * describe 酒店校验查询回调
 */
class HotelCheckCallback extends SimpleResponseCallback<HotelCheckBean> {
    final CollectHotelModel model;

    HotelCheckCallback(CollectHotelModel collectHotelModel) {
        model = collectHotelModel;
    }

    /**
     * Empty body, so a failed hotel check request produces nothing here.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelCheckBean hotelCheckBean, int statusCode);
}
