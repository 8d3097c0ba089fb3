/*
 * Receives the search page's fuzzy-match reply, parsed as HotelSearchFuzzyMatchingBean, for a
 * HotelKeywordSearchModel held in a final field; both its success and error handlers are native
 * methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;

//搜索页
class FuzzyMatchingCallback extends SimpleResponseCallback<HotelSearchFuzzyMatchingBean> {
    final HotelKeywordSearchModel model;
    FuzzyMatchingCallback(HotelKeywordSearchModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelSearchFuzzyMatchingBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
