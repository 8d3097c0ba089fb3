/*
 * Amount-entry action for a Template row that listens to an RTSAmountCNYDialog for text changes
 * and for a submitted price string. Between action and those callbacks it keeps the row and its
 * FromBody, the Message that started it, an IAction handler, and the ints count and index.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

public class InputAmountPublicAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnTextSubmitListener {

    @Override
    protected native boolean convert(Template template, int position, int index);

    @Override
    public native void action(Message msg);

    private Template template;
    private IAction actionHandler;
    private Message message;
    private int count;
    private FromBody fromBody;
    private int index;

    @Override
    public native void onTextChange(CharSequence charSequence, CharSequence newText);

    /**
     * Receives the submitted amount as a String named price.
     */
    @Override
    public native void onTextSubmit(String price);
}
