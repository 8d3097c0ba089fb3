/*
 * Shows an over-standard booking request as a read-only list. One of two bind methods turns a
 * booking DTO into seven labelled form components, and an optional last row shows the approval
 * flow. bindApplyDetail takes the flow state from the apply data, while bindApproveDetail marks
 * the flow as ready and pulls the history from the approve response. getItemViewType maps each
 * component's style to a holder kind, onCreateViewHolder inflates the matching layout, and the
 * flow row uses view type 14. The flow row's record button goes through onClick to the approval
 * record screen for obOrderNo.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardApplyBean;

import app.trip.holder.ApplyComponentViewHolder;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import navigation.ActivityJump;

import app.viewholder.PicSortHolder;

import app.expense.holder.NoContentViewHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.FormDetailViewHolder;

import app.util2.JsonUtils;

public class ExceedingStandardApplyDetailAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> implements View.OnClickListener {
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> componentList = new ArrayList<>();
    private final LayoutInflater inflater;
    private String obOrderNo;
    /**
     * False until a bind method sets it; it decides whether the flow row appears and whether that
     * row uses the full flow layout or the empty one.
     */
    private boolean flowOk = false;
    /**
     * Its first node gets user and read info filled in at bind time; a null list hides the flow
     * row once flowOk is true.
     */
    private List<NodeHisListBean> flowNodeHisList;
    private boolean showFlowHis;

    public ExceedingStandardApplyDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Besides building the rows, it overwrites showFlowHis and obOrderNo from the data, so those
     * fields end up with whatever the caller assigns after this call returns. Components get ids
     * 101 to 107 in display order. Style 10 is the picture row, and every other style falls to the
     * plain detail row in onCreateViewHolder.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> buildComponents(ExceedingStandardApplyBean.DataBean data) {
        showFlowHis = data.isShowFlowHis();
        obOrderNo = data.getObOrderNo();

        List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
        ApplyDetailBean.DataBean.DtComponentListBean component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("申请人");
        component.setStyle("1");
        component.setComponentId(101);
        component.setData(data.getApplicantName());
        component.setValue(data.getApplicantId());
        components.add(component);

        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("出发城市");
        component.setData(data.getDepartureCityName());

        component.setComponentId(102);
        component.setStyle("1");
        components.add(component);

        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("到达城市");
        component.setData(data.getArrivalCityName());
        component.setValue(data.getArrivalCityCode());

        component.setComponentId(103);
        component.setStyle("1");
        components.add(component);

        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("超标交通工具");
        component.setData(data.getTrafficTool());
        component.setValue(data.getTrafficTool());
        component.setStyle("1");
        component.setComponentId(104);
        components.add(component);

        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("乘车时间");
        // The value keeps the raw time even when it is 0, while the shown text is blank for 0 or
        // less; for example, 0 gives value "0" and data "".
        component.setValue(data.getTravelTime() + "");
        component.setData(data.getTravelTime() > 0 ? DateUtils.formatSlashDate(data.getTravelTime()) : "");
        component.setStyle("1");
        component.setComponentId(105);

        components.add(component);
        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("超标预定原因");
        component.setStyle("16");
        // A non-empty free-text reason wins over the chosen reason's name; the reason id is kept
        // as the value either way.
        component.setData(TextUtils.isEmpty(data.getOtherReason()) ? data.getReasonName() : data.getOtherReason());
        component.setValue(data.getReasonId());
        component.setComponentId(106);
        components.add(component);

        component = new ApplyDetailBean.DataBean.DtComponentListBean();
        component.setLabel("上传图像");
        component.setPlaceholder("上传超标预订原因佐证");
        // The same image JSON is used for both data and value, and maxlen 5 is passed on to the
        // picture holder.
        component.setData(JsonUtils.toJson3(data.getImageJsonObject()));
        component.setValue(JsonUtils.toJson3(data.getImageJsonObject()));
        component.setMaxlen(5);
        component.setStyle("10");
        component.setComponentId(107);
        components.add(component);

        return components;
    }

    @Override
    public int getItemCount() {
        // Example: seven components with flowOk false gives 8 rows; with flowOk true and a null
        // history list it gives 7; an empty componentList gives 0 whatever the flow state.
        int itemCount = componentList.size();
        // one extra row at the end for the approval flow
        if (itemCount > 0 && (!flowOk || flowNodeHisList != null)) {
            return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last component is the flow row, which getItemCount only adds
        // when the list is non-empty.
        if (position == componentList.size()) return 14;
        return componentList.get(position).getStyle();
    }

    @Override
    public void onClick(View v) {
        // Both flow layouts register this adapter on their approve_record view, so that button is
        // the only click handled here.
        ActivityJump.openApproveRecord(v.getContext(), obOrderNo, 4);
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        // The flow holders read adapter fields instead of a component, because their position is
        // past the end of componentList.
        if (holder instanceof PicSortHolder) {
            holder.bindComponent(componentList.get(position));
        } else if (holder instanceof ApprovalFlowHolder) {
            ((ApprovalFlowHolder) holder).showFlowHistory(flowNodeHisList, showFlowHis, obOrderNo);
        } else if (holder instanceof NoContentViewHolder) {
            ((NoContentViewHolder) holder).setApproveRecordVisible(showFlowHis);
        } else if (holder instanceof FormDetailViewHolder) {
            holder.bindComponent(componentList.get(position));
        }
    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder holder;
        switch (viewType) {
            case 14:
                // flowOk is read when the holder is created, not when it is bound.
                if (flowOk) {
                    View flowView = inflater.inflate(R.layout.new_flow_layout, parent, false);
                    holder = new ApprovalFlowHolder(flowView);
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                } else {
                    View flowView = inflater.inflate(R.layout.approve_flow_empty_layout, parent, false);
                    holder = new NoContentViewHolder(flowView);
                    ((NoContentViewHolder) holder).noContentView.setText("");
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                }
                break;
            case 10:
                View picView = inflater.inflate(R.layout.dt_pic_create_layout, parent, false);
                holder = new PicSortHolder(picView);
                break;
            default:
                View detailView = inflater.inflate(R.layout.dt_detail_item, parent, false);
                holder = new FormDetailViewHolder(detailView);
                break;
        }
        return holder;
    }

    public void bindApproveDetail(ApproveDetailBean bean) {
        // Assumes data, dtModel and the over-booking DTO are all non-null; a null anywhere in this
        // chain throws.
        flowNodeHisList = bean.getData().getDtModel().getBizOverBookingInfoDTO().getFlowNodeHisVoList();
        if (flowNodeHisList != null && !flowNodeHisList.isEmpty()) {
            flowNodeHisList.get(0).setFlowUserInfo(bean.getData().getDtModel().getBizOverBookingInfoDTO().getFlowUserInfo());
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodeHisList.get(0), bean.getData());
        }

        showFlowHis = bean.getData().isShowHistory();
        flowOk = true;
        obOrderNo = bean.getData().getBussId();
        // Appends rather than replaces, so binding twice adds the seven rows again.
        componentList.addAll(buildComponents(bean.getData().getDtModel().getBizOverBookingInfoDTO()));
        notifyDataSetChanged();
    }

    public void bindApplyDetail(ExceedingStandardApplyBean.DataBean data) {
        // Components are built before the flow fields are read, and showFlowHis is set again
        // afterwards, so the apply data's getShowFlowHis value is the one kept.
        componentList.addAll(buildComponents(data));
        flowOk = data.isFlowIsOK();
        flowNodeHisList = data.getFlowNodeHisVoList();
        if (flowNodeHisList != null && !flowNodeHisList.isEmpty()) {
            flowNodeHisList.get(0).setFlowUserInfo(data.getFlowUserInfo());
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodeHisList.get(0), data);
        }
        showFlowHis = data.getShowFlowHis();
        notifyDataSetChanged();
    }
}
