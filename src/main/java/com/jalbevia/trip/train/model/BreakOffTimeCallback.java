package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainTimeBreakOffBean;

import callback.SimpleResponseCallback;

class BreakOffTimeCallback extends SimpleResponseCallback<TrainTimeBreakOffBean> {
    final OrderModel model;

    @Override
    public void onSuccess(TrainTimeBreakOffBean response, int code) {
        // These order callbacks check with the one-argument hasError; a true result sends onError3 and skips
        // onData.
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }

    BreakOffTimeCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
