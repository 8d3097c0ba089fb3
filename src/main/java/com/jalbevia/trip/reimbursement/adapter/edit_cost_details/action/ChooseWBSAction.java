package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

/**
 * Action for a MainEntity row. All of its behaviour is in action().
 */
public class ChooseWBSAction extends BaseAction<MainEntity> {
    @Override
    public native void action(Message message);

}
