/*
 * Number-entry action for a Template row that works with an RTSAmountCNYDialog, following each
 * text change and taking the submitted value as a string. Unlike the amount actions it holds no
 * IAction. Between the calls it keeps the row, its FromBody, the Message, and the ints count and
 * index.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

public class InputNumberPublicAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnTextSubmitListener {

    @Override
    protected native boolean convert(Template template, int position, int index);

    @Override
    public native void action(Message msg);

    private Template template;
    private Message message;
    private int count;
    private FromBody fromBody;
    private int index;

    @Override
    public native void onTextChange(CharSequence charSequence, CharSequence newText);

    @Override
    public native void onTextSubmit(String price);
}
