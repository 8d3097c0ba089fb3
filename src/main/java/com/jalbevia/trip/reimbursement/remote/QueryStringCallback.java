/*
 * Routes the text answer of submitApprove, code 1, to the owning ReimbursementQueryRemote's
 * callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import callback.SimpleResponseCallback;

class QueryStringCallback extends SimpleResponseCallback<String> {

    final ReimbursementQueryRemote remote;

    @Override
    public void onError(Exception e, int statusCode, String messageCode) {
        remote.handleError(e, messageCode);
        remote.callback.onFailure(statusCode, 3);
    }

    @Override
    public void onSuccess(String result, int statusCode) {
        // Text flagged by hasError becomes failure code 2, while exceptions become code 3 after
        // handleError.
        if (!remote.hasError(result)) {
            remote.callback.onSuccess(result, statusCode);
        } else {
            remote.callback.onFailure(statusCode, 2);
        }
    }

    QueryStringCallback(ReimbursementQueryRemote remote) {
        this.remote = remote;
    }
}
