package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;

import callback.SimpleResponseCallback;

/**
 * Shows order details when hasError(o) returns false and sets state 2 otherwise. Errors run handleError(e, s), then
 * state 3.
 */
class PurchaseCallback extends SimpleResponseCallback<OrderDetailsData> {
    final PurchaseModel model;

    PurchaseCallback(PurchaseModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(OrderDetailsData o, int i) {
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
