package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

/**
 * String response; hasError returning true or a failed request both give onError3 instead of onData.
 */
class TipCallback extends SimpleResponseCallback<String> {
    final OrderModel model;

    @Override
    public void onSuccess(String response, int code) {
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }

    TipCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
