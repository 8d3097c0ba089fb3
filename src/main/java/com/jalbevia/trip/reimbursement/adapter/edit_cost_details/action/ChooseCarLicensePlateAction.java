package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

/**
 * Starts with no body and the first index selected.
 */
public class ChooseCarLicensePlateAction extends BaseAction<MainEntity> {

    private FromBody body = null;
    int selectedIndex = 0;

    @Override
    public native void action(Message msg);
}
