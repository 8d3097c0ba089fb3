package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

/**
 * Raw String result; a true hasError result or a transport failure both end in onError3 with the code.
 */
class NoticeCallback extends SimpleResponseCallback<String> {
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

    NoticeCallback(OrderModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
