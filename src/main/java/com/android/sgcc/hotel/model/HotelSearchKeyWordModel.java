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
     public void h(String type) {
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
        userSession.setDirty(true);
        userSession.getSelectedItem().code = listBean.code;
        userSession.getSelectedItem().name = listBean.name;
        userSession.getSelectedItem().type = listBean.type;
        userSession.getSelectedItem().select = false;
        com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = new com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean.DataBean.ItemBean();
        itemBean.name = listBean.name;
        itemBean.code = listBean.code;
        itemBean.type = listBean.type;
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
        userSession.setKeyword2(android.text.TextUtils.isEmpty(listBean.code) ? listBean.name : null);
        // the hotel list searches again with it (what 10000, obj true)
        android.os.Message message = android.os.Message.obtain();
        message.what = 10000;
        message.obj = Boolean.TRUE;
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

}
