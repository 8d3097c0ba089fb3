/*
 * Routes a BaseBean answer to the owning RtsSubmitRemote's callback, checking it with
 * checkError(bean, false) rather than hasError.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

class RtsSubmitBaseCallback extends SimpleResponseCallback<BaseBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(BaseBean paramBaseBean, int paramInt) {
        // A flagged bean is dropped and the callback gets code 2, while exceptions give code 3
        // after handleError.
        if (this.remote.checkError(paramBaseBean, false)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramBaseBean, paramInt);
        }
    }

    RtsSubmitBaseCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
