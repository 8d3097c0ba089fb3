/*
 * Receives HotelDetailsImglistBean replies for one HotelImageModel that is set at construction.
 * Both of its handlers are native methods, so their handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelDetailsImglistBean;

import callback.SimpleResponseCallback;

class ImglistCallback extends SimpleResponseCallback<HotelDetailsImglistBean> {
    final HotelImageModel model;

    @Override
    public native void onSuccess(HotelDetailsImglistBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    ImglistCallback(HotelImageModel model) {
        this.model = model;
    }
}
