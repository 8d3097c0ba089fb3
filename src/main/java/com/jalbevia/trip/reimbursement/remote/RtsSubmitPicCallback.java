/*
 * Routes the RTSPicBean answer of uploadPicture, keyed by the picture's upload id, to the owning
 * RtsSubmitRemote's callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.RTSPicBean;

import callback.SimpleResponseCallback;

class RtsSubmitPicCallback extends SimpleResponseCallback<RTSPicBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        // handleError is not called on this path; only failure code 3 reaches the callback, the
        // same code uploadPicture reports for a missing file.
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(RTSPicBean paramRTSPicBean, int paramInt) {
        if (this.remote.hasError(paramRTSPicBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramRTSPicBean, paramInt);
        }
    }

    RtsSubmitPicCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
