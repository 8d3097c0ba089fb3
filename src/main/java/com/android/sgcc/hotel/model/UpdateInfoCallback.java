/*
 * Passes a passenger-update reply to the owning model's current requestParams. A null body goes to
 * onError3 with the transport status code. Any other body goes to onData under
 * Constant.STATE_UPDATE_PASSENGER_INFO_SUCCESS, with no status field inside it checked.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.activity.Constant;
import com.android.sgcc.hotel.bean.HotelUpdateInfoBean;

import callback.SimpleResponseCallback;

/**
 * Callback for HotelUpdateInfoBean responses, bound to one HotelUpdateInfoModel.
 */
class UpdateInfoCallback extends SimpleResponseCallback<HotelUpdateInfoBean> {
    final HotelUpdateInfoModel model;

    @Override
    public void onSuccess(HotelUpdateInfoBean response, int statusCode) {
        if (response == null) {
            model.requestParams.onError3(statusCode);
            return;
        }
        model.requestParams.onData(response, Constant.STATE_UPDATE_PASSENGER_INFO_SUCCESS);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    UpdateInfoCallback(HotelUpdateInfoModel model) {
        this.model = model;
    }
}
