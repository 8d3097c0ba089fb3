/*
 * Model for hotel favourites: collecting and cancelling, plus travel-standard and hotel-check
 * queries. It works on HotelBaseModel's context, shared userSession and screen callback.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * @describe 酒店收藏的请求
 */

public class CollectHotelModel extends HotelBaseModel {
    /**
     * The runtime class's canonical name, so a subclass gets its own name; it is null for an
     * anonymous or local subclass.
     */
    private final String className = getClass().getCanonicalName();

    public CollectHotelModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    public native void collectHotel(String hotelCode, String visitFirmCode);

    public native void cancelCollect(String id);

    public native void queryStandard(String visitFirmCode);

    public native void queryCheck(String hotelNum, String cityCode, String standard);
}
