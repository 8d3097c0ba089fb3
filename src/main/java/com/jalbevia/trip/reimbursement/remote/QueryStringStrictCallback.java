/*
 * Routes the text answer of submitNodeApprove, code 3, to the owning ReimbursementQueryRemote's
 * callback.
 */
package com.jalbevia.trip.reimbursement.remote;

import callback.SimpleResponseCallback;

class QueryStringStrictCallback extends SimpleResponseCallback<String> {
    final ReimbursementQueryRemote remote;

    @Override
    public void onError(Exception paramException, int paramInt, String paramString) {
        this.remote.handleError(paramException, paramString);
        this.remote.callback.onFailure(paramInt, 3);
    }

    @Override
    public void onSuccess(String paramString, int paramInt) {
        // hasError decides the outcome: flagged text gives failure code 2 and is not forwarded,
        // and otherwise the text goes to onSuccess with its code.
        if (this.remote.hasError(paramString)) {
            this.remote.callback.onFailure(paramInt, 2);
        } else {
            this.remote.callback.onSuccess(paramString, paramInt);
        }
    }

    QueryStringStrictCallback(ReimbursementQueryRemote paramReimbursementQueryRemote) {
        this.remote = paramReimbursementQueryRemote;
    }
}
