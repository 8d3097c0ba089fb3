package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

/**
 * The response arrives as a raw String; a true hasError result gives onError3, otherwise the string goes
 * to onData.
 */
class ReasonCallback extends SimpleResponseCallback<String> {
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

    ReasonCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
