package com.jalbevia.trip.reimbursement.remote;

import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;

import callback.SimpleResponseCallback;

/**
 * Turns responses into callback state codes: 1, 2 or 3, or showData.
 */
class ApplicationFormCallback extends SimpleResponseCallback<ApplicationFormBean> {
    final ApplicationFormModel model;

    ApplicationFormCallback(ApplicationFormModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(ApplicationFormBean o, int i) {
        // Null checks run outward-in, so getTotalSize() is read only once data and list are both
        // non-null.
        if (!model.b(o)) {
            if (o.getData() == null || o.getData().getList() == null)
                model.callback.setState(i, 2);
            else if (o.getData().getTotalSize() == 0)
                model.callback.setState(i, 1);
            else
                model.callback.showData(o, i);
        } else {
            model.callback.setState(i, 2);
        }

    }

    @Override
    public void onError(Exception e, int i, String s) {
        // a(e, s) runs before state 3 is set.
        model.a(e, s);
        model.callback.setState(i, 3);
    }
}
