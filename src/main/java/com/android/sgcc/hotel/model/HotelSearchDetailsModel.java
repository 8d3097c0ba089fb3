package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import android.text.TextUtils;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.HashMap;
import java.util.Map;

import callback.DataCallback;
import hotel.common.HotelSearchParams;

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
        userSession.setDirty(true);
        userSession.getSelectedItem().code = keywordBean.code;
        userSession.getSelectedItem().name = keywordBean.name;
        userSession.getSelectedItem().type = keywordBean.type;
        userSession.getSelectedItem().select = false;
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = new MultipleLevelMenuPositionBean.DataBean.ItemBean();
        itemBean.name = keywordBean.name;
        itemBean.code = keywordBean.code;
        itemBean.type = keywordBean.type;
        userSession.getMenuItems().clear();
        userSession.getMenuItems().add(itemBean);
        userSession.getSelectedMenuItems().clear();
        userSession.getRecentMenuItems().clear();
        if (userSession.getPrimaryMenu() != null) {
            HotelSearchParams.resetValue(userSession.getPrimaryMenu());
        }
        if (userSession.getSecondaryMenu() != null) {
            HotelSearchParams.resetValue(userSession.getSecondaryMenu());
        }
        userSession.setKeyword2(TextUtils.isEmpty(keywordBean.code) ? keywordBean.name : null);
    }

    /**
     * The groups of one two-level keyword kind (dataType type, e.g. metro lines and their
     * stations) in the searched city; answers tag 1.
     */
    public void i(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", userSession.getCityCode());
        params.put("dataType", type);
        requestBasicData("api/basicData/moreBasicData", params, HotelSearchDetailsKeyWordDTBean.class, 1);
    }
}
