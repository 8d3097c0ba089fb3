/*
 * Receives HotelDistanceWrapperBean replies for one HotelListModel that is set at construction.
 * Both of its handlers are native methods, so the reply's handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelDistanceWrapperBean;

import callback.SimpleResponseCallback;

class DistanceWrapperCallback extends SimpleResponseCallback<HotelDistanceWrapperBean> {
    final HotelListModel model;

    @Override
    public native void onSuccess(HotelDistanceWrapperBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    DistanceWrapperCallback(HotelListModel model) {
        this.model = model;
    }
}
