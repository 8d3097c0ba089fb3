/*
 * Action over Template rows whose only method, action, is native. It keeps a Template field that
 * only native code uses.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ChooseDateAction extends BaseAction<Template> {

    private Template template;

    @Override
    public native void action(Message msg);
}
