package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.PassengerDetailBean;

import callback.SimpleResponseCallback;

/**
 * Passenger detail handler. Failures go through handleError before onError3, and a true hasError result also ends
 * in onError3.
 */
class PassengerDetailCallback extends SimpleResponseCallback<PassengerDetailBean> {
    final PassengerModel model;
    @Override
    public void onError(Exception e, int code, String msg) {
        model.handleError(e, msg);
        model.view.onError3(code);
    }

    @Override
    public void onSuccess(PassengerDetailBean response, int code) {
        boolean error = model.hasError(response, true);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }


    PassengerDetailCallback(PassengerModel model) {
        this.model = model;
    }
}
