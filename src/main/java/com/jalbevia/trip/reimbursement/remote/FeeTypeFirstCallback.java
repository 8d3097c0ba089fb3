/*
 * Routes the FirstFeeTypeBean answer of loadFirstLevel, code 5, to the owning FeeTypeRemote's
 * callback, passing the request code through unchanged.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;

import callback.SimpleResponseCallback;

class FeeTypeFirstCallback extends SimpleResponseCallback<FirstFeeTypeBean> {
    final FeeTypeRemote remote;

    FeeTypeFirstCallback(FeeTypeRemote feeTypeRemote) {
        this.remote = feeTypeRemote;
    }

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        // Errors reach the callback as code 3 once handleError has run with the message string.
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(FirstFeeTypeBean paramFirstFeeTypeBean, int paramInt) {
        // A bean flagged by hasError is not forwarded and becomes code 2.
        if (this.remote.hasError(paramFirstFeeTypeBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramFirstFeeTypeBean, paramInt);
        }
    }
}
