package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

/**
 * String result checked with hasError; a true result and request failures both report only the code.
 */
class WaitingLevelCallback extends SimpleResponseCallback<String> {
    final TrainListModel model;

    @Override
    public void onSuccess(String response, int code) {
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);
    }

    WaitingLevelCallback(TrainListModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
