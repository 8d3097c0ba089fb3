/*
 * Carries the search page's keyword-list reply, parsed as HotelKeyWordBean, back to a
 * HotelKeywordSearchModel; its success and error handlers are both native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelKeyWordBean;

//搜索页
class KeyWordCallback extends SimpleResponseCallback<HotelKeyWordBean> {
    final HotelKeywordSearchModel model;
    KeyWordCallback(HotelKeywordSearchModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelKeyWordBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
