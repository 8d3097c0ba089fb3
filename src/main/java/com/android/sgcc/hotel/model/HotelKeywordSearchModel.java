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
     public void i(String str) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("keyword", str);
        params.put("cityCode", userSession.getCityCode());
        requestBasicData("api/basicData/getKeywords", params, HotelSearchFuzzyMatchingBean.class, 2);
    }

    /**
     * 搜索页关键字
     */
     public void j() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("cityCode", userSession.getCityCode());
        requestBasicData("api/basicData/queryBasicData", params, com.android.sgcc.hotel.bean.HotelKeyWordBean.class, 1);
    }

    /**
     * 搜索页获取模糊匹配
     */
     public void saveSearchResult(HotelSearchFuzzyMatchingBean.DataBean.ListBean fuzzyBean) {
        // the match becomes the one search condition (as a keyword tap does); coded matches are
        // searched by code, so the typed keyword is cleared; the list then searches again
        userSession.setDirty(true);
        userSession.getSelectedItem().code = fuzzyBean.code;
        userSession.getSelectedItem().name = fuzzyBean.name;
        userSession.getSelectedItem().type = fuzzyBean.type;
        userSession.getSelectedItem().lat = fuzzyBean.latitude;
        userSession.getSelectedItem().lon = fuzzyBean.longitude;
        userSession.getSelectedItem().select = false;
        com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean =
                new com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean.DataBean.ItemBean();
        itemBean.name = fuzzyBean.name;
        itemBean.code = fuzzyBean.code;
        itemBean.type = fuzzyBean.type;
        itemBean.lat = fuzzyBean.latitude;
        itemBean.lon = fuzzyBean.longitude;
        userSession.getMenuItems().clear();
        userSession.getMenuItems().add(itemBean);
        userSession.getSelectedMenuItems().clear();
        userSession.getRecentMenuItems().clear();
        if (userSession.getPrimaryMenu() != null) {
            hotel.common.HotelSearchParams.resetValue(userSession.getPrimaryMenu());
        }
        if (userSession.getSecondaryMenu() != null) {
            hotel.common.HotelSearchParams.resetValue(userSession.getSecondaryMenu());
        }
        userSession.setKeyword2(android.text.TextUtils.isEmpty(fuzzyBean.code) ? fuzzyBean.name : null);
        android.os.Message message = android.os.Message.obtain();
        message.what = 10000;
        message.obj = Boolean.TRUE;
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }


}
