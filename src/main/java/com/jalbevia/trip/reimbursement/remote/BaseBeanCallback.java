package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

/**
 * Bound to ReimburSementListModel even though the response type is the generic BaseBean. Uses the
 * same state codes.
 */
class BaseBeanCallback extends SimpleResponseCallback<BaseBean> {
    final ReimburSementListModel model;

    BaseBeanCallback(ReimburSementListModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseBean o, int i) {
        if (!model.b(o)) {
            model.callback.showData(o,i);
        } else {
            model.callback.setState(i,2);
        }
    }

    @Override
    public void onError(Exception e, int i, String s) {
        model.a(e,s);
        model.callback.setState(i,3);
    }
}
