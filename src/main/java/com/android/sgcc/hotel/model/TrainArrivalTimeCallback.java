/*
 * Receives the order form's train arrival-time reply, parsed as HotelTrainArrivalTimeBean, for a
 * HotelOrderModel3 kept in a final field; both of its handlers are native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelTrainArrivalTimeBean;

//订单填写页
class TrainArrivalTimeCallback extends SimpleResponseCallback<HotelTrainArrivalTimeBean> {
    final HotelOrderModel3 model;
    TrainArrivalTimeCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelTrainArrivalTimeBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
