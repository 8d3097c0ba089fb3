/*
 * Action over Template rows whose only method, action, is native. ShareIdTypeToken keeps a
 * reference back to it.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ApportionrViewAction extends BaseAction<Template> {

    @Override
    public native void action(Message msg);
}
