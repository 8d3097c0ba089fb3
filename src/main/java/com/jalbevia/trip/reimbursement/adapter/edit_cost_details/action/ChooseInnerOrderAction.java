package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

/**
 * Action over MainEntity rows. All its work happens in action.
 */
public class ChooseInnerOrderAction extends BaseAction<MainEntity> {

    /**
     * Opens the inner order picker for the row in message.obj; the pick comes back to the cost editor under
     * request code 4101 as the row's FromBody in the "data" extra.
     */
    @Override
    public void action(Message message) {
        Template template = (Template) message.obj;
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.jalbevia.trip.reimbursement.activity.ChooseInnerOrderActivity");
        intent.putExtra("data", template.getFromBody());
        ((Activity) getContext()).startActivityForResult(intent, 4101);
    }
}
