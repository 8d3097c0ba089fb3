package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * Only passes the context and callback to HotelBaseModel. Its request method is native.
 */
public class HotelImageModel extends HotelBaseModel {
    public HotelImageModel(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    public native void h(String hotelCode);
}
