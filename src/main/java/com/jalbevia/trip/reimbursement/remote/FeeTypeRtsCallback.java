/*
 * Routes the RTSCreateBean answer that fetchFeeDetail gets when it creates a reimbursement, code
 * 7, to the owning FeeTypeRemote's callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;

import callback.SimpleResponseCallback;

class FeeTypeRtsCallback extends SimpleResponseCallback<RTSCreateBean> {
    final FeeTypeRemote remote;
    FeeTypeRtsCallback(FeeTypeRemote feeTypeRemote) { this.remote = feeTypeRemote;
    }
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        // handleError runs first, and then failure code 3 goes to the callback.
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(RTSCreateBean paramRTSCreateBean, int paramInt) {
        // Only a bean that hasError leaves unflagged is delivered; a flagged one yields code 2.
        if (this.remote.hasError(paramRTSCreateBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramRTSCreateBean, paramInt);
        }
    }
}
