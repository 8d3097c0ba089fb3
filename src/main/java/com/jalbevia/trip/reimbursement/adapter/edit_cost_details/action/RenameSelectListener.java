/*
 * Result listener holding a RenameSequenceHelper. Its onSuccess and onFailure are native, so how
 * outcomes reach the helper is not visible in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import listener.ResultListener;

class RenameSelectListener implements ResultListener {
    final RenameSequenceHelper helper;

    RenameSelectListener(RenameSequenceHelper helper) {
        this.helper = helper;
    }

    @Override
    public native void onSuccess(Object data, int position);

    @Override
    public native void onFailure(int position, Object data);
}
