package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

/**
 * Action over MainEntity rows. All its work happens in action.
 */
public class ChooseInnerOrderAction extends BaseAction<MainEntity> {

    @Override
    public native void action(Message msg);
}
