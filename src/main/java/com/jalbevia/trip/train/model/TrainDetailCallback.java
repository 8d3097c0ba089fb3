package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainDetailBean;

import callback.SimpleResponseCallback;

class TrainDetailCallback extends SimpleResponseCallback<TrainDetailBean> {
    final TicketQueryModel model;

    @Override
    public void onSuccess(TrainDetailBean response, int code) {
        boolean error = model.hasError(response, false);
        if (error) {
            // A true hasError result still reaches onData, but with code 3 instead of the server code;
            // only request failures give onError3.
            model.view.onData(response, 3);

        } else {
            model.view.onData(response, code);
        }
    }

    TrainDetailCallback(TicketQueryModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
