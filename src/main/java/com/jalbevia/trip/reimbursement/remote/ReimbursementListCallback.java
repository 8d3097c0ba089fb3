package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.ReimbursementListBean;

import callback.SimpleResponseCallback;

/**
 * Shows the list when hasError(o) returns false and sets state 2 otherwise. Errors run handleError(e, s) before
 * state 3.
 */
class ReimbursementListCallback extends SimpleResponseCallback<ReimbursementListBean> {
    final ReimburSementListModel model;

    ReimbursementListCallback(ReimburSementListModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(ReimbursementListBean o, int i) {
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
