/*
 * Action over Template rows whose action and convert are native, along with the helper i, which
 * takes a row's FromBody. None of its logic runs in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ApportionrAction extends BaseAction<Template> {

    @Override
    public native void action(Message msg);

    @Override
    protected native boolean convert(Template template, int pos, int condition);

    private native void i(FromBody body);
}
