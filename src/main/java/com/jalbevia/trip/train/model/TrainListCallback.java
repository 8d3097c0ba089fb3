package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainListResBean;

import callback.SimpleResponseCallback;

class TrainListCallback extends SimpleResponseCallback<TrainListResBean> {
    final TrainListModel model;

    @Override
    public void onSuccess(TrainListResBean response, int code) {
        // A true hasError result still goes to onData, flagged with code -1 instead of the server code.
        boolean error = model.hasError(response, false);
        if (error){
            model.view.onData(response, -1);

        }else {
            model.view.onData(response, code);
        }
    }

    TrainListCallback(TrainListModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
