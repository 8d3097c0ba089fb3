package com.jalbevia.trip.train.model;

import android.content.Context;

import app.callback.ResultListener;

/**
 * The waiting-list order requests for screens that take their answers as a ResultListener.
 */
public class TrainCandidateOrderPresenter extends OrderModel {

    public TrainCandidateOrderPresenter(Context context, ResultListener listener) {
        super(context, forward(listener));
    }
}
