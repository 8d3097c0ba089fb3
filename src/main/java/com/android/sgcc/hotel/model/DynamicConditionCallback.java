/*
 * Receives HotelListDynamicConditionBean replies for one HotelListModel that is fixed at
 * construction. Both of its handlers are native methods, so what they do with the reply sits
 * outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelListDynamicConditionBean;

import callback.SimpleResponseCallback;

class DynamicConditionCallback extends SimpleResponseCallback<HotelListDynamicConditionBean> {
    final HotelListModel model;

    @Override
    public native void onSuccess(HotelListDynamicConditionBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    DynamicConditionCallback(HotelListModel model) {
        this.model = model;
    }
}
