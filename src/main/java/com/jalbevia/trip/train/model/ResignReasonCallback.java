/*
 * Reports a change-reason response to a TrainRefundModel's view. A bean flagged by
 * model.checkError becomes onError3 under the same code, exactly as a transport failure does. Only
 * an unflagged bean is delivered through onData.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainResignReasonBean;

import callback.SimpleResponseCallback;

class ResignReasonCallback extends SimpleResponseCallback<TrainResignReasonBean> {

    ResignReasonCallback(TrainRefundModel trainRefundModel) {
        model = trainRefundModel;
    }

    final TrainRefundModel model;

    @Override
    public void onSuccess(TrainResignReasonBean bean, int code) {
        if (model.checkError(bean, false)) {
            model.view.onError3(code);
        } else {
            model.view.onData(bean, code);
        }
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
