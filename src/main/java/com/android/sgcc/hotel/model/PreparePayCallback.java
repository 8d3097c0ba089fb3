/*
 * Delivers preparePay's reply, parsed as HotelOrderPreparePayBean, to the pay model's
 * requestParams: onData on success and onError3 on failure. Both pass on the id the client
 * reports, which preparePay sets to 1.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelOrderPreparePayBean;

//订单支付页
class PreparePayCallback extends SimpleResponseCallback<HotelOrderPreparePayBean> {
    final HotelPayModel model;
    PreparePayCallback(HotelPayModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelOrderPreparePayBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
