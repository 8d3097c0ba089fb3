/*
 * Shows a form row listing cost records and lets the user add, edit or delete them. bindData takes
 * the list from ReimburseSession.getInstance(), writes it as JSON into the row's form body and
 * hands it to a CostBillAdapter, whose taps come back through onItemClick. The add button checks a
 * count limit before opening the fee type screen, and both adding and editing open screens with
 * request code 4112. Deletes and limit hints are not handled here but sent as Messages to IAction
 * objects obtained from getAction.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.reimburse.ReimburseSession;

import app.reimbursement.CostBillAdapter;

import app.reimbursement.navigation.ReimbursementNavigator;

import app.util.LogUtils2;
import app.util2.JsonUtils;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

import listener.OnItemClickListener;

public class FeeRecordViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, OnItemClickListener {

    private TextView feeTitleView;
    private RecyclerView feeRecyclerView;
    /**
     * Its items are what onClick counts against the limit and what onItemClick indexes by
     * position.
     */
    private CostBillAdapter feeData;
    /**
     * Set by bindData; onClick and onItemClick read its limit and componentId from it, so the row
     * must be bound before a tap.
     */
    Template template;
    private List<CostBillBean> costBills;

    @Override
    protected void initView() {
        feeTitleView = findViewById(R.id.fee_title);
        feeRecyclerView = findViewById(R.id.recyclerView);
        feeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, this inner list scrolls with the outer form instead of on its
        // own.
        feeRecyclerView.setNestedScrollingEnabled(false);
        feeData = new CostBillAdapter(LayoutInflater.from(getContext()));
        feeData.setSwipeEnabled(true);
        // Taps on a record, its delete view included, arrive in onItemClick.
        feeData.setListener(this);
        feeRecyclerView.setAdapter(feeData);
        findViewById(R.id.ivAddRecord).setOnClickListener(this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_fee_record_style;
    }

    /**
     * The form's cost records are the ones the session holds (added by the cost editor); the row's
     * value, which the form saves, is their JSON. A form opened again starts from that value.
     */
    @Override
    protected void bindData(Template item, int position) {
        template = item;
        feeTitleView.setText(item.getLabel());
        costBills = ReimburseSession.getInstance().getCostBills();
        FromBody body = item.getFromBody();
        if (body != null) {
            // The session list is restored from the saved JSON only when the session holds no
            // records and the value is non-empty, so records already in the session take
            // precedence over the stored value.
            if (costBills.isEmpty() && !TextUtils.isEmpty(body.getValueData())) {
                ReimburseSession.getInstance().setCostBills(JsonUtils.fromJsonList(body.getValueData(), CostBillBean.class));
            }
            // With no records, value and valueData both become the empty string.
            String json = costBills.isEmpty() ? "" : JsonUtils.toJson3(costBills);
            body.setValue(json);
            body.setValueData(json);
        }
        feeData.replaceItems(costBills);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The add-record event is logged before any check, so blocked attempts are counted too.
        TrackEvent baseEvent = new TrackEvent();
        baseEvent.setEventId("s_home_MobileReimbursement_newdetail_addExpenseRecord");
        baseEvent.setEventName("首页_移动报销_新建报销单详情_新建费用记录");
        EventTracker.track(baseEvent);
        // site counts adapter items, and a single item without an id does not count toward the
        // limit. Example: with limit 2, two items with ids reach the limit and show the hint; one
        // item with an empty id passes whatever the limit.
        int site = feeData.items.size();
        //判断添加选项是否超限
        String firstFeeTypeCode = ReimburseSession.getInstance().getFirstCostTypeCode2();
        LogUtils2.logError("firstFeeTypeCode==" + firstFeeTypeCode);
        if (firstFeeTypeCode.equals("CGBZ")) {
            //采购报账，仅支持一条记录
            if (costBills.size() == 1) {
                // For the CGBZ type this check uses costBills, the list read at bind time, and one
                // record blocks any further add.
                ToastUtils2.show("采购报销仅支持一条费用记录");
            } else {
                //判断是否达到限制条数
                if ((site > 1 || (site == 1 && !TextUtils.isEmpty(feeData.items.get(0).getId()))) && site >= template.getOptionsLimit()) {
                    // Example: optionsLimit 3 with three records sends the rts_fee_up_hint text,
                    // formatted with the limit, to action 300005, and no screen opens.
                    IAction action = getAction(300005);
                    Message msg = Message.obtain();
                    msg.obj = String.format(getContext().getString(R.string.rts_fee_up_hint), template.optionsLimit);
                    action.action(msg);
                    // The click is recorded here because the early return skips the call at the
                    // end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ReimbursementNavigator.startSecondFeeType((BaseActivity) view.getContext(), "", 4112);
            }
        } else {
            // Same limit rule as the CGBZ branch, without the one-record cap.
            if ((site > 1 || (site == 1 && !TextUtils.isEmpty(feeData.items.get(0).getId()))) && site >= template.getOptionsLimit()) {
                IAction action = getAction(300005);
                Message msg = Message.obtain();
                msg.obj = String.format(getContext().getString(R.string.rts_fee_up_hint), template.optionsLimit);
                action.action(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ReimbursementNavigator.startSecondFeeType((BaseActivity) view.getContext(), "", 4112);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A tap on a cost record opens it in the cost editor; its delete button goes to the row's action.
     */
    @Override
    public void onItemClick(int position, View v) {
        CostBillBean bill = feeData.items.get(position);
        // A record without an id ignores every tap, including its delete.
        if (TextUtils.isEmpty(bill.getId())) return;
        if (v.getId() == R.id.fee_del) {
            // The delete goes to the action registered under this row's componentId, with the
            // record in obj and its list position in arg1.
            IAction action = getAction(template.getComponentId());
            Message msg = Message.obtain();
            msg.obj = bill;
            msg.arg1 = position;
            action.action(msg);
        } else {
            // Editing uses the same request code, 4112, as adding a record.
            ReimbursementNavigator.startEditCostDetails1ForResult(getContext(), bill.getId(), 4112);
        }
    }
}
