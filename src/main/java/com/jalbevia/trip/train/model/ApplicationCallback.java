/*
 * Passes the application-detail response on to the model's view. When model.checkError flags the
 * bean, the bean still goes to onData, but under the fixed result code 2 instead of the code it
 * arrived with. Transport failures go to onError3.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainApplicationBean;

import callback.SimpleResponseCallback;

class ApplicationCallback extends SimpleResponseCallback<TrainApplicationBean> {

    ApplicationCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(TrainApplicationBean t, int code) {
        if (model.checkError(t, false)) {
            model.view.onData(t, 2);
        } else {
            model.view.onData(t, code);
        }
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
