/*
 * Passes the travel-standard list response on to the model's view. When model.checkError flags the
 * bean, it is still delivered through onData, but under the fixed code 8, which
 * requestStandardList also sends with. Transport failures go to onError3.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.StandardListBean;

import callback.SimpleResponseCallback;

class StandardListCallback extends SimpleResponseCallback<StandardListBean> {

    StandardListCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(StandardListBean standardListBean, int code) {
        if (model.checkError(standardListBean, false)) {
            model.view.onData(standardListBean, 8);
        } else {
            model.view.onData(standardListBean, code);
        }
    }

    @Override
    public void onError(Exception e, int code, String s) {
        model.view.onError3(code);
    }
}
