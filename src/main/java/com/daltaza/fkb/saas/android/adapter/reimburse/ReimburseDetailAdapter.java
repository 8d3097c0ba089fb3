/*
 * Shows one reimbursement document as a RecyclerView list: an optional head row for the linked
 * business trip, one row per form component, then an optional risk-tips row and an approval-flow
 * row. setDetailData fills the shared fields from the detail response, parses the component list
 * from its JSON content, runs loadComponentValues to pull times and flags out of specific
 * components, and refreshes. getItemViewType maps each position to a view type, onCreateViewHolder
 * builds and configures the matching holder, and onBindViewHolder casts it by the same type and
 * binds its component. Clicks come back through onItemClick for auto-compute rows and through
 * reportTripClick for trip rows.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.apply.holder.NoContentViewHolder;
import app.expense.holder.ApprovalFlowHolder;
import form.LongTextViewHolder;
import app.expense.holder.FormDetailViewHolder;

import app.apply.ApplyDetailViewHolder;

import app.json.JsonArrays;
import app.json.JsonObjects;

import app.viewholder2.ApplyAmountHolder;
import app.expense.holder.OtherFeeViewHolder;
import app.viewholder2.DeductionHolder;
import app.holder2.SelfPaymentViewHolder;
import app.holder2.DtPayeeViewHolder;
import app.holder2.CostTypeViewHolder;
import app.viewholder2.TableRowViewHolder;
import app.holder2.PaymentDocViewHolder;
import app.holder2.ValueRowViewHolder;
import app.holder2.SubsidyDetailViewHolder;
import app.viewholder2.AmountHolder;
import app.viewholder2.TableFieldHolder;

import app.viewholder.PicSortHolder;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.DtDetailBean;
import com.daltaza.fkb.saas.android.bean.PayeeDetailBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.TripReimbursementViewHolder;

import app.util2.JsonUtils;

import app.reimburse.adapter.ApplyViewHolder;
import reimburse.supplement.head.SupplementHeadHolder;
import app.reimburse.adapter.SystemCheckListViewHolder;

import approval.control.ApprovalReaderControl;

import navigation.ActivityJump;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.apply2.ApplyDataFiller;

import reimbursement.FeeInfo;

import app.config2.ApplyDetailManager;

import listener.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter2.ExtraViewHolder;

import tracking.EventTracker;
import tracking.TrackEvent;

import java.util.ArrayList;
import java.util.List;

public class ReimburseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemClickListener {
    private static final int TYPE_ADVANCE_DUDE = 13;// 垫付信息
    private final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount and getItemViewType work before setDetailData runs;
     * setDetailData replaces it with the parsed list, and getComponents hands out this same list.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();// 单据组件
    /**
     * Chooses the supplement head layout and is passed into the allowance and subsidy holders; it
     * is read only when holders are created, and setSupplement does not refresh, so it has to be
     * set before the list is first laid out.
     */
    private boolean supplement;

    /**
     * Settlement sheet from the detail data, handed to the travel-allowance and subsidy holders
     * when they are created.
     */
    private SettlementSheetBean advanceCar;

    private boolean showOutgoingApproval;// 外出审批组件显示状态

    /**
     * Passed to the approval-flow row on each bind; in the empty-flow layout it sets whether the
     * record entry is visible.
     */
    private boolean showHistory;
    private ApplyListBean.DataBean.ResultBean bizTripInfo;// 关联的出差信息
    private ReimburseListBean.DataBean.ResultBean histReimbursement;// 关联的历史报销单
    /**
     * A value of 1 is passed to the allowance and subsidy holders as their off-hire flag.
     */
    private int subsidyWay;// 补贴计算方式
    /**
     * Together with endTime, filled in loadComponentValues from components 11023 and 11024; each
     * keeps its old value if its component is missing or empty.
     */
    private long startTime;// 开始时间
    private long endTime;// 结束时间
    /**
     * Stays "0" unless component 11036 carries an otherprop JSON array; it is sent with trip
     * clicks in reportTripClick.
     */
    private String hasSchedule = "0";// 是否有行程
    /**
     * Written as a side effect of getItemViewType whenever a 11009 or 11017 component is typed, so
     * it holds the otherprop list of the last such component typed.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropObjs;
    private List<SubsidyRelationBean> scheduleObjs;// 补贴详情

    /**
     * Value of component 11056, set in loadComponentValues and passed to the auto-compute page.
     */
    private String componentValue;

    private DtDetailBean.DataBean detailData;// 详情对象
    private boolean flowOk = true;// 审批流是否让显示
    private String flowStatusDesc = "";// 审批流不显示的标题
    private String orderNo;// 单号
    private List<SystemCheckListBean> riskMsgs;// 风控提示
    private List<NodeHisListBean> flowNodes;// 审批流记录

    public ReimburseDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holders are configured here from the adapter fields as they stand when the holder is
     * created. RecyclerView reuses holders per view type, so later changes to those fields reach
     * only newly created holders unless onBindViewHolder passes them again.
     */
    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                // 头
                if (supplement) {
                    View headView = inflater.inflate(R.layout.reimburse_supplement_head_item, parent, false);
                    holder = new SupplementHeadHolder(headView);
                } else {
                    View headView = inflater.inflate(R.layout.reimburse_head_item, parent, false);
                    ApplyViewHolder headViewHolder = new ApplyViewHolder(headView, false);
                    headViewHolder.setType(3);
                    holder = headViewHolder;
                }
                break;
            case 2:
                View tripView = inflater.inflate(R.layout.dt_detail_item, parent, false);
                FormDetailViewHolder tripViewHolder = new FormDetailViewHolder(tripView);
                holder = tripViewHolder;
                // Type 2 is the generic component row; it records the linked trip's order number,
                // if any, and this document's order number once, at creation.
                tripViewHolder.setCarInfo(bizTripInfo != null ? bizTripInfo.getOrderNo() : null, orderNo);
                break;
            case 16:
                View view = inflater.inflate(R.layout.dt_detail_reason_item, parent, false);
                holder = new FormDetailViewHolder(view);
                break;
            case 4:
                View otherPropView = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new SelfPaymentViewHolder(otherPropView);
                break;
            case 5:
                boolean isOffHireAllowances = subsidyWay == 1;
                View view1 = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
                // Registering the adapter as item listener routes this holder's clicks to
                // onItemClick, which opens the auto-compute page.
                ApplyAmountHolder travelAllowanceViewHolder = new ApplyAmountHolder(view1, 3, isOffHireAllowances, supplement, false);
                holder = travelAllowanceViewHolder;
                ((ApplyAmountHolder) holder).setAdvanceBean(advanceCar);
                travelAllowanceViewHolder.setCallback(this::onItemClick);
                break;
            case 15:
                View systemView = inflater.inflate(R.layout.system_item_layout, parent, false);
                holder = new SystemCheckListViewHolder(systemView);
                break;
            case 8:
            case 18:
                // Shared by both flow layouts: logs a tracking event, then opens the approval
                // record page for orderNo.
                View.OnClickListener showApprovalRecords = v -> {
                    TrackEvent event = new TrackEvent();
                    event.setPageName("home");
                    event.setModuleName("Reimbursement");
                    event.setEventId("s_home_Reimbursement_detail_ApprovalRecords");
                    event.setElementName("detail_ApprovalRecords");
                    event.setEventLabel("首页_差旅报销_报销单详情_审批记录");
                    EventTracker.track(event);


                    ActivityJump.openApproveRecord(v.getContext(), orderNo, 2);
                };
                // Type 8 (flowOk) gets the full record layout and type 18 an empty layout that
                // shows flowStatusDesc, so each type has one holder class.
                if (viewType == 8) {
                    View record = inflater.inflate(R.layout.new_flow_layout, parent, false);
                    ApprovalFlowHolder approveRecord = new ApprovalFlowHolder(record);
                    holder = approveRecord;
                    approveRecord.itemView.findViewById(R.id.approve_record).setOnClickListener(showApprovalRecords);
                } else {
                    View emptyView = inflater.inflate(R.layout.approve_flow_empty_layout, parent, false);
                    NoContentViewHolder noContentViewHolder = new NoContentViewHolder(emptyView);
                    holder = noContentViewHolder;
                    ((NoContentViewHolder) holder).contentView.setText(flowStatusDesc);
                    holder.itemView.findViewById(R.id.approve_record).setOnClickListener(showApprovalRecords);
                }
                break;
            case 6:
                View bankCardView = inflater.inflate(R.layout.reimburse_account_info, parent, false);
                holder = new AmountHolder(bankCardView);
                break;
            case 7:
                View costTypeView = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false);
                holder = new CostTypeViewHolder(costTypeView);
                break;
            case 9:
                View paymentDocView = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
                holder = new PaymentDocViewHolder(paymentDocView);
                break;
            case 10:
                View picSortView = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);
                holder = new PicSortHolder(picSortView);
                break;
            case 11:
                View outView = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
                // Subsidy rows get the same click wiring and settlement sheet as type 5, plus the
                // start and end times, which are ready only after setDetailData has run
                // loadComponentValues.
                holder = new SubsidyDetailViewHolder(outView, subsidyWay == 1, supplement);
                ((SubsidyDetailViewHolder) holder).setItemClickListener(this);
                ((SubsidyDetailViewHolder) holder).setSettlementSheet(advanceCar);
                ((SubsidyDetailViewHolder) holder).setSubsidyAmounts(startTime, endTime);
                break;
            case 12:
                View otherCostView = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
                holder = new OtherFeeViewHolder(otherCostView);
                break;
            case TYPE_ADVANCE_DUDE:
                // 垫付信息
                View advanceDudeDetailView = inflater.inflate(R.layout.dt_advance_dude_detail_item, parent, false);
                holder = new DeductionHolder(advanceDudeDetailView);
                break;
            case 14:
                // 收款人
                View payeeView = inflater.inflate(R.layout.dt_payee_item, parent, false);
                holder = new DtPayeeViewHolder(payeeView);
                break;
            case 32:
                View tripReimbursementsView = inflater.inflate(R.layout.dt_trip_bursement_item, parent, false);
                TripReimbursementViewHolder tripReimbursementViewHolder = new TripReimbursementViewHolder(tripReimbursementsView, false);
                holder = tripReimbursementViewHolder;
                ((TripReimbursementViewHolder) holder).setTripClickListener((view2, position, value) -> reportTripClick(view2, position, value));
                break;
            case 39:
                View lumpSumView = inflater.inflate(R.layout.reimburse_lump_sum, parent, false);
                holder = new ValueRowViewHolder(lumpSumView);
                break;
            case 33:
                View compoundView = inflater.inflate(R.layout.dt_create_compound_detail_layout, parent, false);
                holder = new TableFieldHolder(compoundView);
                break;
            case 34:
                View detailView = inflater.inflate(R.layout.item_dt_is_check_in_five_star_hotel_details_layout, parent, false);

                holder = new ApplyDetailViewHolder(detailView, true);
                break;
            case 35:
                View longTextView = inflater.inflate(R.layout.item_dt_long_text_control_details_layout, parent, false);
                holder = new LongTextViewHolder(longTextView);
                break;
            case 40:
                View writeOffView = inflater.inflate(R.layout.dt_create_write_off_detail_layout, parent, false);
                holder = new TableRowViewHolder(writeOffView);
                break;
            // Unknown view types fall back to an empty placeholder row.
            default:
                View emptyView = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new ExtraViewHolder(emptyView);
                break;

        }
        return holder;
    }

    /**
     * With a linked trip, position 0 is the head, 1..n are components, then the risk row and the
     * approval row. Example with 3 components, flow nodes and risk tips: the count is 6, positions
     * 1 to 3 are components, 4 gives 15 (risk) and 5 gives 8 (flow). This is not a pure lookup:
     * typing a 11009 or 11017 component also stores its otherprop list in otherpropObjs.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && bizTripInfo != null) {
            return 1;// 头
        }
        // Any slot after the component rows is an extra row. The last one is the approval flow when flow
        // nodes exist or flowOk is false, matching the flow slot getItemCount adds; with no nodes
        // and flowOk true it is the risk row. Earlier extra slots are risk rows.
        if (position > components.size() || (bizTripInfo == null && position == components.size())) {
            if (position == getItemCount() - 1) {
                if (flowNodes == null || flowNodes.isEmpty()) {
                    if (flowOk) {
                        return 15;// 风控提示
                    } else {
                        return 18;// 审批流
                    }
                } else {
                    return flowOk ? 8 : 18;// 审批流
                }
            }
            return 15;
        }
        // 根据组件返回不同的类型
        if (bizTripInfo != null) {
            position--;// 关联出差时占用0位置
        }


        ApplyDetailBean.DataBean.DtComponentListBean component = components.get(position);
        // Maps component ids to view types; ids not listed fall back to the component's style, and
        // anything else becomes type 2, the generic detail row.
        switch (component.getComponentId()) {
            case 7:
            case 11002:
                return 7;

            case 16:
                return 3;
            case 11014:
            case 11028:
                return 10;
            case 11007:
                return 4;
            case 11006:
                return 9;
            case 11036:
                return 32;// 差旅报销
            case 11058:
                return 39;
            case 11009:// 自动计算控件
                otherpropObjs = component.getOtherpropJsonObject();
                return 5;
            case 11017:// 自动计算控件
                otherpropObjs = component.getOtherpropJsonObject();
                return 11;
            case 11008:
                return 6;
            case 11016:
                return 12;
            case 11018:
                return TYPE_ADVANCE_DUDE;
            case 11022:// 收款人
                return 14;
            case 11021:
            case 11057:
                return 16;
            case 11038:
            case 11037:
                return 33;
            case 11043:
                // 是否入住五星以上酒店
                return 34;

            // Only style 35 (long text) and style 40 (write-off) get their own rows; the break
            // leads on to type 2.
            default:
                int style = component.getStyle();
                switch (style) {
                    case 35:
                        return 35;
                    case 40:
                        return 40;
                }
                break;
        }
        return 2;
    }

    /**
     * Recomputes the view type and casts the holder to the class onCreateViewHolder built for that
     * type, so the two switches must stay in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The flow row is bound here without returning; no later check matches type 8 or 18.
        if (type == 8 || type == 18) {
            if (type == 8) {
                ((ApprovalFlowHolder) holder).showFlowHistory(flowNodes, showHistory, orderNo);
            } else {
                ((NoContentViewHolder) holder).contentView.setText(flowStatusDesc);
                ((NoContentViewHolder) holder).setApproveRecordVisible(showHistory);
            }
        }
        if (type == 15) {
            // 风控提示
            ((SystemCheckListViewHolder) holder).setData(riskMsgs);
            return;
        }
        // Component rows then read components.get(position - 1). With a head, position already
        // equals index + 1; without one it is bumped so the same expression works. Example: no
        // head, position 0 becomes 1 and reads components.get(0); with a head, position 1 reads
        // components.get(0).
        if (bizTripInfo == null) {
            position++;
        }
        if (type == 1) {
            if (bizTripInfo != null) {
                if (this.supplement) {
                    ((SupplementHeadHolder) holder).bindReimburse(histReimbursement);
                    ((SupplementHeadHolder) holder).bind(bizTripInfo);
                } else {
                    ((ApplyViewHolder) holder).bindData(bizTripInfo);
                }
            }
        }
        if (type == TYPE_ADVANCE_DUDE) {
            ((DeductionHolder) holder).bind(components.get(position - 1));
        }
        // Only the generic row gets the outgoing-approval flag loaded from component 11060; type
        // 16 uses the same holder class without it.
        if (type == 2) {
            ((FormDetailViewHolder) holder).setEditable(showOutgoingApproval);
            ((FormDetailViewHolder) holder).bindComponent(components.get(position - 1));

        }
        if (type == 16) {

            ((FormDetailViewHolder) holder).bindComponent(components.get(position - 1));

        }
        if (type == 5) {
            ((ApplyAmountHolder) holder).bindData(components.get(position - 1));

        }
        if (type == 4) {
            ((SelfPaymentViewHolder) holder).bind(components.get(position - 1));

        }
        if (type == 3) {
            ((ExtraViewHolder) holder).bindData(components.get(position - 1));

        }
        if (type == 7) {
            ((CostTypeViewHolder) holder).bindData(components.get(position - 1));
        }
        if (type == 11) {
            ((SubsidyDetailViewHolder) holder).bindData(components.get(position - 1));

        }
        if (type == 6) {
            ((AmountHolder) holder).bindData(components.get(position - 1));

        }
        if (type == 9) {
            ((PaymentDocViewHolder) holder).bind(components.get(position - 1));

        }
        if (type == 10) {
            ((PicSortHolder) holder).bindComponent(components.get(position - 1));

        }
        if (type == 12) {
            ((OtherFeeViewHolder) holder).bindComponent(components.get(position - 1));

        }
        if (type == 14) {
            // 收款人
            ((DtPayeeViewHolder) holder).bind(components.get(position - 1), orderNo);
        }
        if (type == 32) {
            ((TripReimbursementViewHolder) holder).bind(components.get(position - 1));
        }
        if (type == 39) {
            ((ValueRowViewHolder) holder).bind(components.get(position - 1));
        }
        if (type == 33) {
            ((TableFieldHolder) holder).bindData(components.get(position - 1));
        }
        if (type == 34) {
            // 是否入住五星以上酒店
            ((ApplyDetailViewHolder) holder).bind(components.get(position - 1));
        }
        if (type == 35) {
            // 长文本控件
            ((LongTextViewHolder) holder).bindComponent(components.get(position - 1));
        }
        if (type == 40) {
            ((TableRowViewHolder) holder).bindData(components.get(position - 1));
        }
    }

    /**
     * Sends the trip report as a JSON string holding the linked trip's order number as tripNum,
     * this document's order number and the hasSchedule flag from loadComponentValues; it reads
     * bizTripInfo directly.
     */
    private void reportTripClick(View view, int position, String value) {
        JSONObject param = new JSONObject();
        JsonObjects.putObject(param, "tripNum", bizTripInfo != null ? bizTripInfo.getOrderNo() : null);
        JsonObjects.putObject(param, "orderNo", orderNo);
        JsonObjects.putObject(param, "hasSchedule", hasSchedule);
        ApplyDetailManager.getInstance().reportTrip(param.toString());

    }

    /**
     * Called back by the allowance and subsidy holders. With a linked trip the position is
     * decremented past the head row and a negative result is ignored; only clicks on the
     * is_auto_compute view open the auto-compute page.
     */
    @Override
    public void onItemClick(View view, int pos) {
        if (bizTripInfo != null) pos--;
        if (pos < 0) {
            return;
        }
        if (view.getId() == R.id.is_auto_compute) {
            //自动计算控件
            ApplyDetailBean.DataBean.DtComponentListBean componentListBean = components.get(pos);
            // Component 11009 sends 5891 and 11017 sends 5890; any other component sends 0.
            int componentId = 0;
            if (componentListBean.getComponentId() == 11009) {
                componentId = 5891;
            } else if (componentListBean.getComponentId() == 11017) {
                componentId = 5890;
            }

            // Passes the schedule list from setDetailData, the clicked component's otherprop list,
            // the start and end times and the 11056 value.
            ActivityJump.openSubsidyAutoCompute(view.getContext(), scheduleObjs, componentListBean.getOtherpropJsonObject(), componentId, startTime, endTime, componentValue, 1, null, 0L);
        }
    }

    /**
     * Example: a linked trip, 4 components, two flow nodes and no risk tips give 4 + 1 + 1 = 6. A
     * flow slot is also counted when flowOk is false with no nodes, so the empty flow layout can
     * show flowStatusDesc.
     */
    @Override
    public int getItemCount() {
        int count = components.size();
        if (bizTripInfo != null) {
            count += 1;// 关联出差
        }
        if ((flowNodes != null && !flowNodes.isEmpty()) || !flowOk) {
            count += 1;// 审批流
        }
        if (riskMsgs != null && !riskMsgs.isEmpty()) {
            count += 1;// 风控
        }
        return count;
    }

    /**
     * Returns the adapter's own list, so edits made through it show in the rows after the next
     * refresh.
     */
    public List<ApplyDetailBean.DataBean.DtComponentListBean> getComponents() {
        return components;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

    /**
     * 回填组件的数据
     */
    public void loadComponentValues() {
        // Scans every component once; if an id appears twice the later one wins, and fields whose
        // component is absent keep their previous values because nothing is reset first.
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            String value = component.getValue();
            switch (component.getComponentId()) {
                case 11023:
                    // 计算开始时间
                    if (value != null && !value.isEmpty()) {
                        // The format is built from the component's dateformat and the value, and
                        // the parsed result's getTime() is stored.
                        startTime = DateUtils.parse(DateUtils.createFormat(component.getDateformat(), value), value).getTime();
                    }

                    break;
                case 11024:
                    // 计算结束时间
                    if (value != null && !value.isEmpty()) {
                        endTime = DateUtils.parse(DateUtils.createFormat(component.getDateformat(), value), value).getTime();
                    }
                    break;
                case 11036:
                    // 读取是否有行程
                    String otherProp = component.getOtherprop();
                    if (!TextUtils.isEmpty(otherProp)) {
                        // otherprop is read as a JSON array; only its first object is used, and a
                        // missing hasSchedule key yields "0".
                        hasSchedule = JsonObjects.getStringOrDefault(JsonArrays.getObjectAt(JsonArrays.parseArray(otherProp), 0), "hasSchedule", "0");
                    }
                    break;
                case 11060:
                    // 是否显示外出审批组件
                    showOutgoingApproval = component.isShowOutgoingApproval();
                    break;
                case 11056:
                    componentValue = component.getValue();
                    break;
                case 11000:
                    // 报销人: his subsidy amounts (11017) are saved under his user id, and 报销总额 adds them
                    if (value != null && !value.isEmpty()) {
                        ActType reimburser = new ActType();
                        reimburser.setUserId(Long.parseLong(value));
                        reimburser.setCode(reimburser.getUserId());
                        FeeInfo.getInstance().setSingleAct(reimburser);
                    }
                    break;
                case 11017:
                    try {
                        new ApplyDataFiller().applyFeeAmounts(FeeInfo.getInstance().getActTypes(), value, 11017);
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新收款人的信息
     * @param userId 用户id
     * @param bankCardId 银行卡ID
     * @param cardNo 银行卡号码
     * @param bankName 银行名
     */
    public void updatePayeeBank(String userId, String bankCardId, String cardNo, String bankName) {
        // 找到收款人控件
        payeeLoop:
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            // Only payee components (id 11022) are handled. Their value is a JSON list of payees
            // that is parsed, patched for the first payee whose userId matches, written back to
            // both value and data, and then the list is refreshed; the labeled break stops after
            // that first match across all payee components. If no payee matches, nothing is
            // changed or refreshed.
            if (11022 != component.getComponentId()) {
                // 只处理收款人
                continue;
            }
            // 更新组件对象上的收款人列表
            List<PayeeDetailBean> beans = JsonUtils.fromJsonType(component.getValue(), new TypeToken<List<PayeeDetailBean>>() {
            }.getType());
            for (PayeeDetailBean bean : beans) {
                if (bean.getUserId().equals(userId)) {
                    bean.setBizBankCardId(bankCardId);
                    bean.setCardNo(cardNo);
                    bean.setBankName(bankName);
                    bean.setChange(true);
                    // 更新组件的值
                    component.setValue(JsonUtils.toJson3(beans));
                    component.setData(JsonUtils.toJson3(beans));
                    notifyDataSetChanged();
                    break payeeLoop;
                }
            }
        }

    }

    /**
     * orderNo is stored even when data is null, but then the rest of the state is left as it was.
     * Otherwise every field is taken from data, the components are parsed, and loadComponentValues
     * runs after that parse and before notifyDataSetChanged so holders created on refresh see the
     * times and flags.
     */
    public void setDetailData(DtDetailBean.DataBean data, String orderNo) {
        this.orderNo = orderNo;
        if (data == null) {
            return;
        }
        this.detailData = data;
        scheduleObjs = data.getScheduleObjs();
        flowOk = data.isFlowIsOK();
        flowStatusDesc = data.getFlowStatusDesc();
        flowNodes = data.getFlowNodeHisVoList();
        // Only the first flow node gets the flow user info and the read info filled in.
        if (flowNodes != null && !flowNodes.isEmpty()) {
            flowNodes.get(0).setFlowUserInfo(data.getFlowUserInfo());

            ApprovalReaderControl.Companion.getInstance().fillReadInfo(flowNodes.get(0), data);
        }
        advanceCar = data.getAdvanCarObj();
        showHistory = data.isShowHistory();
        bizTripInfo = data.getBizTripInfoVo();
        histReimbursement = data.getHistReimbursementListVo();
        subsidyWay = data.getSubsidyComputeWay();
        riskMsgs = data.getBizReimRiskTaskMsgDetailDtoList();
        // The component list comes from parsing the JSON string in the detail's content, not from
        // a field of data.
        ApplyDetailBean.DataBean bean = JsonUtils.fromJson3(data.getDtContentDetail().getDtContent(), ApplyDetailBean.DataBean.class);
        components = bean.getDtComponentList();
        loadComponentValues();
        notifyDataSetChanged();
    }
}
