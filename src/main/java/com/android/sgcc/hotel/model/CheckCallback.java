/*
 * Passes the reply to a room-check request, parsed as HotelCheckBean, to the order model's
 * requestParams listener: onData on success and onError3 on failure, each keyed by the request id
 * the client reports.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelCheckBean;

//房间信息页
class CheckCallback extends SimpleResponseCallback<HotelCheckBean> {
    final HotelOrderModel3 model;
    CheckCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelCheckBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
