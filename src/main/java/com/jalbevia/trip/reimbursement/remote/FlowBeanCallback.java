/*
 * Routes the BaseBean answers of ReimbursementFlowRemote's read-status update, code 2, and opinion
 * delete, code 8, to that remote's callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

class FlowBeanCallback extends SimpleResponseCallback<BaseBean> {
    final ReimbursementFlowRemote remote;
    @Override
    public void onError(Exception e, int requestCode, String statusCodeName) {
        remote.handleError(e, statusCodeName);
        remote.callback.onFailure(requestCode, 3);
    }
    @Override
    public void onSuccess(BaseBean result, int requestCode) {
        // checkError is called with true here; a bean it flags becomes failure code 2, and any
        // other bean is delivered.
        if (!remote.checkError(result, true)) {
            remote.callback.onSuccess(result, requestCode);
        } else {
            remote.callback.onFailure(requestCode, 2);
        }
    }

    FlowBeanCallback(ReimbursementFlowRemote paramReimbursementFlowRemote) { this.remote = paramReimbursementFlowRemote; }
}
