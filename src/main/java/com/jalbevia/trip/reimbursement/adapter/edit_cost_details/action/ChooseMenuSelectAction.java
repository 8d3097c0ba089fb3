/*
 * Action over Template rows with native action and native j, which takes a row and a menu index.
 * ComponentOptionsListener holds a reference back to it.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ChooseMenuSelectAction extends BaseAction<Template> {

    private Template template;

    @Override
    public native void action(Message msg);

    private native void j(Template template, int menuIndex);
}
