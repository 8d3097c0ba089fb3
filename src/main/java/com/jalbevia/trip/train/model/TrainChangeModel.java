package com.jalbevia.trip.train.model;

import android.content.Context;

import app.callback.ResultListener;

/**
 * The ticket queries (remaining tickets, train details, silent coaches) for screens that take their
 * answers as a ResultListener.
 */
public class TrainChangeModel extends TicketQueryModel {

    public TrainChangeModel(Context context, ResultListener listener) {
        super(context, forward(listener));
    }
}
