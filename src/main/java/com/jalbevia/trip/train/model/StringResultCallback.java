/*
 * Delivers a raw text reply to a TrainRefundModel's view. Text that model.isInvalidResult rejects
 * is reported through onError3 under the same code, as a transport failure is. Any other text goes
 * to onData.
 */
package com.jalbevia.trip.train.model;

import callback.SimpleResponseCallback;

class StringResultCallback extends SimpleResponseCallback<String> {

    StringResultCallback(TrainRefundModel trainRefundModel) {
        model = trainRefundModel;
    }

    final TrainRefundModel model;

    @Override
    public void onSuccess(String t, int code) {
        if (model.isInvalidResult(t)) {
            model.view.onError3(code);
        } else {
            model.view.onData(t, code);
        }
    }

    @Override
    public void onError(Exception e, int code, String errMsg) {
        model.view.onError3(code);
    }
}
