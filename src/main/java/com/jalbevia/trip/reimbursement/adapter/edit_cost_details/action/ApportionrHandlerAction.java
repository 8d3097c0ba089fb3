package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import app.reimburse.ReimburseSession;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * Action over Template rows. All its work happens in action.
 */
public class ApportionrHandlerAction extends BaseAction<Template> {

    /**
     * Opens the manual apportion screen for the row in msg.obj with the line's fee type and
     * company; the saved apportionment comes back to the cost editor under request code 4113.
     */
    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        ReimburseSession session = ReimburseSession.getInstance();
        Integer companyId = session.getCompany() == null ? null : session.getCompany().getCompanyId();
        Intent intent = new Intent();
        intent.setClassName(getContext(), "com.jalbevia.trip.reimbursement.activity.EditHandleApportionDetailsActivity");
        intent.putExtra("template", template);
        intent.putExtra("HandleId", session.getErrorText());
        intent.putExtra("costTypeCode", session.getListCode());
        intent.putExtra("companyId", companyId == null ? "" : companyId.toString());
        intent.putExtra("deptCode", session.getProfitCenter2());
        ((Activity) getContext()).startActivityForResult(intent, 4113);
    }
}
