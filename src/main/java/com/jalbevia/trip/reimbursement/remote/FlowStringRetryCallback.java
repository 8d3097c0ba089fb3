/*
 * Routes a text answer to the owning ReimbursementFlowRemote's callback, with the same checks as
 * FlowStringCheckCallback.
 */
package com.jalbevia.trip.reimbursement.remote;

import callback.SimpleResponseCallback;

class FlowStringRetryCallback extends SimpleResponseCallback<String> {
    final ReimbursementFlowRemote remote;
    @Override
    public void onError(Exception e, int requestCode, String statusCodeName) {
        remote.handleError(e, statusCodeName);
        remote.callback.onFailure(requestCode, 3);
    }
    @Override
    public void onSuccess(String result, int requestCode) {
        // The text is checked with checkError(result, false); a flagged result means code 2, and
        // an exception means code 3.
        if (!remote.checkError(result, false)) {
            remote.callback.onSuccess(result, requestCode);
        } else {
            remote.callback.onFailure(requestCode, 2);
        }
    }

    FlowStringRetryCallback(ReimbursementFlowRemote paramReimbursementFlowRemote) { this.remote = paramReimbursementFlowRemote; }
}
