/*
 * Routes the text answer of saveOpinions, code 7, which carries the saved opinion list, to the
 * owning ReimbursementFlowRemote's callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import callback.SimpleResponseCallback;

class FlowStringStrictCallback extends SimpleResponseCallback<String> {
    final ReimbursementFlowRemote remote;
    @Override
    public void onError(Exception e, int requestCode, String statusCodeName) {
        remote.handleError(e, statusCodeName);
        remote.callback.onFailure(requestCode, 3);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Unlike FlowStringCheckCallback, this class passes true to checkError; a flagged result
        // becomes code 2 and is not forwarded.
        if (!remote.checkError(result, true)) {
            remote.callback.onSuccess(result, requestCode);
        } else {
            remote.callback.onFailure(requestCode, 2);
        }
    }

    FlowStringStrictCallback(ReimbursementFlowRemote paramReimbursementFlowRemote) { this.remote = paramReimbursementFlowRemote; }
}
