/*
 * Builds the keyword search page's requests and applies a chosen fuzzy match. requestKeywords and
 * requestFuzzyMatches both key their queries by the session's city code and send them through
 * requestBasicData with tags 1 and 2, so the screen's callback can tell the two replies apart.
 * saveSearchResult turns a chosen match into the search condition and then starts a new search.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import callback.DataCallback;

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
     public void requestFuzzyMatches(String keyword) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("keyword", keyword);
        params.put("cityCode", userSession.getCityCode());
        // Tag 2 keeps this fuzzy-match reply apart from the tag-1 keyword list that
        // requestKeywords asks for.
        requestBasicData("api/basicData/getKeywords", params, HotelSearchFuzzyMatchingBean.class, 2);
    }

    /**
     * 搜索页关键字
     */
     public void requestKeywords() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cityCode", userSession.getCityCode());
        requestBasicData("api/basicData/queryBasicData", params, com.android.sgcc.hotel.bean.HotelKeyWordBean.class, 1);
    }

    /**
     * 搜索页获取模糊匹配
     */
     public void saveSearchResult(HotelSearchFuzzyMatchingBean.DataBean.ListBean fuzzyBean) {
        // the match becomes the one search condition, with its place; the list then searches again
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = useAsSearchCondition(fuzzyBean.code, fuzzyBean.name, fuzzyBean.type);
        // The match's coordinates go both to the session's selected item and to the returned
        // condition item, so both carry the place before searchAgain runs.
        userSession.getSelectedItem().lat = fuzzyBean.latitude;
        userSession.getSelectedItem().lon = fuzzyBean.longitude;
        itemBean.lat = fuzzyBean.latitude;
        itemBean.lon = fuzzyBean.longitude;
        searchAgain();
    }


}
