/*
 * Routes an RTSCreateBean answer to the owning RtsSubmitRemote's callback, with the same hasError
 * check as RtsSubmitCreateCallback.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;

import callback.SimpleResponseCallback;

class RtsSubmitCreateStrictCallback extends SimpleResponseCallback<RTSCreateBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(RTSCreateBean paramRTSCreateBean, int paramInt) {
        // Flagged beans are not forwarded and the callback receives code 2; the onError path gives
        // code 3 after handleError.
        if (this.remote.hasError(paramRTSCreateBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramRTSCreateBean, paramInt);
        }
    }

    RtsSubmitCreateStrictCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
