/*
 * Response callback for the repeat-check reply. It holds the HotelReserveModel passed in, whose
 * requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelRepeatCheckBean;

import callback.SimpleResponseCallback;

/**
 * @describe 重复校验的回调
 */
class RepeatCheckCallback extends SimpleResponseCallback<HotelRepeatCheckBean> {
    final HotelReserveModel model;

    RepeatCheckCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelRepeatCheckBean hotelRepeatCheckBean, int statusCode);
}
