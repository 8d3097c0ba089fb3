/*
 * Payment-amount action for a Template row that works with an RTSAmountCNYDialog. It takes text
 * changes and a submitted amount given as a double named for the remaining payment. The row, its
 * FromBody and an index are kept in fields across those callbacks.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

public class PaymentAmountAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnAmountSubmitListener {

    @Override
    protected native boolean convert(Template template, int position, int index);

    @Override
    public native void action(Message msg);

    private FromBody fromBody;

    private Template template;
    private int index;

    @Override
    public native void onTextChange(CharSequence charSequence, CharSequence newText);

    /**
     * The amount arrives already parsed as a double, unlike the text-based submit callbacks.
     */
    @Override
    public native void onAmountSubmit(double payMoneyRemain);
}
