package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelContactsBean;

//订单填写页
class ContactsCallback extends SimpleResponseCallback<HotelContactsBean> {
    /**
     * Final reference, so contact responses are handled against the model this callback was built
     * with.
     */
    final HotelOrderModel3 model;
    ContactsCallback(HotelOrderModel3 model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelContactsBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
