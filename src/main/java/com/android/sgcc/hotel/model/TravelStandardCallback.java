/*
 * Response callback for the travel-standard reply. It holds the CollectHotelModel passed in, whose
 * requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelTravelStandardBean;

import callback.SimpleResponseCallback;

/**
 * describe 查询差旅标准的回调
 */
class TravelStandardCallback extends SimpleResponseCallback<HotelTravelStandardBean> {
    final CollectHotelModel model;

    TravelStandardCallback(CollectHotelModel collectHotelModel) {
        model = collectHotelModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelTravelStandardBean hotelTravelStandardBean, int statusCode);
}
