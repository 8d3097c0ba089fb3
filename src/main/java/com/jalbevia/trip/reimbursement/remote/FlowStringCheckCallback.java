/*
 * Routes the text answer of queryOpinions, code 6, to the owning ReimbursementFlowRemote's
 * callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import callback.SimpleResponseCallback;

class FlowStringCheckCallback extends SimpleResponseCallback<String> {
    final ReimbursementFlowRemote remote;
    @Override
    public void onError(Exception e, int requestCode, String statusCodeName) {
        remote.handleError(e, statusCodeName);
        remote.callback.onFailure(requestCode, 3);
    }
    @Override
    public void onSuccess(String result, int requestCode) {
        // checkError gets false for this text answer; a flagged result yields code 2, and
        // otherwise the text is delivered with its code.
        if (!remote.checkError(result, false)) {
            remote.callback.onSuccess(result, requestCode);
        } else {
            remote.callback.onFailure(requestCode, 2);
        }
    }

    FlowStringCheckCallback(ReimbursementFlowRemote paramReimbursementFlowRemote) { this.remote = paramReimbursementFlowRemote; }
}
