/*
 * Receives MultipleLevelMenuPositionBean replies for one HotelListModel that is fixed at
 * construction. Both of its handlers are native methods, so what they do with the reply sits
 * outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import callback.SimpleResponseCallback;

class MenuPositionRefreshCallback extends SimpleResponseCallback<MultipleLevelMenuPositionBean> {
    final HotelListModel model;

    @Override
    public native void onSuccess(MultipleLevelMenuPositionBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    MenuPositionRefreshCallback(HotelListModel model) {
        this.model = model;
    }
}
