package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import callback.DataCallback;

/**
 * Both request methods share the context and callback handed to HotelBaseModel by this
 * constructor.
 */
public class HotelSearchDetailsModel extends HotelBaseModel {
    public HotelSearchDetailsModel(Context context, DataCallback callback) {
        super(context, callback);
    }
    /**
     * 搜索精确匹配入住日期
     */
    public native void h(HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean keywordBean);

    /**
     * 搜索精确匹配不入住日期
     */
    public native void i(String type);
}
