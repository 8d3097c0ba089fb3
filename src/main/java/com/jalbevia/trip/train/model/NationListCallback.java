package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.NationListBean;

import callback.SimpleResponseCallback;

class NationListCallback extends SimpleResponseCallback<NationListBean> {
    final PassengerModel model;

    @Override
    public void onSuccess(NationListBean response, int code) {
        // A true hasError result is not an error here: the view still gets onData, but with code 4 in
        // place of the server code.
        boolean error = model.hasError(response, false);
        if (error){
            model.view.onData(response, 4);
            return;
        }
        model.view.onData(response, code);
    }

    NationListCallback(PassengerModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        // Failures skip handleError and only pass the code on.
        model.view.onError3(code);
    }
}
