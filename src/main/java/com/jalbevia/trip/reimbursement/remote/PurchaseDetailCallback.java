/*
 * Passes a purchase-order detail to the PurchaseModel callback when hasError clears it, and
 * reports state 2 when it does not. Errors run handleError and then report state 3.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean;

import callback.SimpleResponseCallback;

class PurchaseDetailCallback extends SimpleResponseCallback<PurchaseDetailBean> {
    final PurchaseModel model;

    PurchaseDetailCallback(PurchaseModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(PurchaseDetailBean o, int i) {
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
