package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import callback.SimpleResponseCallback;

/**
 * Callback for MultipleLevelMenuPositionBean responses, bound to one HotelListModel: the answer
 * goes to the model's screen under the request's id.
 */
class MenuPositionCallback extends SimpleResponseCallback<MultipleLevelMenuPositionBean> {
    final HotelListModel model;

    @Override
    public void onSuccess(MultipleLevelMenuPositionBean response, int statusCode) {
        model.requestParams.onData(response, statusCode);
    }

    @Override
    public void onError(Exception ex, int statusCode, String errorMessage) {
        model.requestParams.onError3(statusCode);
    }

    MenuPositionCallback(HotelListModel model) {
        this.model = model;
    }
}
