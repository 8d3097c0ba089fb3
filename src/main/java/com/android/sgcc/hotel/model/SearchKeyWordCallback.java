/*
 * Receives one keyword group's entries, parsed as HotelSearchDetailsKeyWordBean, for a
 * HotelSearchKeyWordModel kept in a final field; its success and error handlers are both native
 * methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordBean;

//搜索页
class SearchKeyWordCallback extends SimpleResponseCallback<HotelSearchDetailsKeyWordBean> {
    final HotelSearchKeyWordModel model;
    SearchKeyWordCallback(HotelSearchKeyWordModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelSearchDetailsKeyWordBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
