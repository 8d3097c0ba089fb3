/*
 * Shows a reimbursement detail as a list of form components, optionally followed by one
 * approval-flow row. Data comes in through bindResult or addComponentsFromJson, which append
 * components, store the flow fields and refresh the whole list. getItemCount adds the extra row
 * when there is approval history or the flow is not OK, and getItemViewType gives that row type
 * 14. onCreateViewHolder then chooses between a full flow layout and an empty-flow layout using
 * flowOk. A click on the approve_record view opens the approval record screen with the id given to
 * setApproveId.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;

import app.trip.holder.ApplyComponentViewHolder;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;

import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.CostTypeHolder;
import app.expense.holder.DidiReimburseViewHolder;
import app.expense.holder.FormDetailViewHolder;
import app.expense.holder.NoContentViewHolder;

import app.util2.JsonUtils;

/**
 * 滴滴报销单详情 适配器
 */

public class DidiReimbursementDetailAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> implements View.OnClickListener {
    /**
     * Both bind methods append to this list and nothing in this class clears it, so each call adds
     * rows after the ones already shown.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    /**
     * A non-empty list adds the trailing flow row, and its first entry is passed to fillReadInfo
     * in bindResult.
     */
    private List<NodeHisListBean> nodeHisList;
    private final LayoutInflater inflater;
    /**
     * Passed to both flow holders to control whether the approval record entry is shown.
     */
    private boolean showHistory;
    private String approveId;
    /**
     * Text shown in the empty-flow layout when flowOk is false.
     */
    private String flowStatusDesc;

    public DidiReimbursementDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Defaults to true. It is read when the flow holder is created, so it picks the flow layout
     * for the trailing row.
     */
    private boolean flowOk = true;

    @Override
    public int getItemCount() {
        // && binds tighter than ||, so this reads as "history non-empty, or flow not OK". With 5
        // components, empty history and flowOk false, the count is 6.
        if (nodeHisList != null && nodeHisList.size() > 0 || !flowOk) {
            return components.size() + 1;
        } else {
            return components.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The trailing flow row sits just past the last component. With 5 components, position 5
        // gets type 14 and positions 0 to 4 use their component's style.
        if (position == components.size()) {
            return 14;
        }
        int style = components.get(position).getStyle();


        return style;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the approve_record view opens the record screen. The value 3 is passed through as
        // it stands.
        if (view.getId() == R.id.approve_record) {
            ActivityJump.openApproveRecord(view.getContext(), approveId, 3);
        }
        // Tracking runs for every click, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        // The flow holders are checked first because their position is past the end of components
        // and must not reach components.get.
        if (holder instanceof ApprovalFlowHolder) {
            ((ApprovalFlowHolder) holder).showFlowHistory(nodeHisList, showHistory, approveId);
        } else if (holder instanceof NoContentViewHolder) {
            ((NoContentViewHolder) holder).setApproveRecordVisible(showHistory);
        } else {
            holder.bindComponent(components.get(position));
        }
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ApplyComponentViewHolder holder = null;
        // Styles 4, 3 and 10 get dedicated layouts, and 14 is the flow row. Any other style falls
        // back to the generic dt_detail_item layout.
        switch (viewType) {
            case 4://事由
                view = inflater.inflate(R.layout.dt_detail_reason_item, parent, false);
                holder = new FormDetailViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false);
                holder = new CostTypeHolder(view);
                break;
            case 10:
                view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new DidiReimburseViewHolder(view, false);
                break;
            default:
                // The flow row is handled inside default. Because default is the last case,
                // leaving it without a break still ends the switch.
                if (viewType == 14) {
                    if (flowOk) {
                        view = inflater.inflate(R.layout.new_flow_layout, parent, false);
                        holder = new ApprovalFlowHolder(view);
                        // The flow layout is expected to contain an approve_record view, whose
                        // clicks go to onClick.
                        holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                    } else {
                        view = inflater.inflate(R.layout.approve_flow_empty_layout, parent, false);
                        holder = new NoContentViewHolder(view);
                        ((NoContentViewHolder) holder).noContentView.setText(flowStatusDesc);
                        // The empty-flow layout also carries an approve_record view wired to the
                        // same handler.
                        holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                    }
                } else {
                    view = inflater.inflate(R.layout.dt_detail_item, parent, false);
                    holder = new FormDetailViewHolder(view);
                    break;
                }

        }
        return holder;
    }

    /**
     * Copies the flow status, history flag, status text and node history from the result, and
     * fills read info from the first history node before refreshing.
     */
    public void bindResult(ReimbursementResultBean bean) {
        components.addAll(bean.getModelData().getDtComponentList());
        flowOk = bean.isFlowIsOK();
        showHistory = bean.isShowHistory();
        flowStatusDesc = bean.getFlowStatusDesc();
        nodeHisList = bean.getFlowNodeHisVoList();
        if (nodeHisList != null && nodeHisList.size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(nodeHisList.get(0), bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Parses the JSON into a DataBean and appends its components. Only history and showHistory are
     * replaced, so flowOk and flowStatusDesc keep their earlier values.
     */
    public void addComponentsFromJson(String json, List<NodeHisListBean> nodeHisList, boolean showHistory) {
        ApplyDetailBean.DataBean body = JsonUtils.fromJson3(json, ApplyDetailBean.DataBean.class);
        List<ApplyDetailBean.DataBean.DtComponentListBean> ls = body.getDtComponentList();
        components.addAll(ls);
        this.nodeHisList = nodeHisList;
        this.showHistory = showHistory;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list. The id is read on the next bind of the flow row or on the next
     * click.
     */
    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }
}
