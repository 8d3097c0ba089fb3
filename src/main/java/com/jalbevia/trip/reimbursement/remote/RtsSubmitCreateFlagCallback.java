/*
 * Routes an RTSCreateBean answer to the owning RtsSubmitRemote's callback, checked with
 * checkError(bean, false) instead of hasError.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;

import callback.SimpleResponseCallback;

class RtsSubmitCreateFlagCallback extends SimpleResponseCallback<RTSCreateBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(RTSCreateBean paramRTSCreateBean, int paramInt) {
        // A flagged bean becomes failure code 2, any other bean is delivered with its request
        // code, and exceptions give code 3.
        if (this.remote.checkError(paramRTSCreateBean, false)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramRTSCreateBean, paramInt);
        }
    }

    RtsSubmitCreateFlagCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
