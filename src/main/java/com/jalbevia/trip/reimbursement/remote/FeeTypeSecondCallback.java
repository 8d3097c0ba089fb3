/*
 * Routes the SecondFeeTypeBean answer of both second-level loads in FeeTypeRemote,
 * requestSecondFeeTypes under code 2 and loadSecondLevel under code 3, to that remote's callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import callback.SimpleResponseCallback;

class FeeTypeSecondCallback extends SimpleResponseCallback<SecondFeeTypeBean> {
    final FeeTypeRemote remote;

    FeeTypeSecondCallback(FeeTypeRemote feeTypeRemote) {
        this.remote = feeTypeRemote;
    }

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(SecondFeeTypeBean paramSecondFeeTypeBean, int paramInt) {
        // Both loads share this class and bean type, so the callback tells them apart only by the
        // request code passed through here.
        if (this.remote.hasError(paramSecondFeeTypeBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramSecondFeeTypeBean, paramInt);
        }
    }
}
