/*
 * Refreshes the whole adapter for every message it gets; the message's what, args and obj are
 * never read.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class NotifyDataSetAction extends BaseAction<Template> {
    @Override
    public void action(Message message) {
        notifyDataSetChanged();
    }
}
