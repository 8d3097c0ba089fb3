/*
 * Builds an approval detail screen from one ApproveDetailBean. bindDetail parses the form's JSON
 * content into component rows, appends optional system-check and remaining-budget rows, and keeps
 * a copy of the flow history. getItemViewType maps each component id to a view type, and
 * onCreateViewHolder and onBindViewHolder both switch on that same type, so a new kind of row
 * needs matching entries in all three. When flow history exists, one extra last row shows it, and
 * its record button opens the full approval record through onClick.
 */
package com.daltaza.fkb.saas.android.adapter.approve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.adapter.SystemCheckListViewHolder;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.RemainingBudgetAmountBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import navigation.ActivityJump;

import app.viewholder.PicSortHolder;

import app.expense.holder.RemainingBudgetViewHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.FormDetailViewHolder;

import app.viewholder2.TripOrderListHolder;
import app.viewholder2.CostTypeViewHolder;
import app.viewholder2.LinkRowViewHolder;

public class ApplyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private int viewMode;
    /**
     * Copy of the flow history made in bindDetail; when it is non-empty, the list gains the
     * trailing flow row.
     */
    private List<NodeHisListBean> flowNodes;
    private boolean showHistory;
    private String applyId;
    /**
     * Set only when bindDetail receives a non-empty list; it is drawn by the row of component id
     * 300.
     */
    private List<SystemCheckListBean> systemChecks;
    private RemainingBudgetAmountBean budgetAmount;
    /**
     * Raw isRelation value from the parsed form; isRelationChecked compares it with 6.
     */
    private int relationType;

    public ApplyDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // This index is one past the last component and exists only when getItemCount adds the
        // flow row, so it is checked before components.get, which would throw here.
        if (position == components.size()) {
            return 8;
        }
        int componentId = components.get(position).getComponentId();
        // Component ids 7 and 11002 give cost-type type 7, 17 and 19 give picture-sort type 9, 15
        // gives reason type 10, 18 gives trip-list type 11 and 32 gives link type 12. The added
        // ids 305 and 300 give budget type 305 and system-check type 17, and any other id falls
        // back to the plain field type 2; for example, id 19 yields type 9.
        if (componentId == 7 || componentId == 11002) {
            return 7;
        } else if (componentId == 17) {
            return 9;
        }else if (componentId == 19) {
            return 9;
        }else if (componentId == 15) {
            return 10;
        } else if (componentId == 305) {
            return 305;
        }else if (componentId == 18) {
            return 11;
        }else if (componentId == 32) {
            return 12;
        } else if (componentId == 300) {
            return 17;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            FormDetailViewHolder detailHolder = (FormDetailViewHolder) holder;
            // Plain field rows show extra detail only when component 14 holds "18"; comparing from
            // the literal keeps a null value false, and getComponentById never returns null.
            detailHolder.setShowDetail("18".equals(getComponentById(14).getValue()));
            detailHolder.bindComponent(components.get(position));
        }
        // Separate ifs work because each position has exactly one type; types 7, 9, 10, 11 and 12
        // read the component, while 8, 305 and 17 read adapter fields instead.
        if (viewType == 7) {
            ((CostTypeViewHolder) holder).bindData(components.get(position));
        }
        if (viewType == 8) {
            ((ApprovalFlowHolder) holder).showFlowHistory(flowNodes, showHistory, applyId);
        }
        if (viewType == 9) {
            ((PicSortHolder) holder).bindComponent(components.get(position));
        }
        if (viewType == 10) {
            ((FormDetailViewHolder) holder).bindComponent(components.get(position));
        }
        if (viewType == 12) {
            ((LinkRowViewHolder) holder).bindData(components.get(position));
        }
        if (viewType == 11) {
            ((TripOrderListHolder) holder).bindData(components.get(position));
        }
        if (viewType == 305) {
            ((RemainingBudgetViewHolder) holder).bindBudget(budgetAmount);
        }
        if (viewType == 17) {
            ((SystemCheckListViewHolder) holder).setData(systemChecks);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the record button opens the approval record, passing applyId and 1; the tracking
        // call below still runs for every click.
        if (v.getId() == R.id.approve_record) {
            ActivityJump.openApproveRecord(v.getContext(), applyId, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2:
                View view = inflater.inflate(R.layout.dt_detail_item, parent, false);
                holder = new FormDetailViewHolder(view);
                break;
            case 7:
                View dtSuiteView = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false);
                holder = new CostTypeViewHolder(dtSuiteView);
                break;
            case 11:
                View tripListView = inflater.inflate(R.layout.dt_relation_apply_item, parent, false);
                holder = new TripOrderListHolder(tripListView, false);
                break;
            case 8:
                View flowView = inflater.inflate(R.layout.new_flow_layout, parent, false);
                holder = new ApprovalFlowHolder(flowView);
                // The flow row is the only one whose click reaches this adapter, and it is wired
                // once per holder rather than on every bind.
                holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                break;
            case 9:
                View picView = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);
                holder = new PicSortHolder(picView);
                ((PicSortHolder) holder).setPosition(viewMode);
                break;
            case 10:
                View reasonView = inflater.inflate(R.layout.dt_detail_reason_item, parent, false);
                holder = new FormDetailViewHolder(reasonView);
                break;
            case 12:
                View linkView = inflater.inflate(R.layout.dt_detail_link_item, parent, false);
                holder = new LinkRowViewHolder(linkView);
                break;
            case 305:
                View budgetView = inflater.inflate(R.layout.remaining_budget_amount_item, parent, false);
                holder = new RemainingBudgetViewHolder(budgetView);
                break;
            case 17:
                View systemView = inflater.inflate(R.layout.system_item_layout, parent, false);
                holder = new SystemCheckListViewHolder(systemView);
                break;
            default:
                View emptyView = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new ExtraViewHolder(emptyView);
        }
        return holder;
    }

    public ApplyDetailBean.DataBean.DtComponentListBean getComponentById(int id) {
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = new ApplyDetailBean.DataBean.DtComponentListBean();
        // Scans every component without stopping, so when an id repeats the last match wins; a
        // miss returns a new empty bean rather than null.
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean item = components.get(i);
            if (id == item.getComponentId()) {
                componentListBean = item;
            }
        }
        return componentListBean;
    }

    public void bindDetail(ApproveDetailBean.DataBean dataBean, String activityId, List<SystemCheckListBean> systemCheckListBeans) {
        this.applyId = activityId;
        showHistory = dataBean.isShowHistory();
        List<NodeHisListBean> list = dataBean.getDtModel().getFlowNodeHisVoList();
        Gson gson = new Gson();
        // The Gson round trip builds new NodeHisListBean objects, so decorating the first node
        // below leaves the objects held by dataBean untouched.
        String json = gson.toJson(list);
        flowNodes = gson.fromJson(json, new TypeToken<List<NodeHisListBean>>() {
        }.getType());
        if (flowNodes != null && flowNodes.size() > 0) {
            flowNodes.get(0).setFlowUserInfo(dataBean.getDtModel().getFlowUserInfo());
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodes.get(0), dataBean);
        }
        // The form arrives as a JSON string inside the detail model and is parsed here into the
        // list of components to show.
        ApplyDetailBean.DataBean dt = gson.fromJson(dataBean.getDtModel().getDtContentDetail().getDtContent(), ApplyDetailBean.DataBean.class);
        relationType = dt.getIsRelation();
        // Appends without clearing, so each further call to bindDetail adds another full set of
        // rows after the existing ones.
        components.addAll(dt.getDtComponentList());
        if (systemCheckListBeans != null && systemCheckListBeans.size() > 0) {
            systemChecks = systemCheckListBeans;
            // An added component with id 300 represents the system-check row; it maps to view type
            // 17 and is drawn from systemChecks, not from its own fields.
            ApplyDetailBean.DataBean.DtComponentListBean checkListBean = new ApplyDetailBean.DataBean.DtComponentListBean();
            checkListBean.setStyle("17");
            checkListBean.setComponentId(300);
            components.add(checkListBean);

        }
        // The budget row is added only when the flag is non-null and after the check row, so the
        // order is form components, then checks, then budget, then flow.
        if (dataBean.getDtModel().getObtainAmountFlag() != null) {
            ApplyDetailBean.DataBean.DtComponentListBean budget = new ApplyDetailBean.DataBean.DtComponentListBean();
            budget.setComponentId(305);
            budgetAmount =
                    new RemainingBudgetAmountBean(dataBean.getDtModel().getObtainAmountFlag(), dataBean.getDtModel().getCostCenterAmount(), dataBean.getDtModel().getwBSAmount(), dataBean.getDtModel().getOrderFormAmount());
            components.add(budget);
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        // Adds one row for the flow history only when flowNodes has entries; for example, 5
        // components with history give 6 rows, the sixth of type 8.
        return flowNodes != null && flowNodes.size() > 0 ? components.size() + 1 : components.size();
    }

    public boolean isRelationChecked() {
        return relationType == 6;
    }
}
