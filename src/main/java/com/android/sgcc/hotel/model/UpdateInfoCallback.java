package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelUpdateInfoBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelUpdateInfoBean responses, bound to one HotelUpdateInfoModel. Both handlers are
 * native.
 */
class UpdateInfoCallback extends SimpleResponseCallback<HotelUpdateInfoBean> {
    final HotelUpdateInfoModel model;

    @Override
    public native void onSuccess(HotelUpdateInfoBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    UpdateInfoCallback(HotelUpdateInfoModel model) {
        this.model = model;
    }
}
