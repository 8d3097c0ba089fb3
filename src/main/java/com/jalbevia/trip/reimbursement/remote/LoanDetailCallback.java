/*
 * Passes a loan detail to the RelationLoanModel callback when hasError clears it, and reports
 * state 2 when it does not. Errors run handleError first and then state 3.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.LoanDetailBean;

import callback.SimpleResponseCallback;

class LoanDetailCallback extends SimpleResponseCallback<LoanDetailBean> {
    final RelationLoanModel model;

    LoanDetailCallback(RelationLoanModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(LoanDetailBean o, int i) {
            if (!model.hasError(o)) {
                model.callback.onSuccess(o,i);
            } else {
                model.callback.onFailure(i,2);
            }
    }

    @Override
    public void onError(Exception e, int i, String s) {
        model.handleError(e,s);
        model.callback.onFailure(i,3);
    }
}
