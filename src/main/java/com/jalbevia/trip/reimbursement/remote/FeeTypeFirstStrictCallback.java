/*
 * Routes the FirstFeeTypeBean answer of requestFeeTypes, code 1, to the owning FeeTypeRemote's
 * callback, handling it as FeeTypeFirstCallback does.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;

import callback.SimpleResponseCallback;

class FeeTypeFirstStrictCallback extends SimpleResponseCallback<FirstFeeTypeBean> {
    final FeeTypeRemote remote;

    FeeTypeFirstStrictCallback(FeeTypeRemote feeTypeRemote) {
        this.remote = feeTypeRemote;
    }

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(FirstFeeTypeBean paramFirstFeeTypeBean, int paramInt) {
        // hasError decides the outcome: a flagged bean becomes failure code 2 and is not passed
        // on, and any other bean goes to onSuccess with its code.
        if (this.remote.hasError(paramFirstFeeTypeBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramFirstFeeTypeBean, paramInt);
        }
    }
}
