package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import callback.SimpleResponseCallback;

/**
 * Callback for MultipleLevelMenuPositionBean responses, bound to one HotelListModel. Both handlers
 * are native.
 */
class MenuPositionCallback extends SimpleResponseCallback<MultipleLevelMenuPositionBean> {
    final HotelListModel model;

    @Override
    public native void onSuccess(MultipleLevelMenuPositionBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    MenuPositionCallback(HotelListModel model) {
        this.model = model;
    }
}
