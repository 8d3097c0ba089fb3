package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;

import callback.DataCallback;

/**
 * KeyWordCallback, FuzzyMatchingCallback and StringCallback all hold this model, each typed to a
 * different response.
 */
public class HotelKeywordSearchModel extends HotelBaseModel {
    public HotelKeywordSearchModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 搜索页输入框键入内容
     */
     public native void h(String str);

    /**
     * 搜索页获取模糊匹配
     */
     public native void i(String str);

    /**
     * 搜索页关键字
     */
     public native void j();

    /**
     * 搜索页获取模糊匹配
     */
     public native void saveSearchResult(HotelSearchFuzzyMatchingBean.DataBean.ListBean fuzzyBean);


}
