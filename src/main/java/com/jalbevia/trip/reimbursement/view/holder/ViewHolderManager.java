package com.jalbevia.trip.reimbursement.view.holder;

import com.jalbevia.trip.reimbursement.adapter.core.IViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder.BillHeadViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.ApportionHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.BillRecordViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.CarNumberViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.FeeRecordViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.InputViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.MuitlInputViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.PicUpViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.SelectMorePayeeViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.SelectViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.SelectViewProjectHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.ShowDataShowViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder.ShowDataViewHolder;
import com.jalbevia.trip.reimbursement.adapter.enclose_up.RTSEncloseFileUpViewHolder;
import com.jalbevia.trip.reimbursement.adapter.viewdetails.ApprovalFlowViewHolder;

/**
 * Holder管理工厂
 *
 * A template's style is its row kind: 1 text input, 2 amount input, 3 label and value, 4 and 1415
 * read-only label and value, 5 the form's cost records, 6 a cost's invoices, 7 its attachments, 8 its project (a WBS or an inner order), 9 its payees, 10 its cars (license plates), 11 its apportionment, 12 a value picked on a picker screen (the action of the row's component id: 100030 asset numbers), 13 the form's attachments (component 120011), 17 an invoice's picture, 103 the detail's approval flow (its nodes, its link to the record). Each call makes a new holder, since a holder keeps its own row view.
 */
public class ViewHolderManager {

    public static ViewHolderManager create() {
        return new ViewHolderManager();
    }

    public IViewHolder get(int type) {
        switch (type) {
            case 1:
                return new MuitlInputViewHolder();
            case 2:
                return new InputViewHolder();
            case 3:
                return new ShowDataViewHolder();
            case 4:
            case 1415:
                return new ShowDataShowViewHolder();
            case 5:
                return new FeeRecordViewHolder();
            case 6:
                return new BillRecordViewHolder();
            case 7:
                return new PicUpViewHolder();
            case 8:
                return new SelectViewProjectHolder();
            case 9:
                return new SelectMorePayeeViewHolder();
            case 10:
                return new CarNumberViewHolder();
            case 11:
                return new ApportionHolder();
            case 12:
                return new SelectViewHolder();
            case 13:
                return new RTSEncloseFileUpViewHolder();
            case 17:
                return new BillHeadViewHolder();
            case 103:
                return new ApprovalFlowViewHolder();
            default:
                return null;
        }
    }

}
