package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.BillRecordAdapter;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

/**
 * 费用记录，可修改
 */
public class BillRecordViewHolder extends BaseViewHolder<Template> implements View.OnClickListener,
        BillRecordAdapter.OnRecordClickListener {
    /**
     * 费用记录列表
     */
    private RecyclerView rvBillRecord;
    /**
     * 费用记录适配器
     */
    private BillRecordAdapter billRecordAdapter;
    private ImageView ivAddBillRecord;
    private TextView tvEdit;
    int count = 0;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_bill_record_style;
    }

    @Override
    protected void initView() {
        tvEdit = findViewById(R.id.tvEdit);
        rvBillRecord = findViewById(R.id.recyclerViewBillRecord);
        rvBillRecord.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvBillRecord.setNestedScrollingEnabled(false);
        billRecordAdapter = new BillRecordAdapter(getContext());
        billRecordAdapter.setListener(this);
        rvBillRecord.setAdapter(billRecordAdapter);
        ivAddBillRecord = findViewById(R.id.ivAddBillRecord);
        ivAddBillRecord.setOnClickListener(this);
    }

    @Override
    protected void bindData(Template data, int position) {
        tvEdit.setText(data.getLabel());
        showBillItems(data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.ivAddBillRecord == v.getId()) {
            List<BillItemData> items = ReimburseSession.getInstance().getBillItems();
            // Adding is allowed only while the list holds at most 99 items, so the 100th can still
            // be added. A null list also blocks adding. A full list shows the max-count hint.
            if (items != null && items.size() <= 99) {
                Template data = getData();
                // The action is looked up by the template's own component id, and that id also
                // goes into msg.what. If no action is registered, nothing happens.
                IAction action = getAction(data.getComponentId());
                if (action != null) {
                    Message msg = Message.obtain();
                    msg.what = data.getComponentId();
                    action.action(msg);
                }
            } else if (items != null) {
                // The list is full. It sends the max-count hint string as
                // msg.obj to action 300005.
                IAction action = getAction(300005);
                Message msg = Message.obtain();
                msg.obj = getContext().getString(R.string.rts_dialog_hint_message_max_count);
                action.action(msg);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The cost's invoices are the ones the session holds (added by the invoice editor); the row's
     * value, which the cost saves, is their JSON. A cost opened again starts from that value.
     */
    private void showBillItems(Template data) {
        List<BillItemData> items = ReimburseSession.getInstance().getBillItems();
        FromBody body = data.getFromBody();
        if (body != null) {
            if (items.isEmpty() && !TextUtils.isEmpty(body.getValueData())) {
                List<BillItemData> saved = JsonUtils.fromJsonList(body.getValueData(), BillItemData.class);
                if (saved != null) items.addAll(saved);
            }
            String json = items.isEmpty() ? "" : JsonUtils.toJson3(items);
            body.setValue(json);
            body.setValueData(json);
        }
        count = items.size();
        billRecordAdapter.replaceItems(new ArrayList<>(items));
    }

    /**
     * Type 3 is an invoice's delete button (item is its id): the invoice leaves the cost.
     */
    @Override
    public void onRecordClick(Object item, int position) {
        if (position == 3 && item != null) {
            ReimburseSession.getInstance().removeBillItem(item.toString());
            showBillItems(getData());
        }
    }
}
