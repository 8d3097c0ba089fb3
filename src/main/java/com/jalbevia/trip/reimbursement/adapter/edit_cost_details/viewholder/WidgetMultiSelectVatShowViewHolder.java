/*
 * Shows a titled, read-only list of selected options parsed from the FromBody's valueData, or an
 * empty view when there are none. bindData sets the title and passes non-empty valueData to
 * bindOptions. bindOptions parses a ComponentOptions list with JsonUtils.fromJsonList and fills
 * the PlainOptionsAdapter created once in initView. showList and showEmpty each set both the list
 * and the empty view, so exactly one of them is visible once either has run.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.PlainOptionsAdapter;

import java.util.List;

import app.util2.JsonUtils;

/**
 * FileName: WidgetMultiSelectVatShowViewHolder.java
 */
public class WidgetMultiSelectVatShowViewHolder extends BaseViewHolder<Template> {
    private TextView emptyView;
    private RecyclerView recyclerView;
    private PlainOptionsAdapter adapter;
    private TextView titleName;

    private void bindOptions(String valData) {
        List<ComponentOptions> data = JsonUtils.fromJsonList(valData, ComponentOptions.class);
        // A null parse result or an empty list shows the empty view, and the adapter keeps its
        // earlier items.
        if (data != null && data.size() > 0) {
            adapter.replaceItems(data);
            showList();
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        emptyView = findViewById(R.id.tvEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        titleName = findViewById(R.id.tvTitleName);
        // The cast requires getContext() to be an Activity.
        adapter = new PlainOptionsAdapter((Activity) getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindData(Template data, int position) {
        if (data == null) {
            return;
        }
        String label = data.getLabel();
        // Concatenating with "" shows a null label as the text "null".
        titleName.setText("" + label);
        FromBody fromBody = data.getFromBody();
        String valueData = fromBody.getValueData();
        if (TextUtils.isEmpty(valueData)) {
            showEmpty();
            return;
        }


        bindOptions(valueData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_select_show_more_style;
    }
}
