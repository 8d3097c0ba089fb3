/*
 * Shows an application's detail as a RecyclerView. Each form component becomes one row, and the
 * row's view type comes from the component id. An optional approval row can follow at the end.
 * bindDetail or bindOrderResult fill the shared fields (components, flow history, flow status,
 * risk list) and then redraw everything. getItemViewType maps a position to a type,
 * onCreateViewHolder inflates the layout and holder class for that type, and onBindViewHolder
 * casts the holder back by the same type to fill it. Taps on the approval record button go to
 * onClick, which logs an analytics event and opens the approval record page for the current
 * applyId.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.adapter.SystemCheckListViewHolder;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import navigation.ActivityJump;

import app.viewholder.PicSortHolder;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.expense.holder.NoContentViewHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.FormDetailViewHolder;

import app.util2.JsonUtils;

import app.viewholder2.TripOrderListHolder;
import app.viewholder2.CostTypeViewHolder;
import app.viewholder2.LinkRowViewHolder;

/**
 * 申请单详情
 */
public class ApplyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final LayoutInflater inflater;
    /**
     * Passed to the approval row holders to decide whether the approval history or record entry is
     * shown. Both bind methods set it.
     */
    private boolean showFlowHis;
    /**
     * Risk check messages set by bindOrderResult. They are handed whole to the single row of type
     * 17.
     */
    private List<SystemCheckListBean> riskList;

    public ApplyDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rows in display order. Each bind method replaces this with the list its bean returns, and
     * bindOrderResult may append a synthetic risk component to it.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private List<NodeHisListBean> flowHisList;
    /**
     * When false, getItemCount always adds a trailing row of type 18 that shows flowStatusDesc,
     * even with no flow history.
     */
    private boolean flowOk = true;
    /**
     * Status text shown in the type 18 row until bindOrderResult overwrites it with the server's
     * description.
     */
    private String flowStatusDesc = "审批流程生成中～";
    private String applyId;

    @Override
    public int getItemCount() {
        // With no history, the trailing approval row exists only when the flow is not ready; with
        // history it is always there. E.g. with 5 components: empty history and flowOk true gives
        // 5 rows, flowOk false gives 6, and any history gives 6.
        if (flowHisList == null || flowHisList.isEmpty()) {
            return flowOk ? components.size() : components.size() + 1;
        }
        return components.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position after the components is the approval row: type 8, or 18 when the flow is not ready.
        if (position == components.size()) {
            //底部审批历史
            return flowOk ? 8 : 18;
        }
        // Only positions below components.size() reach here, since getItemCount adds at most one
        // trailing row.
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = components.get(position);
        // Component ids map to view types as follows: 7 and 11002 to 7, 17 and 19 to 9, 15 to 10,
        // 32 to 12, 18 to 11, and the synthetic id 300 from bindOrderResult to 17. Any other id
        // falls back to 2, the plain detail row.
        if (componentListBean.getComponentId() == 7 || componentListBean.getComponentId() == 11002) {
            return 7;
        } else if (componentListBean.getComponentId() == 17) {
            return 9;
        } else if (componentListBean.getComponentId() == 19) {
            return 9;
        } else if (componentListBean.getComponentId() == 15) {
            return 10;
        } else if (componentListBean.getComponentId() == 32) {
            return 12;
        } else if (componentListBean.getComponentId() == 18) {
            return 11;
        }else if (componentListBean.getComponentId() == 300) {
            return 17;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so every cast below matches the holder class
        // onCreateViewHolder built for that same type.
        int type = getItemViewType(position);
        if (type == 8 || type == 18) {
            // Must follow the same view type test as onCreateViewHolder, which picked the layout and
            // holder class for this row.
            if (type == 8) {
                ((ApprovalFlowHolder) holder).showFlowHistory(flowHisList, showFlowHis, applyId);
            } else {
                NoContentViewHolder contentViewHolder = (NoContentViewHolder) holder;
                // Set again on each bind because the holder may have been created before
                // bindOrderResult changed flowStatusDesc.
                contentViewHolder.noContentView.setText(flowStatusDesc);
                contentViewHolder.setApproveRecordVisible(this.showFlowHis);

            }
        }
        if (type == 2) {
            FormDetailViewHolder formDetailViewHolder = (FormDetailViewHolder) holder;
            // findComponent returns an empty bean when there is no component 14, and "18".equals
            // keeps a null value from throwing. So detail mode is on only when component 14 exists
            // and holds the value 18.
            formDetailViewHolder.setShowDetail("18".equals(findComponent(14).getValue()));
            formDetailViewHolder.bindComponent(components.get(position));
        }
        if (type == 7) {
            CostTypeViewHolder costTypeViewHolder = (CostTypeViewHolder) holder;
            costTypeViewHolder.bindData(components.get(position));
        }
        if (type == 9) {
            PicSortHolder picUploadViewHolder = (PicSortHolder) holder;
            picUploadViewHolder.bindComponent(components.get(position));
        }
        if (type == 10) {
            // Types 2 and 10 both use FormDetailViewHolder but with different layouts; type 10
            // never gets the detail mode flag.
            FormDetailViewHolder formDetailViewHolder = (FormDetailViewHolder) holder;
            formDetailViewHolder.bindComponent(components.get(position));
        }

        if (type == 11) {
            TripOrderListHolder tripOrderListHolder = (TripOrderListHolder) holder;
            tripOrderListHolder.bindData(components.get(position));
        }
        if (type == 12) {
            LinkRowViewHolder linkRowViewHolder = (LinkRowViewHolder) holder;
            linkRowViewHolder.bindData(components.get(position));
        }
        if (type == 17) {
            SystemCheckListViewHolder checkViewHolder = (SystemCheckListViewHolder) holder;
            // The risk row ignores its component bean and shows the whole riskList.
            checkViewHolder.setData(riskList);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Shared by the approval record buttons of both type 8 and type 18 rows. applyId is read
        // when the tap happens, so a setApplyId call made after the rows were built still takes
        // effect.
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("apply");
        event.setEventId("s_home_apply_Approval_Record");
        event.setEventName("Approval_Record");
        event.setDescription("首页_出差申请_已审核_审批记录点击事件");
        EventTracker.track(event);
        ActivityJump.openApproveRecord(v.getContext(), applyId, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 7:
                View mutilSelect = inflater.inflate(R.layout.dt_suite_detail_layout
                        , parent, false);
                holder = new CostTypeViewHolder(mutilSelect);

                break;
            case 9:/* 照片排序 */
                View picSort = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);

                holder = new PicSortHolder(picSort);
                break;

            case 17:
                View riskView = inflater.inflate(R.layout.system_item_layout, parent, false);
                holder = new SystemCheckListViewHolder(riskView);
                break;


            case 2:
                View detailView = inflater.inflate(R.layout.dt_detail_item, parent, false);
                holder = new FormDetailViewHolder(detailView);
                break;

            case 10:
                View exceedingView = inflater.inflate(R.layout.dt_detail_reason_item, parent, false);
                holder = new FormDetailViewHolder(exceedingView);
                break;
            case 11:
                View orderViewholder = inflater.inflate(R.layout.reimburse_payment_list, parent, false);
                holder = new TripOrderListHolder(orderViewholder, false);
                break;
            case 12:
                View linkViewholder = inflater.inflate(R.layout.dt_detail_link_item, parent, false);
                holder = new LinkRowViewHolder(linkViewholder);
                break;

            case 8:
            case 18:
                if (viewType == 8) {
                    View viewHolder = inflater.inflate(R.layout.new_flow_layout, parent, false);
                    holder = new ApprovalFlowHolder(viewHolder);
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                } else {
                    View viewHolder = inflater.inflate(R.layout.approve_flow_empty_layout, parent, false);
                    NoContentViewHolder contentViewHolder = new NoContentViewHolder(viewHolder);
                    holder = contentViewHolder;
                    // Text is filled at creation as well, and onBindViewHolder sets it again on
                    // every bind.
                    contentViewHolder.noContentView.setText(flowStatusDesc);

                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                }
                break;

            default: {
                // Unrecognised types get an empty placeholder row, which onBindViewHolder leaves
                // unbound.
                View viewHolder = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new ExtraViewHolder(viewHolder);
            }

        }
        return holder;
    }

    public ApplyDetailBean.DataBean.DtComponentListBean findComponent(int id) {
        // Scans every component and keeps the last one whose id matches. With no match it returns
        // a new empty bean rather than null, so callers can read its fields directly.
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = new ApplyDetailBean.DataBean.DtComponentListBean();
        for (int i = 0; i < components.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean listBean = components.get(i);
            if (id == listBean.getComponentId()) {
                componentListBean = listBean;
            }
        }
        return componentListBean;
    }

    public void bindDetail(ApplyDetailBean.DataBean dataBean, List<NodeHisListBean> flowHisList, boolean showFlowHis, String applyId) {
        // A null dataBean leaves all state unchanged. flowOk and flowStatusDesc are never touched
        // here, so they keep whatever bindOrderResult last set.
        if (dataBean == null) {
            return;
        }
        components = dataBean.getDtComponentList();
        this.flowHisList = flowHisList;
        if (flowHisList != null && !flowHisList.isEmpty()) {
            // Only the first history node is passed, together with dataBean, to the read-info
            // helper.
            NodeHisListBean nodeHisListBean = flowHisList.get(0);
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(nodeHisListBean, dataBean);
        }
        this.showFlowHis = showFlowHis;
        this.applyId = applyId;

        // Row count and types can both change, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void bindOrderResult(ApplyOrderDetailBean.ResultBean orderResultBean) {
        // Unlike bindDetail, this also sets the flow status fields that decide whether the
        // trailing row is type 8 or type 18.
        this.flowOk = orderResultBean.isFlowIsOK();
        this.flowStatusDesc = orderResultBean.getFlowStatusDesc();
        this.showFlowHis = orderResultBean.isShowFlowHis();
        // The components come from parsing the trip detail's dtContent JSON string into a
        // DataBean.
        ApplyDetailBean.DataBean dataBean = JsonUtils.fromJson3(orderResultBean.getTripInfoDetail().getDtContent(), ApplyDetailBean.DataBean.class);
        this.components = dataBean.getDtComponentList();
        this.flowHisList = orderResultBean.getFlowNodeHisVoList();
        if (flowHisList != null && !flowHisList.isEmpty()) {
            // Flow user info is copied onto the first history node before the read-info helper
            // receives that node.
            flowHisList.get(0).setFlowUserInfo(orderResultBean.getFlowUserInfo());
            NodeHisListBean nodeHisListBean = flowHisList.get(0);
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(nodeHisListBean, orderResultBean);
        }
        riskList = orderResultBean.getBizTripRiskTaskMsgDetailDtoList();

        if (riskList != null && !riskList.isEmpty()) {
            // When risk messages exist, a component with id 300 and style "17" is appended, so
            // getItemViewType gives it type 17 and it shows as the last component row.
            ApplyDetailBean.DataBean.DtComponentListBean componentListBean = new ApplyDetailBean.DataBean.DtComponentListBean();
            componentListBean.setStyle("17");
            componentListBean.setComponentId(300);
            components.add(componentListBean);
        }
        notifyDataSetChanged();


    }

    /**
     * Only stores the id without a redraw, since onClick reads applyId at tap time.
     */
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
