/*
 * Routes the SecondFeeTypeSearchBean answer of searchByKeyword, code 4, to the owning
 * FeeTypeRemote's callback. Exceptions become failure code 3 after handleError, beans flagged by
 * hasError become code 2, and any other bean is delivered with its code.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeSearchBean;

import callback.SimpleResponseCallback;

class FeeTypeSearchCallback extends SimpleResponseCallback<SecondFeeTypeSearchBean> {
    final FeeTypeRemote remote;
    FeeTypeSearchCallback(FeeTypeRemote feeTypeRemote) { this.remote = feeTypeRemote;
    }
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(SecondFeeTypeSearchBean paramSecondFeeTypeSearchBean, int paramInt) {
        if (this.remote.hasError(paramSecondFeeTypeSearchBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramSecondFeeTypeSearchBean, paramInt);
        }
    }
}
