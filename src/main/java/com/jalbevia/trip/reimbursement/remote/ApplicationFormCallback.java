/*
 * Maps one application-form answer onto the model's ActivityInitializer, so the model must have
 * been built with the two-argument constructor.
 */
package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;

import callback.SimpleResponseCallback;

/**
 * Turns responses into callback state codes: 1, 2 or 3, or onSuccess.
 */
class ApplicationFormCallback extends SimpleResponseCallback<ApplicationFormBean> {
    final ApplicationFormModel model;

    ApplicationFormCallback(ApplicationFormModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(ApplicationFormBean o, int i) {
        // hasError also shows the server message and, on a session code, sends the logout event.
        if (!model.hasError(o)) {
            // The null checks come before getTotalSize so that a missing data or list gives state
            // 2. A total of 0 then gives state 1 (empty), not success.
            if (o.getData() == null || o.getData().getList() == null)
                model.callback.onFailure(i, 2);
            else if (o.getData().getTotalSize() == 0)
                model.callback.onFailure(i, 1);
            else
                model.callback.onSuccess(o, i);
        } else {
            model.callback.onFailure(i, 2);
        }

    }

    @Override
    public void onError(Exception e, int i, String s) {
        // handleError(e, s) runs before state 3 is set.
        model.handleError(e, s);
        model.callback.onFailure(i, 3);
    }
}
