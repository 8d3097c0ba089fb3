/*
 * Relays the reply to the order form's basic-info request to the model's requestParams listener: a
 * parsed HotelBasicInfoBean goes to onData with the request id, and any failure goes to onError3
 * with that id.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelBasicInfoBean;

//订单填写页
class BasicInfoCallback extends SimpleResponseCallback<HotelBasicInfoBean> {
    final HotelOrderModel3 model;
    BasicInfoCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelBasicInfoBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
