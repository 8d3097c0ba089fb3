/*
 * Delivers the travel-standard reply requested by HotelReserveModel.queryTravelStandard to that
 * model's screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelTravelStandardBean;

import callback.SimpleResponseCallback;

/**
 * @describe 查询差旅标准
 */
class TravelStandardQueryCallback extends SimpleResponseCallback<HotelTravelStandardBean> {
    final HotelReserveModel model;

    TravelStandardQueryCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public void onSuccess(final HotelTravelStandardBean hotelTravelStandardBean, int statusCode) {
        // statusCode is the id 7 set in queryTravelStandard, so the screen gets onData(bean, 7).
        model.requestParams.onData(hotelTravelStandardBean, statusCode);
    }
}
