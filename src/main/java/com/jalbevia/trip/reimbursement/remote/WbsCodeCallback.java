package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.WbsCodeBean;

import callback.SimpleResponseCallback;

/**
 * When hasError(o) returns false the codes are shown, otherwise state 2. Errors run handleError(e, s) before state
 * 3.
 */
class WbsCodeCallback extends SimpleResponseCallback<WbsCodeBean> {
    final WbsModel model;

    WbsCodeCallback(WbsModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(WbsCodeBean o, int i) {
            if (!model.hasError(o)) {
                model.callback.onSuccess(o,i);
            } else {
                model.callback.onFailure(i,2);
            }
    }

    @Override
    public void onError(Exception e, int i, String s) {
        model.handleError(e,s);
        model.callback.onFailure(i,3);
    }
}
