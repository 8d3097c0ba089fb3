package com.jalbevia.trip.train.model;

import android.content.Context;

import callback.DataCallback;

import listener.BundleListener;

public class OrderModel extends TrainBaseModel {
    /**
     * Optional; RedeemDeadlineCallback checks it for null and hands it a Bundle after a successful
     * response.
     */
    BundleListener redeemListener;

    public OrderModel(Context context, DataCallback view) {
        super(context, view);
    }

    public native void l(int refundType, String orderNum);
    public native void m(String orderNum);
    public native void n(String orderNum);
    public native void o(long orderTraId);
    public native void p(String orderNum, long createTime);
    public native void q(String orderNum);
    public native void r(BundleListener listener);
    public native void s(String orderId);

    public native void t(String orderNum, int trainRefundType, String backTicketPrice);
}
