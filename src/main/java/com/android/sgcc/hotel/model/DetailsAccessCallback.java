/*
 * Response callback for the training hotel's detail query. Both success and failure reach the
 * HotelDetailsModel's screen callback.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelDetailsAccessBean;

import callback.SimpleResponseCallback;

/**
 * @describe 酒店详情查询的核心回调
 */
class DetailsAccessCallback extends SimpleResponseCallback<HotelDetailsAccessBean> {
    final HotelDetailsModel model;

    DetailsAccessCallback(HotelDetailsModel baseDetailsModel) {
        model = baseDetailsModel;
    }

    /**
     * Unlike most callbacks here, failures reach the screen instead of being dropped.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {
        // statusCode here is the request id set by HotelBaseModel.post, which is 1 for
        // queryDetailsAccess, so the screen can tell which request failed.
        model.requestParams.onError3(statusCode);
    }

    @Override
    public void onSuccess(HotelDetailsAccessBean hotelDetailsAccessBean, int statusCode) {
        // Passed on unchanged; the request id 1 doubles as the code the screen switches on.
        model.requestParams.onData(hotelDetailsAccessBean, statusCode);
    }
}
