package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

/**
 * String response checked with hasError; only a false result reaches onData, anything else reports the
 * code.
 */
class DescriptionCallback extends SimpleResponseCallback<String> {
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

    DescriptionCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
