/*
 * Turns the change-eligibility response into a single view call. A bean flagged by
 * model.checkError is reported as onError3 under the same code, as a transport failure is. Only an
 * unflagged bean reaches onData.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainModifyBean;

import callback.SimpleResponseCallback;

class ModifyCallback extends SimpleResponseCallback<TrainModifyBean> {

    ModifyCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(TrainModifyBean t, int code) {
        if (model.checkError(t, false)) {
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
