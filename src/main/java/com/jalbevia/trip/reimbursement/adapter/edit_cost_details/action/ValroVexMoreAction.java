package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * Raw BaseAction without a row type. All its work happens in action.
 */
public class ValroVexMoreAction extends BaseAction {

    /**
     * Opens the payee picker in multi-select mode (at most the row's options limit) for the row in
     * message.obj; the picks come back to the cost editor under request code 4101 as the row's
     * FromBody in the "data" extra.
     */
    @Override
    public void action(Message message) {
        Template template = (Template) message.obj;
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.jalbevia.trip.reimbursement.activity.ChoosePayerActivity");
        intent.putExtra("data", template.getFromBody());
        intent.putExtra("isMore", "多选");
        intent.putExtra("maxLen", template.getOptionsLimit());
        ((Activity) getContext()).startActivityForResult(intent, 4101);
    }
}
