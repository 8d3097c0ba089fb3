/*
 * Tax-related Template-row action that defines only message handling and convert, the test of a
 * row against a position and an index.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

public class IndividualIncomeAllTaxAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

    @Override
    protected native boolean convert(Template template, int position, int index);
}
