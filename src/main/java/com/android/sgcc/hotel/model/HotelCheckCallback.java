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
     * A failed hotel check request goes to the screen's onError3 with the request id.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {
        model.requestParams.onError3(statusCode);
    }

    @Override
    public native void onSuccess(final HotelCheckBean hotelCheckBean, int statusCode);
}
