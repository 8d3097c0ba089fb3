package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import java.util.HashMap;
import java.util.Map;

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
     * 搜索精确匹配: the picked entry becomes the one search condition (as a keyword tap on the
     * search page does); coded entries are searched by code, so the typed keyword is cleared.
     */
    public void saveSearchResult(HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean keywordBean) {
        useAsSearchCondition(keywordBean.code, keywordBean.name, keywordBean.type);
    }

    /**
     * The groups of one two-level keyword kind (dataType type, e.g. metro lines and their
     * stations) in the searched city; answers tag 1.
     */
    public void requestMoreKeywords(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", userSession.getCityCode());
        params.put("dataType", type);
        requestBasicData("api/basicData/moreBasicData", params, HotelSearchDetailsKeyWordDTBean.class, 1);
    }
}
