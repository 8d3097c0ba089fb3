/*
 * Raw BaseAction whose only method, action, is native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;

public class ValroVexAction extends BaseAction {

    @Override
    public native void action(Message msg);
}
