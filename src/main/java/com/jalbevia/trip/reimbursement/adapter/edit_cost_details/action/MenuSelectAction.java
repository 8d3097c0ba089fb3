/*
 * Template-row action that defines only its message handling; MenuOptionSelectListener holds a
 * reference back to it.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class MenuSelectAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

}
