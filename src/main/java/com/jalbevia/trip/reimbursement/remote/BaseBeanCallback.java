/*
 * Passes a BaseBean answer to the model's callback when hasError clears it, and reports state 2
 * when it does not. Transport or parse errors go through handleError and then state 3.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

class BaseBeanCallback extends SimpleResponseCallback<BaseBean> {
    final ReimburSementListModel model;

    BaseBeanCallback(ReimburSementListModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseBean o, int i) {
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
