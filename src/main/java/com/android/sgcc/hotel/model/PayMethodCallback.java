/*
 * Forwards the payment-channel reply, parsed as HotelPayMethodBean, to the pay model's
 * requestParams listener: onData with the request id on success, or onError3 with that id on
 * failure. queryPayChannels sends it with id 2.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelPayMethodBean;

//订单支付页
class PayMethodCallback extends SimpleResponseCallback<HotelPayMethodBean> {
    final HotelPayModel model;
    PayMethodCallback(HotelPayModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelPayMethodBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
