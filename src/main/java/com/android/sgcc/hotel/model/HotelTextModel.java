package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * @describe 文字查询的model层
 */
public class HotelTextModel extends HotelBaseModel {


    public HotelTextModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    /**
     * Looks text up by key. The result comes back typed as a plain String.
     */
    public native void queryText(String key);

}
