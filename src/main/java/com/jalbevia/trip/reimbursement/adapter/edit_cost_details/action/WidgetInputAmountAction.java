/*
 * Amount-entry action for a Template row working with an RTSAmountCNYDialog. It takes text changes
 * and a submitted amount as a double. Between action and those callbacks it keeps the row, its
 * FromBody and an index in fields.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

public class WidgetInputAmountAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnAmountSubmitListener {

    @Override
    protected native boolean convert(Template template, int position, int index);

    @Override
    public native void action(Message msg);

    private Template template;
    private FromBody fromBody;
    private int index;

    @Override
    public native void onTextChange(CharSequence charSequence, CharSequence newText);

    /**
     * The submitted amount arrives as a double, already parsed.
     */
    @Override
    public native void onAmountSubmit(double amount);
}
