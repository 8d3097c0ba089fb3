/*
 * Project-picking action for a Template row that also takes the chosen ComponentOptions itself,
 * keeping the row in the template field between the message and the pick.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;

import listener.OptionSelectListener;

public class SelectViewProjectAction extends BaseAction<Template> implements OptionSelectListener {
    @Override
    public native void action(Message message);

    @Override
    public native void onOptionSelected(ComponentOptions componentOptions);

    private Template template;
}
