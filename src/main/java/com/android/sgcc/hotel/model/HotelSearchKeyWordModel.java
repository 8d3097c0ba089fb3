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
     * The entries of one keyword group (dataType type) in the searched city; answers tag 1.
     */
     public void requestMoreKeywords(String type) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cityCode", userSession.getCityCode());
        params.put("dataType", type);
        requestBasicData("api/basicData/moreBasicData", params, HotelSearchDetailsKeyWordBean.class, 1);
    }

    /**
     * 搜索精确匹配: the picked entry becomes the one search condition (as a keyword tap on the
     * search page does) and the list is told to search again; coded entries are searched by code,
     * so the typed keyword is cleared.
     */
     public void saveSearchResult(HotelSearchDetailsKeyWordBean.DataBean.ListBean listBean) {
        useAsSearchCondition(listBean.code, listBean.name, listBean.type);
        searchAgain();
    }

}
