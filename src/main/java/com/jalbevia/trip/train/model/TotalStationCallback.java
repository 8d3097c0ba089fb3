/*
 * Hands the full station list to the model's view through onData, but only when model.checkError
 * does not flag the bean. A flagged bean and a failed request both end without any view call.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.TrainTotalStationBean;

import callback.SimpleResponseCallback;

class TotalStationCallback extends SimpleResponseCallback<TrainTotalStationBean> {

    TotalStationCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(TrainTotalStationBean totalStationBeans, int code) {
        if (!model.checkError(totalStationBeans, false)) {
            model.view.onData(totalStationBeans, code);
        }
    }

    @Override
    public void onError(Exception e, int i, String s) {
    }
}
