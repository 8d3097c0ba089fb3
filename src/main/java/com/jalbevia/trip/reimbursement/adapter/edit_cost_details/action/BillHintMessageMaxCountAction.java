package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.HintMessageDialog;

/**
 * Action over Template rows. All its work happens in action: it shows the text it is given (the
 * message's obj) in a hint dialog.
 */
public class BillHintMessageMaxCountAction extends BaseAction<Template> {

    @Override
    public void action(Message msg) {
        Bundle bundle = new Bundle();
        bundle.putString("message", String.valueOf(msg.obj));
        HintMessageDialog.newInstance().showDialog((FragmentActivity) getContext(), bundle, "");
    }
}
