/*
 * Shows a read-only detail page with one row per component, plus an optional last row for the
 * approval flow. bindTemplate and bindApproveDetail fill the components, flow nodes, order number
 * and flags from two different response shapes, and both append to the component list.
 * getItemCount and getItemViewType use flowOk and flowNodes to decide whether the extra row exists
 * and which flow layout it gets. onBindViewHolder picks the binding by holder class. Clicks on the
 * approve_record view in either flow layout open the approval record for orderNo.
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
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;

import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.CostTypeHolder;
import app.expense.holder.NoContentViewHolder;
import app.expense.holder.TableTextViewHolder;
import navigation.ActivityJump;
import app.trip.holder.ApplyComponentViewHolder;
import app.util2.JsonUtils;
import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> implements View.OnClickListener {
    private final LayoutInflater inflater;
    /**
     * Grows with each bind call; nothing in this adapter clears it.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private boolean showHistory;
    private List<NodeHisListBean> flowNodes;
    /**
     * Starts true and is changed only by bindTemplate; bindApproveDetail leaves it as it was.
     */
    private boolean flowOk = true;
    /**
     * Text shown by the empty flow layout.
     */
    private String statusDesc;
    private String orderNo;

    public DetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row is added when the flow is not OK or when flow nodes exist. Example: 4
        // components with flowOk true and nodes present give 5 rows; with flowOk true and no
        // nodes, there are 4 rows and no flow row.
        int s = components.size();
        if (!flowOk || flowNodes != null) {
            s += 1;
        }
        return s;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra row sits at index components.size(). It is type 14 (flow history) when
        // flowOk is true and type 15 (empty layout) otherwise.
        if (position == components.size()) {
            return flowOk ? 14 : 15;
        }
        // Component id 7 uses the allocation detail layout, id 9 uses the reason layout, and all
        // other ids use the plain table text row.
        if (components.get(position).getComponentId() == 7) {
            return 3;
        }
        if (components.get(position).getComponentId()==9){
            return 4;
        }
        return 2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.approve_record) {
            // Passes the order number and the fixed value 5 to the approval record screen.
            ActivityJump.openApproveRecord(v.getContext(), orderNo, 5);
        }
        // The click is reported to tracking every time, whether or not it hit approve_record.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        // Flow rows are recognised by holder class, so they never index into components. That
        // matters because the flow row's position equals the list's size.
        if (holder instanceof ApprovalFlowHolder) {
            ((ApprovalFlowHolder) holder).showFlowHistory(flowNodes, showHistory, orderNo);
        } else if (holder instanceof NoContentViewHolder) {
            NoContentViewHolder flowHolder = (NoContentViewHolder) holder;
            flowHolder.noContentView.setText(statusDesc);
            flowHolder.setApproveRecordVisible(showHistory);
        } else {
            holder.bindComponent(components.get(position));
        }
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated for every view type but used only by the default case.
        View view = inflater.inflate(R.layout.dt_non_interactive_layout, parent, false);
        ApplyComponentViewHolder holder;
        switch (viewType) {
            case 14:
            case 15: {
                // The view type picks between the flow-history layout and the
                // empty-state layout. Binding handles either one by holder class.
                if (viewType == 14) {
                    View itemView = inflater.inflate(R.layout.new_flow_layout, parent, false);
                    holder = new ApprovalFlowHolder(itemView);
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                } else {
                    View itemView = inflater.inflate(R.layout.approve_flow_empty_layout, parent, false);
                    NoContentViewHolder flowHolder = new NoContentViewHolder(itemView);
                    holder = flowHolder;
                    // The status text is set here and again on bind, so a newly created holder
                    // shows it from the start.
                    flowHolder.noContentView.setText(statusDesc);
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                }
            }
            break;
            case 3: {
                View itemView = inflater.inflate(R.layout.dt_allocation__detail_layout, parent, false);
                holder = new CostTypeHolder(itemView);
            }
            break;
            case 4: {
                View itemView = inflater.inflate(R.layout.dt_no_edit_reason_layout, parent, false);
                holder = new TableTextViewHolder(itemView);
            }
            break;
            default:
                // Holder for type 2 rows and any other unlisted type.
                holder = new TableTextViewHolder(view);
        }
        return holder;
    }

    public void bindTemplate(DiDiTemplateBean.DataBean dataBean) {
        this.orderNo = dataBean.getOrderNo();
        this.showHistory = dataBean.isShowFlowHis();
        flowNodes = dataBean.getFlowNodeHisVoList();
        // Read info is filled only from the first flow node, and only when the list has at least
        // one.
        if (flowNodes != null && flowNodes.size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodes.get(0), dataBean);
        }
        this.flowOk = dataBean.isFlowIsOK();
        this.statusDesc = dataBean.getFlowStatusDesc();
        // A null component list is skipped, but the flow fields above are still applied and the
        // list is redrawn.
        if (dataBean.getBody().getDtComponentList() != null) {
            components.addAll(dataBean.getBody().getDtComponentList());
        }
        notifyDataSetChanged();
    }

    public void bindApproveDetail(ApproveDetailBean.DataBean dataBean) {
        // If any level of the model is missing, the call returns with nothing changed.
        if (dataBean == null || dataBean.getDtModel() == null || dataBean.getDtModel().getDidiInfoForAuditDTO() == null) {
            return;
        }
        flowNodes = dataBean.getDtModel().getFlowNodeList();
        if (flowNodes != null && flowNodes.size() > 0) {
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodes.get(0), dataBean);
        }
        showHistory = dataBean.isShowHistory();
        orderNo = dataBean.getDtModel().getDidiInfoForAuditDTO().getOrderNo();
        // The components arrive as a JSON string inside the detail content and are parsed into
        // component beans. A null parse result adds nothing.
        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentList = JsonUtils.fromJsonList(dataBean.getDtModel().getDidiInfoForAuditDTO().getDtContentDetail().getDtContent(), ApplyDetailBean.DataBean.DtComponentListBean.class);
        if (dtComponentList != null) {
            components.addAll(dtComponentList);
        }
        notifyDataSetChanged();
    }
}
