/*
 * Routes a SecondFeeTypeSearchBean answer to the owning FeeTypeRemote's callback, with the same
 * outcomes as FeeTypeSearchCallback.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean;

import callback.SimpleResponseCallback;

class FeeTypeSearchStrictCallback extends SimpleResponseCallback<SecondFeeTypeSearchBean> {
    final FeeTypeRemote remote;

    FeeTypeSearchStrictCallback(FeeTypeRemote feeTypeRemote) {
        this.remote = feeTypeRemote;
    }

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        // Failure code 3 follows handleError for an answer that arrives through onError.
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(SecondFeeTypeSearchBean paramSecondFeeTypeSearchBean, int paramInt) {
        // Code 2 is reported whenever hasError flags the bean, and the bean is then not forwarded.
        if (this.remote.hasError(paramSecondFeeTypeSearchBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramSecondFeeTypeSearchBean, paramInt);
        }
    }
}
