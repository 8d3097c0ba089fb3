/*
 * Dialog result listener holding a RenameSequenceHelper. Its onResult is native, so how request
 * code, result code and bundle reach the helper is not visible in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Bundle;

import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;

class RenameDialogResultHandler implements BaseDialogFragment.ResultListener {
    final RenameSequenceHelper helper;

    RenameDialogResultHandler(RenameSequenceHelper helper) {
        this.helper = helper;
    }

    @Override
    public native void onResult(int requestCode, int resultCode, Bundle bundle);
}
