package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainWarnMessage;

import callback.SimpleResponseCallback;

class TrainWarnCallback extends SimpleResponseCallback<TrainWarnMessage> {
    final TrainListModel model;

    @Override
    public void onError(Exception e, int code, String msg) {
        model.handleError(e, msg);
        model.view.onError3(code);
    }

    @Override
    public void onSuccess(TrainWarnMessage response, int code) {
        // hasError is called with true here, and a true result gives onData with code 2 rather than
        // onError3.
        boolean error = model.hasError(response, true);
        if (error){
            model.view.onData(response, 2);

        }else {
            model.view.onData(response, code);
        }
    }

    TrainWarnCallback(TrainListModel model) {
        this.model = model;
    }
}
