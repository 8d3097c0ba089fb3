/*
 * Removes a cost record from the reimbursement session and copies the remaining records into the
 * cost-record row. action finds the bound row through getActionIdBindData and drops the record by
 * id. It then writes the session's list into the row's value and valueData as JSON, or clears both
 * when nothing is left, and refreshes the adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;
import app.reimburse.ReimburseSession;

import app.util2.JsonUtils;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class FeeCostDelAction extends BaseAction<Template> {
    @Override
    protected boolean convert(Template template, int position, int index) {
        // A row matches when its componentId equals the position argument; index is not read, and
        // a null row never matches.
        return template != null && template.getComponentId() == position;
    }

    private Template template;

    /**
     * Drops the cost record in the message's obj from the form: from the session, and from the
     * cost-record row's value that the form saves.
     */
    @Override
    public void action(Message message) {
        // The row is looked up before the removal, so updateCostBills writes into the row bound to
        // this action id.
        template = getActionIdBindData(getActionId());
        handleCostBill((CostBillBean) message.obj);
    }

    private void handleCostBill(CostBillBean costBillBean) {
        // A null obj skips the removal but still rewrites the row from the session, so the row is
        // brought back in line with it.
        if (costBillBean != null) ReimburseSession.getInstance().removeCostBill(costBillBean.getId());
        syncCostBills();
    }

    private void syncCostBills() {
        updateCostBills(ReimburseSession.getInstance().getCostBills());
        notifyDataSetChanged();
    }


    private void updateCostBills(List<CostBillBean> costBillBeans) {
        Template template1 = template;
        // With no bound row nothing is written, but the adapter is still refreshed by
        // syncCostBills.
        if (template1 != null) {
            FromBody fromBody = template1.getFromBody();
            // A null list and an empty list both set the row to empty text rather than to an empty
            // JSON array.
            if (costBillBeans != null && costBillBeans.size() > 0) {
                String result = JsonUtils.toJson3(costBillBeans);
                fromBody.setValue(result);
                fromBody.setValueData(result);
            } else {
                fromBody.setValue("");
                fromBody.setValueData("");
            }
        }

    }
}
