/*
 * Response callback for a HotelCheckBean reply. It holds the HotelCheckQueryModel passed in, whose
 * requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCheckBean;

import callback.SimpleResponseCallback;

/**
 * @describe 酒店校验查询的回调
 */
class HotelCheckQueryCallback extends SimpleResponseCallback<HotelCheckBean> {
    final HotelCheckQueryModel model;

    HotelCheckQueryCallback(HotelCheckQueryModel baseDetailsModel) {
        model = baseDetailsModel;
    }

    @Override
    public native void onError(Exception e, int statusCode, String msg);

    @Override
    public native void onSuccess(HotelCheckBean hotelDetailsAccessBean, int statusCode);
}
