package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean;

import callback.SimpleResponseCallback;

/**
 * Same state codes as PurchaseCallback, applied to purchase detail responses. Requires a model
 * built with ActivityInitializer.
 */
class PurchaseDetailCallback extends SimpleResponseCallback<PurchaseDetailBean> {
    final PurchaseModel model;

    PurchaseDetailCallback(PurchaseModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(PurchaseDetailBean o, int i) {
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
