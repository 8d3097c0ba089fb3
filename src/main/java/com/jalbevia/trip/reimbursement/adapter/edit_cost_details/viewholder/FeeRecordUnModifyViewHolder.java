/*
 * Lists, read-only, the cost records saved as JSON in a row's valueData, through a CostBillAdapter
 * built once in initView. bindData replaces the adapter's items on every bind. A tap on a record
 * comes back to onItemClick, which opens that record in the cost editor when the record has an id.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.CostBillAdapter;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * 费用记录(不可编辑)
 */
public class FeeRecordUnModifyViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    /**
     * Non-editable fee record list shown through CostBillAdapter. This holder receives item clicks
     * through onItemClick.
     */
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * Built once. This holder is its click listener, and onItemClick reads its items list directly
     * by position.
     */
    private CostBillAdapter costBillAdapter;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_fee_record_unmodify_style;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.fee_title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        costBillAdapter = new CostBillAdapter(LayoutInflater.from(getContext()));
        costBillAdapter.setListener(this);
        recyclerView.setAdapter(costBillAdapter);
    }

    /**
     * A tap on a cost record opens it in the cost editor.
     */
    @Override
    public void onItemClick(int pos, View view) {
        // Negative positions are ignored; any other pos must fall within the adapter's items.
        if (pos < 0) return;
        CostBillBean bill = costBillAdapter.items.get(pos);
        // Records without an id do not open. The editor starts with request code 4112, so its
        // result returns to the calling activity under that code.
        if (!TextUtils.isEmpty(bill.getId())) {
            ReimbursementNavigator.startEditCostDetails1ForResult(getContext(), bill.getId(), 4112);
        }
    }

    /**
     * The form's cost records are the JSON of the row's value.
     */
    @Override
    protected void bindData(Template data, int position) {
        title.setText(data.getLabel());
        FromBody body = data.getFromBody();
        List<CostBillBean> bills = body == null || TextUtils.isEmpty(body.getValueData()) ? null
                : JsonUtils.fromJsonList(body.getValueData(), CostBillBean.class);
        // A missing body, an empty value or a parse that yields null all give an empty list, so a
        // recycled holder never shows the previous row's records.
        costBillAdapter.replaceItems(bills == null ? new ArrayList<>() : bills);
    }
}
