/*
 * Renders a business application's detail form as a RecyclerView of typed components, optionally
 * followed by one approval-flow row. bindDetail parses the template JSON held in the detail data,
 * may prepend an approval-status row, appends the template's components and stores flow nodes,
 * order number and history flag; bindTemplate does the same from an already parsed template. Both
 * then remap component 589 to an attachment style and redraw. getItemViewType turns each
 * component's style into a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts it back by the same type to bind it.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessNewDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessTemplateBean;

import app.trip.holder.ApplyComponentViewHolder;

import subsidy.ApprovalReaderControl;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;

import app.viewholder.PicSortHolder;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.expense.holder.ApplyFeeDetailHolder;
import app.expense.holder.ApplyExpertFeeHolder;
import app.expense.holder.ApplyHeadHolder;
import app.expense.holder.WbsSelectHolder;
import app.expense.holder.FeeAmountViewHolder;
import app.expense.holder.OtherFeeViewHolder;
import app.expense.holder.BusinessAmountHolder;
import app.expense.holder.WbsSignHolder;
import app.expense.holder.AmountLabelHolder;
import app.expense.holder.ApproveStatusHolder;
import app.expense.holder.RelatedDocHolder;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.TotalAmountHolder;
import app.expense.holder.BankInfoHolder;
import app.expense.holder.InterTripDetailHolder;
import app.expense.holder.ShowEnclosureViewHolder;
import app.expense.holder.StudentRegistrationViewHolder;
import app.expense.holder.FormDetailViewHolder;

import app.util2.JsonUtils;

public class BusinessNewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Component rows in display order; the flow row is not stored here but counted after them by
     * getItemCount.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private final LayoutInflater inflater;
    private List<NodeHisListBean> flowNodes;
    private String xmlOrderNo;
    private boolean showHistory; // 是否显示历史审批
    /**
     * Set only by bindDetail from the parsed template; bindTemplate leaves it unchanged.
     */
    private int templateType;
    private String templateName;

    public BusinessNewDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only components with id 589 change. Example: a first otherprop entry with needSort true
     * gives style 25 (ShowEnclosureViewHolder); a null or empty otherprop list, or needSort false,
     * gives style 10 (PicSortHolder).
     */
    private void adjustStyles(List<ApplyDetailBean.DataBean.DtComponentListBean> components) {
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (component.getComponentId() == 589) {
                // 需要排序时用25号样式，否则用10号样式
                if (component.getOtherpropJsonObject() != null &&
                        component.getOtherpropJsonObject().size() > 0 &&
                        component.getOtherpropJsonObject().get(0).isNeedSort()) {
                    component.setStyle("25");
                } else {
                    component.setStyle("10");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = components.size();
        // The flow row counts only when flowNodes is non-null and non-empty. Example: 3 components
        // and 2 flow nodes give 4 rows, the last being the flow row.
        if (flowNodes != null && flowNodes.size() > 0) {
            itemCount += 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int index) {
        //流程处理
        if (index>=components.size()){
            return 20;
        }else{
            int type = components.get(index).getStyle();
            // Styles in this list are used as view types unchanged, each with its own case in
            // onCreateViewHolder; any other style, such as 2 or 11, falls back to type 1, the
            // generic FormDetailViewHolder.
            if (type==-1||type==12||type==1||type==7||type==8||type==9||type==10||type==14||type==15||type==16||type==17||type==18||type==19||type==23||type==24||type==25||type==26||type==27||type==28){
                return components.get(index).getStyle();
            }else{
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data, so each cast must match the holder
        // onCreateViewHolder built for that type; types 7 and 9 share ApplyHeadHolder though they
        // use different layouts.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                ((FormDetailViewHolder) holder).bindComponent(components.get(position));
                break;
            case 7:
            case 9:
                ((ApplyHeadHolder) holder).bindComponent(components.get(position));
                break;
            case 8:
                ((RelatedDocHolder) holder).bindComponent(components.get(position));
                break;
            case 10:
                ((PicSortHolder) holder).bindComponent(components.get(position));
                break;
            case 12:
                ((BusinessAmountHolder) holder).bindComponent(components.get(position));
                break;
            case 14:
                ((InterTripDetailHolder) holder).bindComponent(components.get(position));
                break;
            case 15:
                ((OtherFeeViewHolder) holder).bindComponent(components.get(position));
                break;
            case 16:
                ((AmountLabelHolder) holder).bindComponent(components.get(position));
                break;
            case 17:
                ((FeeAmountViewHolder) holder).bindComponent(components.get(position));
                break;
            case 18:
                ((WbsSignHolder) holder).bindComponent(components.get(position));
                break;
            case 19:
                ((WbsSelectHolder) holder).bindComponent(components.get(position));
                break;
            case 20:
                ((ApprovalFlowHolder) holder).showFlowHistory(flowNodes, showHistory, xmlOrderNo);
                break;
            case 23:
                ((ApplyFeeDetailHolder) holder).bindComponent(components.get(position));
                break;
            case 24:
                ((BankInfoHolder) holder).bindComponent(components.get(position));
                break;
            case 25:
                ((ShowEnclosureViewHolder) holder).bindComponent(components.get(position));
                break;
            case 26:
                ((ApplyExpertFeeHolder) holder).bindComponent(components.get(position));
                break;
            case 27:
                ((TotalAmountHolder) holder).bindComponent(components.get(position));
                break;
            case 28:
                ((StudentRegistrationViewHolder) holder).bindStudents(components.get(position), xmlOrderNo);
                break;
            case -1:
                ((ApproveStatusHolder) holder).bindComponent(components.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A custom event is sent through EventTracker before the screen jump, and the click is
        // then reported to the analytics helper.
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setModule("apply");
        event.setEventId("s_home_apply_Approval_Record");
        event.setEventName("Approval_Record");
        event.setDescription("\u9996\u9875_\u51fa\u5dee\u7533\u8bf7_\u5df2\u5ba1\u6838_\u5ba1\u6279\u8bb0\u5f55\u70b9\u51fb\u4e8b\u4ef6");
        EventTracker.track(event);
        // Any click routed here opens the approval record for the stored order number; the
        // listener is attached only to the flow row's approve-record view.
        ActivityJump.openApproveRecord(inflater.getContext(), xmlOrderNo,
                8);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.dt_detail_item, parent, false);
                holder = new FormDetailViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.dt_explain_layout, parent, false);
                holder = new ApplyHeadHolder(view);
                break;
            case 8:
                // Types 8 and 19 inflate this same layout but are bound by different holders.
                view = inflater.inflate(R.layout.dt_relate_document_parent, parent, false);
                holder = new RelatedDocHolder(view, false);
                break;
            case 9:
                view = inflater.inflate(R.layout.dt_business_title_layout, parent, false);
                holder = new ApplyHeadHolder(view);
                break;
            case 10:
                view = inflater.inflate(R.layout.dt_pic_create_layout, parent, false);
                holder = new PicSortHolder(view);
                break;
            case 12: // 两列显示详情
                view = inflater.inflate(R.layout.dt_business_fee_two_item_layout, parent, false);
                holder = new BusinessAmountHolder(view, false);
                break;
            case 14:
                view = inflater.inflate(R.layout.inter_trip_parent_layout, parent, false);
                holder = new InterTripDetailHolder(view);
                break;
            case 15:
                view = inflater.inflate(R.layout.other_fee_parent_layout, parent, false);
                OtherFeeViewHolder otherFeeViewHolder = new OtherFeeViewHolder(view);
                // The other-fee holder is switched to read-only before use.
                otherFeeViewHolder.setEditable(false);
                holder = otherFeeViewHolder;
                break;
            case 16:
                view = inflater.inflate(R.layout.buisiness_rmb_amount_layout, parent, false);
                holder = new AmountLabelHolder(view);
                break;
            case 17:
                view = inflater.inflate(R.layout.dt_business_fee_amount_parent_layout, parent, false);
                holder = new FeeAmountViewHolder(view, false);
                break;
            case 18:
                view = inflater.inflate(R.layout.dt_muit_wbs_parent, parent, false);
                WbsSignHolder wbsSignHolder = new WbsSignHolder(view, false);
                holder = wbsSignHolder;
                break;
            case 19:
                view = inflater.inflate(R.layout.dt_relate_document_parent, parent, false);
                WbsSelectHolder wbsSelectHolder = new WbsSelectHolder(view, false);
                holder = wbsSelectHolder;
                break;
            case 20:
                view = inflater.inflate(R.layout.new_flow_layout, parent, false);
                holder = new ApprovalFlowHolder(view);
                // Clicks on the flow row's approve-record view go to this adapter's onClick.
                holder.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
                break;
            case 23:
                view = inflater.inflate(R.layout.dt_show_advance_charge_apply, parent, false);
                holder = new ApplyFeeDetailHolder(view);
                break;
            case 24:
                view = inflater.inflate(R.layout.dt_show_collection_method, parent, false);
                holder = new BankInfoHolder(view);
                break;
            case 25:
                view = inflater.inflate(R.layout.dt_show_multiple_enclosure, parent, false);
                holder = new ShowEnclosureViewHolder(view);
                break;
            case 26:
                view = inflater.inflate(R.layout.dt_exper_fee_layout, parent, false);
                holder = new ApplyExpertFeeHolder(view);
                break;
            case 27:
                view = inflater.inflate(R.layout.dt_exper_fee_amount_total, parent, false);
                holder = new TotalAmountHolder(view);
                break;
            case 28:
                view = inflater.inflate(R.layout.item_student_registration, parent, false);
                holder = new StudentRegistrationViewHolder(view);
                break;
            case -1: // 审批意见
                view = inflater.inflate(R.layout.business_erp_head_layout, parent, false);
                holder = new ApproveStatusHolder(view);
                break;
        }
        return holder;
    }

    public void bindDetail(BusinessNewDetailBean.Data data) {
        // The template arrives as a JSON string inside the detail data and is parsed here; its
        // type and name are kept for getTemplateType and getTemplateName.
        BusinessTemplateBean.Data template = JsonUtils.fromJson3(data.getIndividInfoDetail().getDtContent(),
                BusinessTemplateBean.Data.class);
        templateType = template.getType();
        templateName=template.getName();
        // A status row is prepended when there are ERP comments, an ERP status name, or audit
        // state 4; it has style -1 and precedes all template components.
        if (!TextUtils.isEmpty(data.getErpApprovalComments()) || !TextUtils.isEmpty(data.getErpStatusName())
                || data.getAuditState() == 4) {
            ApplyDetailBean.DataBean.DtComponentListBean componentListBean =
                    new ApplyDetailBean.DataBean.DtComponentListBean();
            componentListBean.setLabel(data.getErpStatusName());
            // For audit state 4, except with template types 15 and 32, the label is replaced by a
            // fixed rejection label and the ERP comments become the row's data; otherwise only the
            // ERP status name is shown.
            if (data.getAuditState() == 4&&template.getType()!=15&&
                    template.getType()!=32) {//已拒绝
                componentListBean.setLabel("已拒回");
                componentListBean.setData(data.getErpApprovalComments());
            }
            componentListBean.setStyle(String.valueOf(-1));
            components.add(componentListBean);
        }
        // Components are appended to whatever is already held; nothing is cleared first, so each
        // call adds its rows after earlier ones.
        components.addAll(template.getIndividComponentDTOList());
        xmlOrderNo = data.getXmlOrderNo();
        flowNodes = data.getFlowNodeHisVoList();
        if (flowNodes != null && flowNodes.size() > 0) {
            // Read information is filled into the first flow node only, using the whole detail
            // data.
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodes.get(0), data);
        }
        showHistory = data.isShowHistory();
        // Style remapping runs after all rows are added, so it also covers the status row and rows
        // from earlier calls.
        adjustStyles(components);
        notifyDataSetChanged();
    }

    /**
     * Takes an already parsed template instead of detail JSON, so no status row is added and
     * templateType is not set; as in bindDetail, components are appended rather than replaced.
     */
    public void bindTemplate(BusinessTemplateBean.Data data, List<NodeHisListBean> flowNodeHisVoList,
                             boolean isShowHistory, String xmlOrderNo) {
        templateName=data.getName();
        this.xmlOrderNo = xmlOrderNo;
        components.addAll(data.getIndividComponentDTOList());
        this.flowNodes = flowNodeHisVoList;
        this.showHistory = isShowHistory;
        adjustStyles(components);
        notifyDataSetChanged();
    }
    public String getTemplateName(){
        return  templateName;
    }

    public int getTemplateType() {
        return templateType;
    }
}
