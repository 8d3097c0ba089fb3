/*
 * Hands the pay-status reply, parsed as HotelPayStatusBean, to the pay model's requestParams
 * listener under the reply's id (4 from queryPayStatus), and calls onError3 with that id when the
 * request fails.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelPayStatusBean;

//订单支付页
class PayStatusCallback extends SimpleResponseCallback<HotelPayStatusBean> {
    final HotelPayModel model;
    PayStatusCallback(HotelPayModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelPayStatusBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
