package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainCandidateOrderDetailsBean;

import callback.SimpleResponseCallback;

/**
 * Failures here skip handleError and report only the code through onError3; a true hasError result is handled the
 * same way.
 */
class CandidateOrderDetailsCallback extends SimpleResponseCallback<TrainCandidateOrderDetailsBean> {
    final OrderModel model;

    @Override
    public void onSuccess(TrainCandidateOrderDetailsBean response, int code) {
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }

    CandidateOrderDetailsCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
