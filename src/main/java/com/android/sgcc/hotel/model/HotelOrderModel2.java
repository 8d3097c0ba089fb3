package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * 订单相关的请求
 */
public class HotelOrderModel2 extends HotelBaseModel {

    public native void refresh();

    public native void submitOrder();

    /**
     * The context and DataCallback are passed to HotelBaseModel. Every request method of this
     * class is native.
     */
    public HotelOrderModel2(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    public native void i(String orderNo, String type, String headName);

    public native void submitTrainOrder();

    public native void remind();

    public native void m();

    public native void n();

    public native void o();

    public native void p();

    public native void q();
}
