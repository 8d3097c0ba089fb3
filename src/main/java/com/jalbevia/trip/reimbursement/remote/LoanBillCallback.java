package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.LoanBillBean;

import callback.SimpleResponseCallback;

/**
 * When hasError(o) returns false the bill is shown, otherwise state 2. Errors run handleError(e, s) and then state
 * 3.
 */
class LoanBillCallback extends SimpleResponseCallback<LoanBillBean> {
    final RelationLoanModel model;

    LoanBillCallback(RelationLoanModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(LoanBillBean o, int i) {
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
