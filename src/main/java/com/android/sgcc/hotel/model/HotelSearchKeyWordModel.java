package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordBean;

import callback.DataCallback;

/**
 * Constructor only forwards context and callback; SearchKeyWordCallback keeps a final reference to
 * this model.
 */
public class HotelSearchKeyWordModel extends HotelBaseModel {
    public HotelSearchKeyWordModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 搜索页获取入住不入住日期
     */
     public native void h(String type);

    /**
     * 搜索精确匹配
     */
     public native void i(HotelSearchDetailsKeyWordBean.DataBean.ListBean listBean);

}
