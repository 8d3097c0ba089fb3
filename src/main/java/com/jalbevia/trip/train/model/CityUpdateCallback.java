/*
 * Passes the station-version response on to the model's view through onData, but only when
 * model.checkError does not flag it. A flagged bean produces no view call at all, and transport
 * failures go to onError3.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.CityUpdateBean;

import callback.SimpleResponseCallback;

class CityUpdateCallback extends SimpleResponseCallback<CityUpdateBean> {

    CityUpdateCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(CityUpdateBean cityUpdateBean, int i) {
        if (!model.checkError(cityUpdateBean, false)) {
            model.view.onData(cityUpdateBean, i);
        }
    }

    @Override
    public void onError(Exception e, int code, String errMsg) {
        model.view.onError3(code);
    }
}
