/*
 * Shows an approval form as a RecyclerView list: an optional trip header, one row per form
 * component, then optional remark, system-check and approval-flow rows. setApproveData decodes the
 * form JSON, replaces the components and runs loadComponents. loadComponents makes two passes that
 * build per-person ActType entries and push dates, totals and flags into the shared FeeInfo and
 * AmountManager instances. getItemViewType maps each position to a view type by component id or
 * style, and onCreateViewHolder and onBindViewHolder build and fill the matching holder. Amount
 * and subsidy holders call back into refreshPersonalTotal, which rewrites component 11008 and
 * redraws.
 */
package com.daltaza.fkb.saas.android.adapter.approve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import app.util2.NumberUtils;
import app.viewholder2.AmountHolder;
import app.viewholder2.ApplyAmountHolder;
import app.viewholder2.CostTypeViewHolder;
import app.viewholder2.DeductionHolder;
import app.viewholder2.ExplainViewHolder;
import app.viewholder2.NumberInputViewHolder;
import app.viewholder2.PayeeHolder;
import app.viewholder2.PayeeListEditHolder;
import app.viewholder2.PaymentDocViewHolder;
import app.viewholder2.SelfPaymentHolder;
import app.viewholder2.SubsidyListHolder;
import app.viewholder2.TableFieldHolder;
import app.viewholder2.TableRowViewHolder;
import app.ext.JsonObjectExtensionsKt;
import app.expense.holder.ApprovalFlowHolder;
import app.expense.holder.FormDetailViewHolder;
import form.LongTextViewHolder;
import approval.detail.DetailItemViewHolder;
import app.user.AmountManager;
import reimbursement.FeeInfo;
import navigation.ActivityJump;
import app.viewholder.PicSortHolder;
import app.reimburse.adapter.ApplyViewHolder;
import app.reimburse.adapter.SupplementHeadHolder;
import app.reimburse.adapter.SystemCheckListViewHolder;
import app.dialog.ApprovalRemarksViewHolder;
import subsidy.ApprovalReaderControl;
import app.util.DateUtils;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.TripReimbursementViewHolder;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.util2.JsonUtils.fromJsonList;
import static app.ext.JsonExtensions.getJsonObjectOrEmpty;
import static app.ext.JsonExtensions.getJsonObjectOrDefault;
import static app.ext.JsonExtensions.toJsonArray;
import static app.ext.JsonExtensions.toJsonArrayOrDefault;
import static app.ext.JsonObjectExtensionsKt.getIntOrZero;
import static app.ext.JsonObjectExtensionsKt.getIntOrDefault;
import static app.ext.JsonObjectExtensionsKt.getStringOrEmpty;
import static app.util.LogUtils2.logStackTrace;

/**
 * 审批详情Adapter，支持审核、修改
 */
@SuppressLint("NotifyDataSetChanged")
public class ApprovalReimburseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, ItemBinder {

    /**
     * When true, the header row is built and bound as a SupplementHeadHolder showing the
     * historical reimbursement; otherwise it is an ApplyViewHolder. onCreateViewHolder and
     * onBindViewHolder both read it, so it has to be set before the header is first created for
     * the cast in onBindViewHolder to match.
     */
    private boolean supplement;

    /**
     * applyId is copied from the parsed form and stays 0 before setApproveData. mode is passed
     * into type 5 and 12 holders at creation, makes component 11003 a number input when it is 2,
     * and with editable decides whether the type 15 payee holder can edit.
     */
    private int applyId, mode;
    /**
     * Gson used to turn component JSON into beans and back; setApproveData uses its own local
     * instance instead.
     */
    private final Gson gson = new Gson();
    /**
     * Form components in display order: position p holds components[p] without a trip header and
     * components[p-1] with one. Only setApproveData clears and refills it; the update helpers
     * change values in place and never add or remove entries.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    /**
     * Per-person subsidy entries, rebuilt on every loadComponents: first created from components
     * 11000 and 11015, then filled with amounts from 11017, 11018 and 11009, and finally handed to
     * the share manager.
     */
    private final List<ActType> actTypes = new ArrayList<>();
    /**
     * Schedule relations from the approval model; loadComponents copies their manual-fee flag and
     * relation id onto matching people, and bindView passes the whole list to the auto-compute
     * screen.
     */
    private List<SubsidyRelationBean> scheduleRelations;
    /**
     * Parsed from component 11058, with an empty value giving 0; it is attached to an ActType only
     * when the form has exactly one person.
     */
    private double vacationExpenses = 0;
    /**
     * 行程数据
     */
    private ApplyListBean.DataBean.ResultBean tripResult;
    /**
     * tripOrderNo and orderNo come from the approval model and are given to type 2 rows.
     * hasSchedule starts as "0" and is read from the first otherprop entry of component 11036.
     * extraValue is component 11056's raw value, forwarded to the auto-compute screen.
     */
    private String tripOrderNo, orderNo, approveId, hasSchedule = "0", extraValue;
    /**
     * showHistory is passed to the approval-flow holder; showOutgoing, read from component 11060,
     * decides whether type 2 rows are editable.
     */
    private boolean showHistory, showOutgoing;
    /**
     * 是否可以编辑
     */
    boolean editable = false;

    /**
     * Form decoded from the dtContent JSON string; null until setApproveData runs.
     */
    private ApplyDetailBean.DataBean detailData;

    /**
     * 审批流节点
     */
    private List<NodeHisListBean> flowNodes;

    /**
     * Built once from the constructor's context and used to inflate every row layout.
     */
    private final LayoutInflater inflater;

    /**
     * Historical reimbursement, shown only by the supplement header.
     */
    private ReimburseListBean.DataBean.ResultBean reimburseResult;

    /**
     * Together with taggingMode it adds the remark row; it is also handed to the payment rows of
     * types 4 and 9 and to the remark holder when that is created.
     */
    private boolean canInput = false;

    /**
     * A non-empty remark adds the remark row even when canInput or taggingMode is off.
     */
    private String remark = "";


    /**
     * shareManager keeps what FeeInfo.getInstance() returns here; onTripItemClick and
     * setApproveData call getInstance() again directly instead of using the field.
     */
    public ApprovalReimburseDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.shareManager = FeeInfo.getInstance();
    }

    /**
     * Called by type 5 and 12 holders, which receive this adapter as their ItemBinder when
     * onCreateViewHolder builds them.
     */
    @Override
    public void bindView(View view, int i) {
        // With a trip, position 0 is the trip header row, so the component index is one less.
        // Touches on the header row are ignored.
        int realPos = this.tripResult != null ? i - 1 : i;
        if (realPos < 0) return;
        // Only the auto-compute view reacts; any other view passed to this callback is ignored.
        // The style sent along depends on the row: 11009 gives 5891, 11017 gives 5890, any other
        // id 0.
        if (view.getId() == R.id.is_auto_compute) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = this.components.get(realPos);
            int style = 0;
            if (bean.getComponentId() == 11009) {
                style = 5891;
            } else if (bean.getComponentId() == 11017) {
                style = 5890;
            }
            // The start and end dates come from the share manager, where loadComponents stores the
            // 11023 and 11024 values, and the otherprop list is the clicked row's own.
            ActivityJump.openSubsidyAutoCompute(view.getContext(), scheduleRelations, bean.getOtherpropJsonObject(), style,
                    shareManager.getStartDate().getTime(), shareManager.getEndDate().getTime(),
                    extraValue, 1, null, 0L);
        }
    }

    /**
     * Trip click callback for type 32 rows. It stores a JSON string through FeeInfo.setApplyId
     * holding the trip header's order number as tripNum, the adapter's orderNo field rather than
     * the orderNo argument, and hasSchedule. Nothing is redrawn, and tripResult is set only when
     * the approval carries trip info.
     */
    private void onTripItemClick(View v, int position, String orderNo) {
        JSONObject obj = new JSONObject();
        JsonObjectExtensionsKt.putObject(obj, "tripNum", tripResult.getOrderNo());
        JsonObjectExtensionsKt.putObject(obj, "orderNo", this.orderNo);
        JsonObjectExtensionsKt.putObject(obj, "hasSchedule", hasSchedule);
        //保存行程信息
        FeeInfo.getInstance().setApplyId(obj.toString());
    }


    /**
     * 解析人均明细以及人均补贴数据,
     */
    private void applyActTypeJson(String data, int componentId) {
        // A JSONException anywhere below ends the parse for all remaining people and fee kinds;
        // missing calendar times alone do not, because applyCalendarTimes catches its own
        // exception.
        try {
            switch (componentId) {
                case 11017:
                    // For 11017, data is a JSON object with one array per fee kind, each item
                    // carrying a person id, an amount, calendar times and an optional
                    // amountMovementFlag. Example: foodFee [{"id":7,"amount":30.5,...}] sets food
                    // amount 30.5 on the ActType whose code is 7 and leaves everyone else's food
                    // amount unchanged.
                    JSONObject mObj = new JSONObject(data);
                    // With no people in actTypes this loop does nothing, so the people from
                    // components 11000 and 11015 must already be loaded, as loadComponents does in
                    // its first pass.
                    for (ActType type : actTypes) {
                        // A key that is absent or holds an empty string leaves that fee kind
                        // untouched; a present but empty array resets the kind to 0 with flag -1
                        // for every person.
                        if (mObj.has("foodFee") && !TextUtils.isEmpty(mObj.getString("foodFee"))) {
                            JSONArray foodArr = mObj.getJSONArray("foodFee");
                            if (foodArr.length() == 0) {
                                type.setFoodAmount(0);
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                type.setFoodOutManual(-1);
                            } else {
                                for (int i = 0; i < foodArr.length(); i++) {
                                    JSONObject item = foodArr.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        // Amounts are stored through a float cast, so they keep
                                        // only float precision.
                                        type.setFoodAmount((float) item.getDouble("amount"));//人均金额
                                        // Calendar times are shared by all fee kinds on one
                                        // ActType, so the last kind that matched or was reset by
                                        // an empty array decides them; kinds run in the order
                                        // food, public, city traffic, other public, economize,
                                        // other.
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setFoodOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                        if (mObj.has("publicFee") && !TextUtils.isEmpty(mObj.getString("publicFee"))) {
                            JSONArray publicObj = mObj.getJSONArray("publicFee");//公共交通费明细
                            if (publicObj.length() == 0) {
                                type.setPublicAmount(0);
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                type.setPublicOutManual(-1);
                            } else {
                                for (int i = 0; i < publicObj.length(); i++) {
                                    JSONObject item = publicObj.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        type.setPublicAmount((float) item.getDouble("amount"));//人均金额
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setPublicOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                        if (mObj.has("cityTrafficFee") && !TextUtils.isEmpty(mObj.getString("cityTrafficFee"))) {
                            JSONArray cityObj = mObj.getJSONArray("cityTrafficFee");//出租车费明细
                            if (cityObj.length() == 0) {
                                type.setCityTrafficFee(0);
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                type.setCityTrafficOutManual(-1);
                            } else {
                                for (int i = 0; i < cityObj.length(); i++) {
                                    JSONObject item = cityObj.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        type.setCityTrafficFee((float) item.getDouble("amount"));//人均金额
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setCityTrafficOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                        if (mObj.has("otherPublicFee") && !TextUtils.isEmpty(mObj.getString("otherPublicFee"))) {
                            JSONArray otherObj = mObj.getJSONArray("otherPublicFee");//其他飞机火车费明细
                            if (otherObj.length() == 0) {
                                type.setOtherPublicFee(0);
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                type.setOtherPublicOutManual(-1);
                            } else {
                                for (int i = 0; i < otherObj.length(); i++) {
                                    JSONObject item = otherObj.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        type.setOtherPublicFee((float) item.getDouble("amount"));//人均金额
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setOtherPublicOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                        if (mObj.has("economizeFee") && !TextUtils.isEmpty(mObj.getString("economizeFee"))) {
                            JSONArray economizeArr = mObj.getJSONArray("economizeFee");//经济舱机票费明细
                            if (economizeArr.length() == 0) {
                                type.setEconomizeFee(0);
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                type.setEconomizeOutManual(-1);
                            } else {
                                for (int i = 0; i < economizeArr.length(); i++) {
                                    JSONObject item = economizeArr.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        type.setEconomizeFee((float) item.getDouble("amount"));//人均金额
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setEconomizeOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                        if (mObj.has("otherFee") && !TextUtils.isEmpty(mObj.getString("otherFee"))) {
                            JSONArray otherObj = mObj.getJSONArray("otherFee");//其他费用明细
                            if (otherObj.length() == 0) {
                                type.setOtherAmount(0);
                                type.setOtherStandard("0");
                                type.setCalendarRealStartTime(0);
                                type.setCalendarRealEndTime(0);
                                // Unlike the other kinds, an empty otherFee array sets the flag to
                                // 1 and also resets the other standard to "0".
                                type.setOtherOutManual(1);
                            } else {
                                for (int i = 0; i < otherObj.length(); i++) {
                                    JSONObject item = otherObj.getJSONObject(i);
                                    if (item.getInt("id") == type.getCode()) {
                                        type.setOtherAmount((float) item.getDouble("amount"));//人均金额
                                        applyCalendarTimes(type, item);
                                        if (item.has("amountMovementFlag")) {
                                            type.setOtherOutManual(item.getInt("amountMovementFlag"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 11018:
                    // For 11018, data is a JSON array of id and amount items. With no people
                    // loaded it creates one ActType per item holding only the deduction amount;
                    // otherwise each amount goes to the ActType whose code equals the item id, and
                    // items with no matching person are dropped.
                    JSONArray arr = new JSONArray(data);
                    if (actTypes.isEmpty()) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject item = arr.getJSONObject(i);
                            ActType actType = new ActType();
                            actType.setDeductionAmount((float) item.getDouble("amount"));
                            actTypes.add(actType);
                        }
                    } else {
                        for (ActType actType : actTypes) {
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject item = arr.getJSONObject(i);
                                if (actType.getCode() == item.getInt("id"))
                                    actType.setDeductionAmount((float) item.getDouble("amount"));
                            }
                        }
                    }

                    break;
            }
        } catch (JSONException e) {
            logStackTrace(e);
        }
    }

    /**
     * Both times are read as longs; a missing start leaves neither set, while a missing end keeps
     * the start that was already set.
     */
    private void applyCalendarTimes(ActType actType, JSONObject item) {
        try {
            actType.setCalendarRealStartTime(item.getLong("calendarRealStartTime"));
            actType.setCalendarRealEndTime(item.getLong("calendarRealEndTime"));
        } catch (JSONException e) {
            logStackTrace(e);
        }
    }

    /**
     * Writes the payment list into the first 11006 component: data becomes the list's JSON and
     * value a summary. Example: amounts "12.50" and "7.5" with record ids a and b give
     * platformTotalAmount 20.0 and orderNoList [a, b], and AmountManager's base amount becomes
     * 20.0. Each amount must be a numeric string for Float.parseFloat.
     */
    private void updatePaymentItems(List<PaymentItemBean> data) {
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (component.getComponentId() != 11006) continue;
            component.setData(gson.toJson(data));
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            float totalAmount = 0;
            for (PaymentItemBean item : data) {
                totalAmount = totalAmount + Float.parseFloat(item.getAmount());
                jsonArray.put(item.getRecordId());
            }
            try {
                jsonObject.put("platformTotalAmount", totalAmount);
                jsonObject.put("orderNoList", jsonArray);
            } catch (JSONException e) {
                logStackTrace(e);
            }
            AmountManager.getInstance().setBaseAmount(totalAmount);
            component.setValue(jsonObject.toString());
            break;
        }
        // Redraws even when the form has no 11006 component.
        notifyDataSetChanged();
    }

    /**
     * 更新报销明细
     */
    private void updateCostList(List<CostListBean.DataBean.ResultBean> costList) {
        // Writes the cost items into the first 11007 component's value as a JSON array of the
        // Gson-serialized beans and stores their sum as AmountManager's self amount. Called from
        // loadComponents, it rewrites the value it just read in the Gson form of the beans.
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (component.getComponentId() != 11007) continue;
            JSONArray itemArray = new JSONArray();
            BigDecimal totalAmount = new BigDecimal("0");
            for (CostListBean.DataBean.ResultBean costListBean : costList) {
                double amount = costListBean.getAmount();
                // Building each BigDecimal from Double.toString keeps decimal amounts exact: 0.1
                // and 0.2 add to 0.3 rather than 0.30000000000000004.
                totalAmount = totalAmount.add(new BigDecimal(Double.toString(amount)));
                String json = gson.toJson(costListBean);
                try {
                    itemArray.put(new JSONObject(json));
                } catch (JSONException e) {
                    logStackTrace(e);
                }
            }
            AmountManager.getInstance().setSelfAmount(totalAmount.doubleValue());
            component.setValue(itemArray.toString());
            break;
        }
        notifyDataSetChanged();
    }

    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherProps;

    /**
     * Fills component 11009's otherprop beans from its value, a JSON object keyed by each bean's
     * bizAlias, with empty text becoming "0". When people exist, the known aliases also set the
     * matching fee on the first ActType only, with "arrive" mapped to the public amount. Any
     * editable bean turns editable on, which later lets the type 15 payee holder edit in mode 2. A
     * null or empty value changes nothing.
     */
    private void applyOtherProps(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> beanList, String value) {
        if (value != null && !value.isEmpty()) {
            try {
                JSONObject other = new JSONObject(value);
                for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : beanList) {
                    String bizAlias = bean.getBizAlias();
                    // getString throws when an alias is missing from the value, which stops the
                    // loop for the beans after it.
                    String valueText = other.getString(bizAlias);
                    valueText = TextUtils.isEmpty(valueText) ? "0" : valueText;
                    if (!actTypes.isEmpty()) {
                        ActType actType = actTypes.get(0);
                        switch (bizAlias) {
                            case "foodFee":
                                actType.setFoodAmount(Double.parseDouble(valueText));
                                break;
                            case "arrive":
                                //飞机火车费
                                actType.setPublicAmount(Double.parseDouble(valueText));
                                break;
                            case "otherFee":
                                actType.setOtherAmount(Double.parseDouble(valueText));
                                break;
                            case "economizeFee":
                                //经济舱机票费
                                actType.setEconomizeFee(Double.parseDouble(valueText));
                                break;
                            case "cityTrafficFee":
                                //出租车费
                                actType.setCityTrafficFee(Double.parseDouble(valueText));
                                break;
                            case "otherPublicFee":
                                //其他飞机火车费
                                actType.setOtherPublicFee(Double.parseDouble(valueText));
                                break;
                        }
                    }
                    if (valueText.isEmpty()) valueText = "0.00";
                    if (bean.isCanEdit()) {
                        editable = true;
                    }
                    bean.setValue(valueText);
                }
            } catch (JSONException e) {
                logStackTrace(e);
            }
        }
    }

    private final FeeInfo shareManager;

    /**
     * Walks the components twice. The first pass collects dates, flags and the people list; the
     * second parses cost, payment and subsidy data, which for 11017 and 11018 needs those people
     * to exist already. Finally it hands the people and the selected people to the share manager.
     */
    private void loadComponents() {
        // Cleared each time, so a reload rebuilds the people from the current form only.
        actTypes.clear();
        String startTime = null, endTime = null;
        List<ActType> selectedActs = new ArrayList<>();
        boolean isAdvancedPayment = false, isRepayment = false;
        for (ApplyDetailBean.DataBean.DtComponentListBean component : this.components) {
            // Component 11011 is retyped as text_number before any row is built from it.
            if (component.getComponentId() == 11011) {
                component.setType("text_number");
            }
            if (component.getComponentId() == 11056) {
                // Kept for bindView, which forwards it to the subsidy auto-compute screen.
                extraValue = component.getValue();
            }
            /*
             * 用于计算人均补贴或者自动计算集中代缴
             * */
            if (component.getComponentId() == 11023) {
                if (component.getValue() != null && !component.getValue().isEmpty()) {
                    // Each date is parsed with a format built from the component's dateformat and
                    // value; the start and end dates stored here are the ones bindView sends to
                    // the auto-compute screen.
                    SimpleDateFormat sdf = DateUtils.createPatternFormat(component.getDateformat(), component.getValue());
                    startTime = component.getValue();
                    shareManager.setStartDate(DateUtils.parseDateOrNow(sdf, startTime));
                }
            }
            if (component.getComponentId() == 11024) {
                if (component.getValue() != null && !component.getValue().isEmpty()) {
                    SimpleDateFormat sdf = DateUtils.createPatternFormat(component.getDateformat(), component.getValue());
                    endTime = component.getValue();
                    shareManager.setEndDate(DateUtils.parseDateOrNow(sdf, endTime));
                }
            }

            if (component.getComponentId() == 11058) {
                String totalPrice = component.getValue();
                // Null or empty text counts as 0; any other text must parse as a double.
                vacationExpenses = TextUtils.isEmpty(totalPrice) ? 0 : Double.parseDouble(totalPrice);
            }

            if (component.getComponentId() == 11060) {
                //是否允许切换关联出差单
                showOutgoing = component.isShowOutgoingApproval();
            }
            //读取是否关联行程
            if (component.getComponentId() == 11036 && !TextUtils.isEmpty(component.getOtherprop())) {
                String otherProp = component.getOtherprop();
                // Only the first otherprop entry of 11036 is read for hasSchedule.
                JSONArray otherPropArray = toJsonArray(otherProp);
                JSONObject propObj = getJsonObjectOrEmpty(otherPropArray, 0);
                this.hasSchedule = JsonObjectExtensionsKt.getStringOrDefault(propObj, "hasSchedule", "0");
            }
            // Component 11000 holds one person: the numeric user id in value and the display name
            // in data.
            if (component.getComponentId() == 11000 && !TextUtils.isEmpty(component.getValue())) {
                ActType actType = new ActType();
                actType.setUserId(Long.parseLong(component.getValue()));
                // 11017's amounts are saved under his user id, the code applyActTypeJson matches them by
                actType.setCode(actType.getUserId());
                actType.setUserName(component.getData());
                actTypes.add(actType);
            }
            if (component.getComponentId() == 11015) {
                // Set for every 11015 component, even one whose data is empty.
                shareManager.setAutoSelectFirst(false);
                //人员列表，可含外部人员
                if (component.getData() != null && !component.getData().isEmpty()) {
                    // Entered only when data is non-empty, while the people themselves come from
                    // value, a JSON array of objects with id, name and optional outsiders.
                    JSONArray dataArray = toJsonArrayOrDefault(component.getValue(), new JSONArray());
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject json = getJsonObjectOrDefault(dataArray, i, new JSONObject());
                        ActType actType = new ActType();
                        actType.setUserId(getIntOrDefault(json, "id", 0));
                        actType.setName(getStringOrEmpty(json, "name"));
                        String outsiders = JsonObjectExtensionsKt.getStringOrEmpty(json, "outsiders");
                        // outsiders is applied only when present as non-empty text, so an absent
                        // key keeps ActType's own default.
                        if (!TextUtils.isEmpty(outsiders))
                            actType.setOutsiders(getIntOrZero(json, "outsiders"));
                        actTypes.add(actType);
                    }
                }
            }
        }
        // Each ActType takes the manual-fee flag and relation id of the relation whose reimUserId
        // equals its user id; when several match, the last one in the list wins.
        if (scheduleRelations != null) {
            for (ActType actType : actTypes) {
                for (SubsidyRelationBean bean : scheduleRelations) {
                    if (actType.getUserId() == bean.getReimUserId()) {
                        actType.setManualFeeFlag(bean.isManualFeeFlag());
                        actType.setScheduleRelationId(bean.getScheduleRelationId());
                    }
                }
            }
        }
        // Second pass, run after every person from the first pass is known.
        for (ApplyDetailBean.DataBean.DtComponentListBean component : this.components) {
            if (component.getComponentId() == 11022) {
                if (component.getValue() != null) {
                    // The raw payee JSON is handed to FormDataErrorHelper as it is, including an
                    // empty string.
                    FormDataErrorHelper.savePayeeList(component.getValue());
                }
            }
            if (component.getComponentId() == 11007) {
                String costListValue = component.getValue();
                if (!TextUtils.isEmpty(costListValue)) {
                    // The TypeToken lets Gson build a typed list; a null parse result skips both
                    // the rewrite and the share manager update.
                    Type costListType = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
                    }.getType();
                    List<CostListBean.DataBean.ResultBean> costList = gson.fromJson(costListValue, costListType);
                    if (costList != null) {
                        // updateCostList walks components again from inside this loop; that works
                        // because it only sets values and never adds or removes entries.
                        updateCostList(costList);
                        shareManager.setCostList(costList);
                    }
                }
            }
            if (component.getComponentId() == 11006) {
                if (component.getData() != null && !component.getData().isEmpty()) {
                    Type paymentType = new TypeToken<List<PaymentItemBean>>() {
                    }.getType();
                    // For 11006 the payment list is read from data, not value; updatePaymentItems
                    // then sets value to the summary it derives.
                    List<PaymentItemBean> paymentList = gson.fromJson(component.getData(), paymentType);
                    if (paymentList != null) {
                        updatePaymentItems(paymentList);
                    }
                }
            }
            if (component.getComponentId() == 11009) {
                applyOtherProps(component.getOtherpropJsonObject(), component.getValue());
            }
            /*
             * 如果补贴列表中可编辑，则可输入金额，用于刷新金额
             * */
            if (component.getComponentId() == 11017) {
                // Any 11017 or 11018 component switches the share manager to quick calculation,
                // and one editable otherprop entry on 11017 is enough to turn editable on.
                shareManager.setQuickCalc(true);
                for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean op : component.getOtherpropJsonObject()) {
                    if (op.isCanEdit()) {
                        editable = true;
                        break;
                    }
                }
                // 11017 reads its per-person fee amounts from data, not from value.
                applyActTypeJson(component.getData(), component.getComponentId());
            }
            if (component.getComponentId() == 11018) {
                shareManager.setQuickCalc(true);
                applyActTypeJson(component.getData(), component.getComponentId());
            }
            if (component.getComponentId() == 11036 && !TextUtils.isEmpty(component.getValue())) {
                // The trip reimbursement list is read from 11036's value and stored whole in the
                // share manager.
                List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> tripList = fromJsonList(component.getValue(), TripReimbursementBean.DataBean.ReimTravel4AppListBean.class);
                shareManager.setTripReimList(tripList);
            }
            if (component.getComponentId() == 11020) {
                // Null or empty loan text counts as 0.
                double loan = component.getValue() == null || component.getValue().isEmpty() ? 0 : Double.parseDouble(component.getValue());
                AmountManager.getInstance().setAdvanceDeduction(loan);
            }
            //根据批量-选择出差人员和补贴列表配置选择人员
            if (component.getComponentId() == 11016 && !TextUtils.isEmpty(component.getValue())) {
                // 11016 builds a separate list of selected people that is not added to actTypes
                // and reaches the share manager only through setSelectedActs. A bad item stops
                // parsing of the rest, keeping the people read before it.
                try {
                    JSONArray jsonArray = new JSONArray(component.getValue());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ActType actType = new ActType();
                        actType.setUserId(Long.parseLong(jsonObject.getString("id")));
                        actType.setName(jsonObject.getString("name"));
                        if (jsonObject.has("outsiders") && !TextUtils.isEmpty(jsonObject.getString("outsiders"))
                                && !jsonObject.getString("outsiders").isEmpty())
                            actType.setOutsiders(jsonObject.getInt("outsiders"));
                        selectedActs.add(actType);
                    }
                } catch (JSONException e) {
                    logStackTrace(e);
                }
            }
            if (component.getComponentId() == 11005) {
                // Only an exact "Y" counts; the share manager's advanced flag is set when either
                // 11005 or 11004 is "Y".
                isAdvancedPayment = "Y".equals(component.getValue());
            }
            if (component.getComponentId() == 11004) {
                isRepayment = "Y".equals(component.getValue());
            }
        }
        shareManager.setAdvanced(isAdvancedPayment || isRepayment);
        // One person, such as a single 11000 entry, gets vacationExpenses and goes in as the
        // single act; two or more go through loadActTypes. With no people neither call is made.
        if (!actTypes.isEmpty()) {
            if (actTypes.size() == 1) {
                actTypes.get(0).setVacationExpenses(vacationExpenses);
                // one reimburser is held as the form holds him (loadActTypes keeps only selectable people), so 报销总额 adds his subsidy
                shareManager.setSingleAct(actTypes.get(0));
            } else {
                shareManager.loadActTypes(actTypes);
            }
        }
        // Called on every load, with an empty list when no 11016 component has a value.
        shareManager.setSelectedActs(selectedActs);
    }

    /**
     * 用于设置审批详情
     */
    public void setApproveData(final ApproveDetailBean.DataBean data, String approveId) {
        // Entry point for new data: decodes dtContent, copies the trip header and flow nodes,
        // gives subsidy settings to the share manager, replaces the components, runs
        // loadComponents and redraws. The flag setters do not redraw, so values set before this
        // call show up at its redraw.
        this.approveId = approveId;
        final String dt_content = data.getDtModel().getDtContentDetail().getDtContent();
        List<NodeHisListBean> nodeList = data.getDtModel().getFlowNodeHisVoList();
        // The first flow node receives the flow user info and read info before the nodes are
        // copied below.
        if (nodeList != null && !nodeList.isEmpty()) {
            nodeList.get(0).setFlowUserInfo(data.getDtModel().getFlowUserInfo());
            ApprovalReaderControl.Companion.getInstance().fillReadInfo(nodeList.get(0), data);
        }
        final Gson gson = new Gson();
        this.scheduleRelations = data.getDtModel().getScheduleObjs();
        // dtContent is a JSON string nested inside the response; its id becomes applyId and its
        // component list the rows.
        this.detailData = gson.fromJson(dt_content, ApplyDetailBean.DataBean.class);
        this.showHistory = data.isShowHistory();

        ApproveDetailBean.DataBean.DtModelBean.BizTripInfoVoBean trip = data.getDtModel().getBizTripInfoVo();
        // The trip bean becomes the header's ResultBean by serializing and re-parsing it, so
        // fields with the same JSON names carry over.
        if (trip != null) {
            this.tripOrderNo = trip.getOrderNo();
            String tripJson = gson.toJson(trip);
            if (!TextUtils.isEmpty(tripJson)) {
                this.tripResult = gson.fromJson(tripJson, ApplyListBean.DataBean.ResultBean.class);
                long start = tripResult.getStartDate(), end = tripResult.getEndDate();
                // The trip's start and end timestamps give an inclusive day count, which sets
                // FeeInfo's split mode.
                int spanDay = DateUtils.getInclusiveDayCount(new Date(start), new Date(end));
                FeeInfo.getInstance().setSplitMode(spanDay);
            }
        }

        this.orderNo = data.getDtModel().getOrderNo();
        this.reimburseResult = data.getDtModel().getHistReimbursementListVo();
        // Round-tripping through JSON gives flowNodes fresh NodeHisListBean objects. When nodeList
        // is null, toJson yields "null", which parses back to null, so no flow row is shown.
        String nodeStr = gson.toJson(nodeList);
        this.flowNodes = gson.fromJson(nodeStr, new TypeToken<List<NodeHisListBean>>() {
        }.getType());
        this.components.clear();
        this.applyId = detailData.getId();
        // Subsidy results, compute way, rules and settlement sheet reach the share manager before
        // loadComponents runs; the compute way is read back through getSheetType when type 5
        // holders are built.
        shareManager.setSubsidyResult(data.getDtModel().getSubsidyResult());
        shareManager.setSheetType(data.getDtModel().getSubsidyComputeWay());
        shareManager.setSubsidyRules(data.getDtModel().getOrgSettingSubsidyVoList());
        shareManager.setSettlementSheet(data.getDtModel().getAdvanCarObj());
        this.components.addAll(detailData.getDtComponentList());
        loadComponents();
        // Called after loadComponents has stored this form's values in the share manager.
        shareManager.updateAdvanceCarAmount();
        notifyDataSetChanged();
    }

    /**
     * The whole list is redrawn because a non-empty remark adds a row and so changes the count.
     */
    public void setRemark(String remark) {
        this.remark = remark;
        notifyDataSetChanged();
    }

    /**
     * Order info shown by the payment rows of types 4 and 9; the list object is kept and its
     * contents replaced.
     */
    private final List<KOrderInfoDTOItemBean> orderInfoItems = new ArrayList<>();

    /**
     * Replaces the order items and re-binds only the type 4 and 9 rows, computing the view type of
     * every position to find them.
     */
    public void setOrderInfoItems(List<KOrderInfoDTOItemBean> items) {
        this.orderInfoItems.clear();
        this.orderInfoItems.addAll(items);
        for (int i = 0; i < getItemCount(); i++) {
            int type = getItemViewType(i);
            if (4 == type || 9 == type) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 刷新备注项
     */
    public void refreshRemarkItems() {
        // Re-binds the type 4 and 9 rows without changing any data, so they pick up the current
        // flags and order items.
        for (int i = 0; i < getItemCount(); i++) {
            int type = getItemViewType(i);
            if (4 == type || 9 == type) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rows are the components plus one each for the trip header, a non-empty flow list, a
        // non-empty system check list and the remark box. Example: a trip, 3 components, flow,
        // checks and a remark give 7.
        int count = components.size();
        if (this.tripResult != null) count += 1;
        if (this.flowNodes != null && !this.flowNodes.isEmpty()) count += 1;
        if (this.systemChecks != null && !this.systemChecks.isEmpty()) count += 1;
        boolean needRemark = (canInput && taggingMode) || !TextUtils.isEmpty(remark);
        if (needRemark) count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout order is trip header, components, remark, system checks, then the flow row. With
        // the 7-row example: 0 is the trip, 1 to 3 the components, 4 the remark as type 19, 5 the
        // checks as type 16 and 6 the flow as type 8.
        if (position == 0 && this.tripResult != null) return 1;
        // reimIndex is the first position after the components, where the remark row goes.
        int reimIndex = this.tripResult == null ? components.size() : components.size() + 1;
        boolean needRemark = (canInput && taggingMode) || !TextUtils.isEmpty(remark);
        if (position == reimIndex && needRemark) return 19;
        boolean hasFlow = this.flowNodes != null && !this.flowNodes.isEmpty();
        // The system check row sits just before the flow row, or last when there is no flow.
        if (position == getItemCount() - (hasFlow ? 2 : 1)) {
            if (this.systemChecks != null && !this.systemChecks.isEmpty()) {
                return 16;
            }
        }
        // When flow nodes exist, the last position is typed as the approval flow row.
        if (hasFlow && position == getItemCount() - 1) return 8;
        //如果有行程
        if (this.tripResult != null) position--;
        int type = components.get(position).getComponentId();
        // Component ids map to view types here; ids not listed fall through to the style checks
        // and finally to type 2, the plain detail row.
        if (type == 7 || type == 11002) {
            return 7;
        } else if (type == 11036) {
            //出差补助明细
            return 32;
        } else if (type == 16) {
            return 3;
        } else if (type == 11006) {
            return 9;
        } else if (type == 11007) {
            return 4;
        } else if (type == 11009) {
            // This branch and the 11017 branch also cache their otherprop list in otherProps.
            // The cached list belongs to whichever of these rows was typed most recently.
            otherProps = components.get(position).getOtherpropJsonObject();
            return 5;
        } else if (type == 11008) {
            return 6;
        } else if (type == 11014 || type == 11028) {
            return 11;
        } else if (type == 11058) {
            //总计
            return 39;
        } else if (type == 11038 || type == 11037) {
            return 33;
        } else {
            //审批模式下解析othProp变动
            boolean othChange = type == 11003 && mode == 2 &&
                    components.get(position).getOtherpropJsonObject() != null &&
                    components.get(position).getOtherpropJsonObject().get(0).isCanEdit();

            // Component 11003 becomes an editable number input only in mode 2 and only when its
            // first otherprop entry can be edited.
            if (othChange) return 10;
            if (type == 11017) {
                otherProps = components.get(position).getOtherpropJsonObject();
                return 12;//补贴费用列表
            }
            if (type == 11018) {
                return 13;
            }
            if (type == 11016) {
                return 14;
            }
            if (type == 11022) {
                return 15;
            }
            if (type == 11043) {
                return 18;
            }
            if (type == 11021 || type == 11057) {
                return 17;
            }
            // Style is checked only after every id branch above, so a listed id never becomes type
            // 35 or 40.
            int style = components.get(position).getStyle();
            if (style == 35) {
                return 35;
            }
            if (style == 40) {
                return 40;
            }
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type is recomputed here, which also refreshes otherProps for 11009 and 11017 rows.
        int type = getItemViewType(i);
        if (type == 1) {
            // Uses the same supplement test as onCreateViewHolder so that the cast matches the
            // holder built for type 1.
            if (supplement) {
                SupplementHeadHolder smHolder = (SupplementHeadHolder) holder;
                smHolder.bindReimburse(reimburseResult);
                smHolder.bindData(tripResult);
            } else {
                ApplyViewHolder applyHolder = (ApplyViewHolder) holder;
                applyHolder.bindData(tripResult);
            }
        }
        // Index shift: with a trip header, position i holds components[i-1]; without one, i is
        // raised by one so components[i-1] is components[i]. Example: without a trip position 0
        // reads components[0]; with a trip position 1 reads components[0].
        if (tripResult == null) i++;
        if (type == 2) {
            FormDetailViewHolder vh = (FormDetailViewHolder) holder;
            vh.setEditable(showOutgoing);
            vh.setCarInfo(tripOrderNo, orderNo);
            vh.bindComponent(components.get(i - 1));
        }
        if (type == 17) {
            FormDetailViewHolder vh = (FormDetailViewHolder) holder;
            // Display type 1 turns on editing for type 17 rows; other display types leave the
            // holder as built.
            if (displayType == 1) {
                vh.enableEditing();
            }
            vh.bindComponent(components.get(i - 1));
        }
        if (type == 4) {
            SelfPaymentHolder vh = (SelfPaymentHolder) holder;
            // Payment rows take canInput, dragEnabled, taggingMode and the order items at every
            // bind, so changes made through the setters appear after a re-bind such as
            // refreshRemarkItems.
            vh.setMultiSelect(canInput);
            vh.setSortable(dragEnabled);
            vh.setEditMode(taggingMode);
            vh.setOrderItems(orderInfoItems);
            vh.bindData(components.get(i - 1));
        }
        if (type == 5) {
            ApplyAmountHolder vh = (ApplyAmountHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 12) {
            SubsidyListHolder vh = (SubsidyListHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 6) {
            AmountHolder vh = (AmountHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 7) {
            CostTypeViewHolder vh = (CostTypeViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 9) {
            PaymentDocViewHolder vh = (PaymentDocViewHolder) holder;
            vh.setRefundEnabled(canInput);
            vh.setDragEnabled(dragEnabled);
            vh.setEditable(taggingMode);
            vh.setOrderItems(orderInfoItems);
            vh.bindData(components.get(i - 1));
        }
        if (type == 10) {
            NumberInputViewHolder vh = (NumberInputViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 11) {
            PicSortHolder vh = (PicSortHolder) holder;
            vh.bindComponent(components.get(i - 1));
        }
        if (type == 14) {
            PayeeHolder vh = (PayeeHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 13) {
            //预付冲抵
            DeductionHolder vh = (DeductionHolder) holder;
            vh.bind(components.get(i - 1));
        }
        if (type == 15) {
            PayeeListEditHolder vh = (PayeeListEditHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 32) {
            //出差补助明细
            TripReimbursementViewHolder vh = (TripReimbursementViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 39) {
            //总计
            ExplainViewHolder vh = (ExplainViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 33) {
            TableFieldHolder vh = (TableFieldHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 18) {
            //当实际入住酒店等级大于酒店标准时，会显示该条数据
            DetailItemViewHolder vh = (DetailItemViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
        if (type == 35) {
            //大文本
            LongTextViewHolder vh = (LongTextViewHolder) holder;
            vh.bindComponent(components.get(i - 1));
        }
        //审批流
        if (type == 8) {
            ApprovalFlowHolder vh = (ApprovalFlowHolder) holder;
            vh.showFlowHistory(flowNodes, showHistory, approveId);
            // The flow row has no component, so binding stops before any component lookup.
            return;
        }
        if (type == 16) {
            //系统校验
            SystemCheckListViewHolder vh = (SystemCheckListViewHolder) holder;
            // Bound from the list given to setSystemChecks; no component is read.
            vh.setData(this.systemChecks);
        }
        if (type == 40) {
            //明细表格
            TableRowViewHolder vh = (TableRowViewHolder) holder;
            vh.bindData(components.get(i - 1));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The holder class follows the type from getItemViewType. mode, supplement, displayType,
        // editable, canInput and taggingMode are read here at creation, so later changes to them
        // do not reach holders already built.
        RecyclerView.ViewHolder holder;
        if (type == 1) {
            if (supplement) {
                View view = inflater.inflate(R.layout.reimburse_supplement_head_item, parent, false);
                holder = new SupplementHeadHolder(view);
            } else {
                View view = inflater.inflate(R.layout.reimburse_head_item, parent, false);
                ApplyViewHolder vh = new ApplyViewHolder(view, false);
                vh.setType(4);
                holder = vh;
            }
        } else if (type == 2) {
            View view = inflater.inflate(R.layout.dt_detail_item, parent, false);
            holder = new FormDetailViewHolder(view);
        } else if (type == 17) {
            View view = inflater.inflate(R.layout.dt_detail_reason_item, parent, false);
            holder = new FormDetailViewHolder(view);
        } else if (type == 7) {
            View view = inflater.inflate(R.layout.dt_suite_detail_layout, parent, false);
            holder = new CostTypeViewHolder(view);
        } else if (type == 9) {
            View view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
            holder = new PaymentDocViewHolder(view);
            // Payment and remark holders are marked not recyclable, so RecyclerView does not reuse
            // their views for other positions.
            holder.setIsRecyclable(false);
        } else if (type == 4) {
            View view = inflater.inflate(R.layout.reimburse_payment_parent_layout, parent, false);
            holder = new SelfPaymentHolder(view);
            holder.setIsRecyclable(false);
        } else if (type == 5) {
            View view = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
            // Type 5 holders get this adapter as ItemBinder, so a touch on their auto-compute view
            // reaches bindView, and refreshAmount as their refresh callback, which recomputes
            // component 11008 and redraws.
            ApplyAmountHolder vh = new ApplyAmountHolder(view, mode, shareManager.getSheetType() == 1, supplement, true);
            vh.setCallback(this);
            vh.setAdapter2(this::refreshAmount);
            holder = vh;
        } else if (type == 12) {
            View view = inflater.inflate(R.layout.reimburse_travel_allowance, parent, false);
            SubsidyListHolder vh = new SubsidyListHolder(view, mode, supplement, true);
            // Type 12 holders are wired the same way, with displayType added and refreshSubsidy as
            // callback.
            vh.setViewType(displayType);
            vh.setCallback(this);
            vh.setAdapter2(this::refreshSubsidy);
            holder = vh;
        } else if (type == 6) {
            View view = inflater.inflate(R.layout.reimburse_account_info, parent, false);
            holder = new AmountHolder(view);
        } else if (type == 8) {
            View view = inflater.inflate(R.layout.new_flow_layout, parent, false);
            ApprovalFlowHolder vh = new ApprovalFlowHolder(view);
            holder = vh;
            // Only the approve_record view gets this adapter as click listener.
            vh.itemView.findViewById(R.id.approve_record).setOnClickListener(this);
        } else if (type == 10) {
            View view = inflater.inflate(R.layout.dt_create_input_layout, parent, false);
            NumberInputViewHolder vh = new NumberInputViewHolder(view);
            holder = vh;
        } else if (type == 11) {
            View view = inflater.inflate(R.layout.dt_pic_sort_create_layout, parent, false);
            holder = new PicSortHolder(view);
        } else if (type == 14) {
            View view = inflater.inflate(R.layout.dt_payee_item, parent, false);
            holder = new PayeeHolder(view);
        } else if (type == 15) {
            View view = inflater.inflate(R.layout.dt_payee_item, parent, false);
            // Payee editing is fixed when the holder is built: editable must already be true from
            // loadComponents and mode must be 2.
            PayeeListEditHolder vh = new PayeeListEditHolder(view, editable && mode == 2);
            holder = vh;
        } else if (type == 13) {
            View view = inflater.inflate(R.layout.dt_advance_dude_detail_item, parent, false);
            holder = new DeductionHolder(view);
        } else if (type == 16) {
            View view = inflater.inflate(R.layout.system_item_layout, parent, false);
            holder = new SystemCheckListViewHolder(view);
        } else if (type == 32) {
            //出差补助明细
            View view = inflater.inflate(R.layout.dt_trip_bursement_item, parent, false);
            TripReimbursementViewHolder vh = new TripReimbursementViewHolder(view, false);
            // Trip clicks are routed to onTripItemClick.
            vh.setTripClickListener(this::onTripItemClick);
            holder = vh;
        } else if (type == 39) {
            //总计
            View view = inflater.inflate(R.layout.reimburse_lump_sum, parent, false);
            holder = new ExplainViewHolder(view);
        } else if (type == 33) {
            View view = inflater.inflate(R.layout.dt_create_compound_detail_layout, parent, false);
            holder = new TableFieldHolder(view);
        } else if (type == 18) {
            //当实际入住酒店等级大于酒店标准时，会显示该条数据
            View view = inflater.inflate(R.layout.item_dt_is_check_in_five_star_hotel_details_layout, parent, false);
            holder = new DetailItemViewHolder(view, true);
        } else if (type == 35) {
            //大文本
            View view = inflater.inflate(R.layout.item_dt_long_text_control_details_layout, parent, false);
            holder = new LongTextViewHolder(view);
        } else if (type == 19) {
            //审批备注框
            View view = inflater.inflate(R.layout.item_approval_remaks_layout, parent, false);
            // The remark holder takes canInput and taggingMode at creation and has no branch in
            // onBindViewHolder.
            holder = new ApprovalRemarksViewHolder(view, canInput, taggingMode);
            holder.setIsRecyclable(false);
        } else if (type == 40) {
            //明细表
            View view = inflater.inflate(R.layout.dt_create_write_off_detail_layout, parent, false);
            holder = new TableRowViewHolder(view);
        } else {
            // Any type without its own branch, such as 3 for component 16, gets the plain detail
            // layout.
            View view = inflater.inflate(R.layout.dt_detail_item, parent, false);
            holder = new FormDetailViewHolder(view);
        }
        return holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Opens the approval record for approveId with the constant 2.
        if (v.getId() == R.id.approve_record) {
            ActivityJump.openApproveRecord(v.getContext(), approveId, 2);
        }
        // Runs for every click after any navigation, reporting the view to the SensorsData helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新人员金额
     */
    public void refreshPersonalTotal() {
        // Writes AmountManager's personal total into the first 11008 component, shown as type 6:
        // value gets the fixed-point text and data the plain double text, so 12.5 gives data
        // "12.5". The list is redrawn even when no 11008 component exists.
        for (ApplyDetailBean.DataBean.DtComponentListBean component : this.components) {
            if (component.getComponentId() == 11008) {
                double total = AmountManager.getInstance().calculatePersonalTotal();
                String totalText = NumberUtils.toFixedString(total);
                component.setValue(totalText);
                component.setData(String.valueOf(total));
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position argument is ignored; the whole personal total is recomputed.
     */
    private void refreshAmount(int position) {
        refreshPersonalTotal();
    }

    /**
     * Same as refreshAmount; type 12 holders call it.
     */
    private void refreshSubsidy(int position) {
        refreshPersonalTotal();
    }

    private boolean dragEnabled = false;

    /**
     * Read when payment rows bind; nothing is redrawn here.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Read when type 5, 12 and 15 holders are created and by getItemViewType for component 11003;
     * nothing is redrawn here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    boolean taggingMode = false;

    /**
     * Changes the row count through the remark row, and nothing here notifies the RecyclerView of
     * it, so a full redraw has to follow before the next layout.
     */
    public void setTaggingMode(boolean taggingMode) {
        this.taggingMode = taggingMode;
    }

    private List<SystemCheckListBean> systemChecks;

    /**
     * A non-empty list adds the system check row; nothing is redrawn here, so set it before
     * setApproveData or redraw afterwards.
     */
    public void setSystemChecks(List<SystemCheckListBean> systemChecks) {
        this.systemChecks = systemChecks;
    }

    /**
     * Together with taggingMode it changes the row count, again without a redraw.
     */
    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
    }

    private int displayType;

    /**
     * Read when type 12 holders are created and when type 17 rows bind.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Null until setApproveData has run.
     */
    public ApplyDetailBean.DataBean getDetailData() {
        return this.detailData;
    }

    public int getApplyId() {
        return applyId;
    }

    /**
     * Has to be set before the header row is first created so that creation and binding use the
     * same holder class.
     */
    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

}
