/*
 * Action over Template rows whose action and convert methods are both native, so its row matching
 * and handling do not run in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class BillRecordViewDetailsAction extends BaseAction<Template> {

    @Override
    public native void action(Message msg);

    @Override
    protected native boolean convert(Template data, int position, int condition);
}
