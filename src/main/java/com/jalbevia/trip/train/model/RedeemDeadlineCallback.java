package com.jalbevia.trip.train.model;

import android.os.Bundle;

import callback.SimpleResponseCallback;

class RedeemDeadlineCallback extends SimpleResponseCallback<String> {
    final OrderModel model;
    final int deadLineCode;
    final String deadLineDesc;

    @Override
    public void onSuccess(String response, int code) {
        // The Bundle is built only after onData, and only when hasError returns false, so neither an
        // error result nor a failed request ever reaches redeemListener.
        boolean error = model.hasError(response);
        if (error){
            model.view.onError3(code);
            return;
        }
        model.view.onData(response, code);

        Bundle bundle = new Bundle();
        // Both values come from the constructor, not from the response.
        bundle.putInt("redeemDeadLineCode", deadLineCode);
        bundle.putString("redeemDeadLineDesc", deadLineDesc);
        if (model.redeemListener != null) {
            model.redeemListener.onResult(bundle);
        }
    }

    RedeemDeadlineCallback(OrderModel model, int deadLineCode, String deadLineDesc) {
        this.model = model;
        this.deadLineCode = deadLineCode;
        this.deadLineDesc = deadLineDesc;
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
