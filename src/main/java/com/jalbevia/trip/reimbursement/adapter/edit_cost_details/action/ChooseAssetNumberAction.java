package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * Action over Template rows (the asset-number row). All its work happens in action.
 */
public class ChooseAssetNumberAction extends BaseAction<Template> {

    /**
     * Opens the asset-number picker for the row in msg.obj, allowing as many picks as the row's
     * options limit; the pick comes back to the cost editor under request code 4101 as the row's
     * FromBody in the "data" extra.
     */
    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.jalbevia.trip.reimbursement.activity.ChooseAssetNumberActivity");
        intent.putExtra("data", template.getFromBody());
        intent.putExtra("maxCount", Math.max(1, template.getOptionsLimit()));
        ((Activity) getContext()).startActivityForResult(intent, 4101);
    }
}
