/*
 * Routes a MessageBean answer to the owning RtsSubmitRemote's callback, checking it with
 * checkError(bean, true).
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.MessageBean;

import callback.SimpleResponseCallback;

class RtsSubmitMessageCallback extends SimpleResponseCallback<MessageBean> {
    final RtsSubmitRemote remote;
    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }
    @Override
    public void onSuccess(MessageBean paramMessageBean, int paramInt) {
        // The true flag differs from the false that RtsSubmitBaseCallback passes; in both, a
        // flagged bean becomes code 2 and is not forwarded.
        if (this.remote.checkError(paramMessageBean, true)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramMessageBean, paramInt);
        }
    }

    RtsSubmitMessageCallback(RtsSubmitRemote paramRtsSubmitRemote) { this.remote = paramRtsSubmitRemote; }
}
