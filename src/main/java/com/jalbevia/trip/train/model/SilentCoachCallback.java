package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.SilentCoachBean;

import callback.SimpleResponseCallback;

class SilentCoachCallback extends SimpleResponseCallback<SilentCoachBean> {
    final TicketQueryModel model;

    @Override
    public void onSuccess(SilentCoachBean response, int code) {
        // A true hasError result is still delivered through onData, with 3 in place of the server code so
        // the view can tell it apart.
        boolean error = model.hasError(response, false);
        if (error) {
            model.view.onData(response, 3);

        } else {
            model.view.onData(response, code);
        }
    }

    SilentCoachCallback(TicketQueryModel model) {
        this.model = model;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
