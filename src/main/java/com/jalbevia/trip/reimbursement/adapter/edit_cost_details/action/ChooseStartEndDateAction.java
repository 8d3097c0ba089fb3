/*
 * Handles messages for a Template row and keeps the row it acts on in the template field.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ChooseStartEndDateAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

    private Template template;
}
