/*
 * Date-select callback that keeps an ApprovalReasonDialog in a public final field for its native
 * onSelected, which receives two untyped values.
 */
package com.jalbevia.trip.reimbursement.view;

import selector.DateSelectCallback;

public final class ResultCallbackWrapper implements DateSelectCallback {

    public final ApprovalReasonDialog callback;

    public ResultCallbackWrapper(ApprovalReasonDialog callback) {
        this.callback = callback;
    }

    @Override
    public final native void onSelected(Object first, Object second);
}
