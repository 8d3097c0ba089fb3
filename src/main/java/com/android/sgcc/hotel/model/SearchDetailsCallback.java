/*
 * Receives the search details page's keyword groups, parsed as HotelSearchDetailsKeyWordDTBean,
 * for a HotelSearchDetailsModel held in a final field; success and error are both handled by
 * native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

//搜索详情页
class SearchDetailsCallback extends SimpleResponseCallback<HotelSearchDetailsKeyWordDTBean> {
    final HotelSearchDetailsModel model;
    SearchDetailsCallback(HotelSearchDetailsModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelSearchDetailsKeyWordDTBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
