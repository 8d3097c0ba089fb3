package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * Starts with no body and the first index selected.
 */
public class ChooseCarLicensePlateAction extends BaseAction<MainEntity> {

    private FromBody body = null;
    int selectedIndex = 0;

    /**
     * Opens the car plate picker for the row in msg.obj with the cars it holds; the pick comes back
     * to the cost editor under request code 4101 as the row's FromBody in the "data" extra. The
     * row's option limit caps how many cars may be picked (one when it gives none).
     */
    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        body = template.getFromBody();
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.jalbevia.trip.reimbursement.activity.ChooseCarLicensePlateActivity");
        intent.putExtra("data", body);
        intent.putExtra("costId", getArguments() == null ? null : getArguments().getString("editCostId"));
        intent.putExtra("maxCount", template.optionsLimit > 0 ? template.optionsLimit : 1);
        ((Activity) getContext()).startActivityForResult(intent, 4101);
    }
}
