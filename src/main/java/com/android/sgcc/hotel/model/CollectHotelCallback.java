/*
 * Response callback for the hotel-favourite reply. It holds the CollectHotelModel passed in, whose
 * requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.CollectHotelBean;

import callback.SimpleResponseCallback;

/**
 * 酒店收藏回调
 */
class CollectHotelCallback extends SimpleResponseCallback<CollectHotelBean> {
    final CollectHotelModel model;

    CollectHotelCallback(CollectHotelModel collectHotelModel) {
        model = collectHotelModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final CollectHotelBean bean, int statusCode);
}
