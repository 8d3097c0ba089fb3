/*
 * Routes the BaseBean answer of FeeTypeRemote's collect toggle, request code 6, to that remote's
 * callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

class FeeTypeBaseCallback extends SimpleResponseCallback<BaseBean> {
    final FeeTypeRemote remote;

    FeeTypeBaseCallback(FeeTypeRemote feeTypeRemote) {
        this.remote = feeTypeRemote;
    }

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        // handleError sees the exception and message first, and then the callback gets failure
        // code 3.
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(BaseBean paramBaseBean, int paramInt) {
        if (this.remote.hasError(paramBaseBean)) {
            // A bean flagged by hasError is dropped, and the callback receives only code 2.
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramBaseBean, paramInt);
        }
    }
}
