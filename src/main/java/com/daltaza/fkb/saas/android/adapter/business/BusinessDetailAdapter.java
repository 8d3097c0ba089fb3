/*
 * Shows a business document's detail rows in a RecyclerView, optionally ending with one
 * approval-flow row. updateData loads the rows, stores the flow nodes, order number and history
 * flag, and triggers a full redraw. getItemViewType then reads each row's column type,
 * onCreateViewHolder picks a layout and holder for that type, and onBindViewHolder fills it. The
 * order number is shared by the flow row's binding and by the click on its approve-record view,
 * which opens the approval record screen.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import navigation.ActivityJump;

import detail.holder.BusinessDetailViewHolder;
import detail.holder.DetailListViewHolder;
import detail.holder.ExpandableDetailViewHolder;
import detail.holder.NestedDetailViewHolder;

import businessitem.BusinessDetailItemViewHolder;
import businessitem.TitleViewHolder2;

import app.expense.holder.ApprovalFlowHolder;

public class BusinessDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Rows in display order, indexed directly by adapter position; when updateData adds the flow
     * placeholder, it sits at the last index.
     */
    private final List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Flow nodes, history flag and order number serve only the flow row and its click, and are
     * passed unchanged to the flow holder on each bind.
     */
    private List<NodeHisListBean> nodeHisList;
    private boolean showHistory;
    private String xmlOrderNo;

    public BusinessDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType is the row's column type from getItemViewType. Types 1 and 2 inflate the same
        // layout but get different holders; any type other than 1 to 5 and 10 gets the empty
        // layout.
        switch (viewType) {
            case 1:
                view = inflateView(R.layout.business_detail_type1_layout, parent);
                holder = new DetailListViewHolder(view, true);
                break;
            case 2:
                view = inflateView(R.layout.business_detail_type1_layout, parent);
                holder = new NestedDetailViewHolder(view, false);
                break;
            case 3:
                view = inflateView(R.layout.business_detail_type3_layout, parent);
                holder = new ExpandableDetailViewHolder(view, false);
                break;
            case 4:
                view = inflateView(R.layout.business_title_layout, parent);
                holder = new TitleViewHolder2(view, true);
                break;
            case 5:
                view = inflateView(R.layout.business_dt_detail_item, parent);
                holder = new BusinessDetailItemViewHolder(view, true);
                break;
            case 10:
                view = inflateView(R.layout.new_flow_layout, parent);
                holder = new ApprovalFlowHolder(view);
                // Clicks on the flow row's approve-record view are handled by this adapter's
                // onClick.
                holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                break;
            default:
                view = inflateView(R.layout.item_empty_layout, parent);
                holder = new ExtraViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The flow row is recognised by its holder class, not by position; every other holder is
        // cast to BusinessDetailViewHolder and bound to the item at the same index.
        if (holder instanceof ApprovalFlowHolder) {
            ((ApprovalFlowHolder) holder).showFlowHistory(nodeHisList, showHistory,xmlOrderNo);
        } else {
            ((BusinessDetailViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the approve-record view opens the record screen with the stored order number; every
        // click is still reported to the analytics helper.
        if (v.getId() == R.id.approve_record) {
            ActivityJump.openApproveRecord(v.getContext(), xmlOrderNo,
                    8);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化view
     *
     * @param layoutId  布局id
     * @param container 容器
     * @return v
     */
    private View inflateView(int layoutId, ViewGroup container) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items with column types 1 and 4 plus the appended placeholder 10 give view
        // types 1, 4 and 10 for positions 0, 1 and 2.
        return items.get(position).getColumnType();
    }

    /**
     * @param xmlNo     审批单号
     * @param ltItems   详情列表
     * @param ltFlows   审批流程
     * @param isHistory 是否显示历史
     */
    public void updateData(String xmlNo, List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> ltItems,
                           List<NodeHisListBean> ltFlows, boolean isHistory) {
        // New items replace those already held. The flow row is added only for a
        // non-null, non-empty flow list and always goes after them.
        items.clear();
        // ltItems must not be null, since ArrayList.addAll throws on a null collection.
        items.addAll(ltItems);
        if (ltFlows != null && ltFlows.size() > 0) {
            // When the new flow list is null or empty, the earlier nodeHisList stays but no flow
            // row is added, so it is not shown.
            nodeHisList = ltFlows;
            BusinessDetailBean.DataBean.IndividDtComponent4AppListBean flowItem =
                    new BusinessDetailBean.DataBean.IndividDtComponent4AppListBean();
            // Column type 10 makes getItemViewType route this empty bean to the approval-flow
            // layout and holder.
            flowItem.setColumnType(10);
            items.add(flowItem);
        }
        xmlOrderNo = xmlNo;
        showHistory = isHistory;
        notifyDataSetChanged();
    }
}
