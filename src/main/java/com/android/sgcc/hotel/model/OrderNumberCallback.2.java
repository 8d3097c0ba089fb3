package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelOrderNumberBean;

//订单填写页
class OrderNumberCallback extends SimpleResponseCallback<HotelOrderNumberBean> {
    /**
     * Final, so order number responses always go through the same order model instance.
     */
    final HotelOrderModel3 model;
    OrderNumberCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelOrderNumberBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
