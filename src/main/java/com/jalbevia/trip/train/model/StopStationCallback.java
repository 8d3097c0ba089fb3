package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainStopStationBean;

import callback.SimpleResponseCallback;

/**
 * Stop station handler using hasError; errors and true results both go to onError3 without calling handleError.
 */
class StopStationCallback extends SimpleResponseCallback<TrainStopStationBean> {
    final OrderModel model;

    @Override
    public void onSuccess(TrainStopStationBean response, int code) {
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }

    StopStationCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
