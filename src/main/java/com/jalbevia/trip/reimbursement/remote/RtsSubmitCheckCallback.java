/*
 * Routes a BaseBean answer to the owning RtsSubmitRemote's callback, checking it with hasError,
 * just as the save callback inside RtsSubmitRemote does.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

class RtsSubmitCheckCallback extends SimpleResponseCallback<BaseBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(BaseBean paramBaseBean, int paramInt) {
        // A bean flagged by hasError yields code 2, and the bean is not passed on.
        if (this.remote.hasError(paramBaseBean)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramBaseBean, paramInt);
        }
    }

    RtsSubmitCheckCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
