package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Bundle;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;

public class EditBillDetailsAction extends BaseAction implements BaseDialogFragment.ResultListener {
    @Override
    public native void action(Message message);

    /**
     * Request code for this action, 5 by default. onDialogResult's parameter of the same name
     * hides this field inside that method.
     */
    int requestCode = 5;

    @Override
    public native void onDialogResult(int requestCode, int resultCode, Bundle data);
}
