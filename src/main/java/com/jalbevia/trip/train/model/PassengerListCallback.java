/*
 * Hands the passenger list result from loadPassengers to the view. hasError with true shows any
 * server message and turns a failed status into onError3, while transport failures are logged by
 * handleError first.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.PassengerListBean;

import callback.SimpleResponseCallback;

/**
 * Passenger list handler. On failure the optional passengerListener gets isOffline() and the code before
 * the view gets onError3.
 */
class PassengerListCallback extends SimpleResponseCallback<PassengerListBean> {
    final PassengerModel model;
    @Override
    public void onError(Exception e, int code, String msg) {
        model.handleError(e, msg);
        if (model.passengerListener != null) {
            // isOffline is read when the failure arrives, so the listener learns whether the
            // network is down at that moment.
            model.passengerListener.onStateChanged2(model.isOffline(), code);
        }
        model.view.onError3(code);
    }

    @Override
    public void onSuccess(PassengerListBean response, int code) {
        boolean error = model.hasError(response, true);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }


    PassengerListCallback(PassengerModel model) {
        this.model = model;
    }
}
