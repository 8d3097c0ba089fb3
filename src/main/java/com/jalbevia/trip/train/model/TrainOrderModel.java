package com.jalbevia.trip.train.model;

import android.content.Context;

import app.callback.ResultListener;

/**
 * The order requests (book, change, refund, order details, stop stations) for screens that take
 * their answers as a ResultListener.
 */
public class TrainOrderModel extends TrainRefundModel {

    public TrainOrderModel(Context context, ResultListener listener) {
        super(context, forward(listener));
    }
}
