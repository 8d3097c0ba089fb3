/*
 * Shows an approval flow as a vertical list of node-history entries, with an optional count line
 * and record link, and pops up submitter details on demand. The list adapter is created once in
 * the constructor, and each show method hands it a fresh node list. After showFlowHistory has
 * registered this holder with the adapter, a task-owner tap stores the submitter name, opens a
 * loading dialog and asks ApproveRecordModel for submitter info. The model answers through onData
 * or onError3, and both close that dialog. onData with flag 1 builds a centred popup from the
 * stored name and the returned department and organisation names.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.ApprovalFlowSubmitterView;
import com.approvalflow.viewholder.NewApprovalFlowAdapter;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.daltaza.fkb.saas.android.bean.SubmitterInfoBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.trip.holder.ApplyComponentViewHolder;

import callback.ApprovalFlowCallback;

import app.approval.ApproveRecordModel;

import java.util.List;

/**
 * 审批流程
 *
 */

public class ApprovalFlowHolder extends ApplyComponentViewHolder implements DataCallback, ApprovalFlowCallback {
    private final TextView recordView;

    private final TextView countView;

    private final NewApprovalFlowAdapter flowAdapter;
    private final ApproveRecordModel flowPresenter;

    private final TextView titleView;
    /**
     * Holds the name passed to the latest onTaskOwnerClick so onData can show it in the popup. A
     * second tap before the first reply arrives overwrites it, so the popup shows the newer name.
     */
    private String submitterName;

    private final View topView;

    private final TextView orderNumberView;


    public ApprovalFlowHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        titleView = itemView.findViewById(cn.udesk.R.id.title);
        recordView = itemView.findViewById(R.id.approve_record);
        countView = itemView.findViewById(R.id.count);
        flowAdapter = new NewApprovalFlowAdapter(itemView.getContext());
        recyclerView.setAdapter(flowAdapter);
        orderNumberView = itemView.findViewById(R.id.item_dt_reimburse_progress_order_number_view);
        topView = itemView.findViewById(R.id.top_view);
        flowPresenter = new ApproveRecordModel(itemView.getContext(), this);
    }

    @Override
    public void onData(Object data, int flag) {
        LoadingDialogHelper.dismiss();
        // Only flag 1 opens the popup; any other flag just closes the loading dialog. A null bean
        // or a bean with null data also shows nothing.
        if (flag == 1) {
            SubmitterInfoBean sbi = (SubmitterInfoBean) data;
            if (sbi != null && sbi.getData() != null) {
                ApprovalFlowSubmitterView flowSubmitterView = new ApprovalFlowSubmitterView(itemView.getContext());
                flowSubmitterView.setUserInfo(submitterName, sbi.getData().getSubmitOperateDeptName(),
                        sbi.getData().getSubmitOperateOrgName(), 1);
                // The popup closes on an outside touch but not on the back key.
                new XPopup.Builder(itemView.getContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(false)
                        .asCustom(flowSubmitterView).show();
            }
        }
    }

    @Override
    public void onTaskOwnerClick(int historyNode, String userName, int oftenUse, String submitName) {
        // Stored before the request starts because the model's reply to onData does not carry this
        // name.
        submitterName = submitName;
        LoadingDialogHelper.show(itemView.getContext());
        flowPresenter.loadSubmitterInfo(historyNode, userName, oftenUse);
    }

    @Override
    public void onError3(int flag) {
        // Errors only close the loading dialog; no popup or message is shown.
        LoadingDialogHelper.dismiss();
    }

    public void showFlowHistootyWithCount(List<NodeHisListBean> nodeHisList, boolean showRecord, String inform, int applicationNumber) {
        // Example: applicationNumber 3 with an empty inform gives the count text with 3 in it; a
        // non-empty inform is appended after a dash. Nothing is built into the view when countView
        // is missing from the layout.
        StringBuilder countText = new StringBuilder("第");
        if (countView != null) {
            if (TextUtils.isEmpty(inform)) {
                countText.append(applicationNumber);
                countText.append("次发起申请");
            } else {
                countText.append(applicationNumber);
                countText.append("次发起申请");
                countText.append("-");
                countText.append(inform);
            }
            countView.setText(countText);
        }
        // The adapter keeps whichever informant flag was set last, so each show method sets it
        // before passing the nodes. This method also does not register the approve callback.
        flowAdapter.setInformantHidden(true);
        flowAdapter.setNodes(nodeHisList, itemView);
        recordView.setVisibility(showRecord ? View.VISIBLE : View.GONE);
    }

    public void showFlowHistory(List<NodeHisListBean> nodeHisList, boolean showRecord, String inform) {
        // Informant shown here, with inform used as the adapter title instead of being put into
        // the count line.
        flowAdapter.setInformantHidden(false);
        flowAdapter.setTitle(inform);
        flowAdapter.setNodes(nodeHisList, itemView);
        // Registering this holder routes task-owner clicks to onTaskOwnerClick.
        flowAdapter.setApproveCallback(this);
        recordView.setVisibility(showRecord ? View.VISIBLE : View.GONE);

    }

    public TextView getOrderNumberView() {
        return orderNumberView;
    }

    public TextView getRecordView() {
        return recordView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getTopView() {
        return topView;
    }
}
