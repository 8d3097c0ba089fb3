/*
 * Edits a multi-select field: it lists the options stored as JSON in the FromBody's valueData,
 * lets the user swipe items away, and requests more through an action. bindData parses valueData
 * into ComponentOptions for the SwipeDeleteAdapter, and when the parse yields no items it clears
 * both value and valueData. After each deletion the adapter calls onDelete, which serializes the
 * remaining items back into value and valueData. This keeps the stored selection in step with the
 * list. Tapping the add icon sends action 9998 only when the template offers options.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.SwipeDeleteAdapter;

import java.util.List;

import app.util.LogUtils2;

import app.util2.JsonUtils;

/**
 * FileName: WidgetMultiSelectVatViewHolder.java
 */
public class WidgetMultiSelectVatViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, SwipeDeleteAdapter.OnDeleteListener {
    private TextView emptyView;
    private RecyclerView recyclerView;
    private SwipeDeleteAdapter adapter;
    private TextView titleName;

    private void bindOptions(FromBody fromBody, String valData) {
        List<ComponentOptions> data = JsonUtils.fromJsonList(valData, ComponentOptions.class);
        if (data != null && data.size() > 0) {
            adapter.replaceItems(data);
            showList();
        } else {
            // Clearing both fields makes the FromBody match the empty view, so a string that
            // parses to no items does not stay stored as the selection.
            fromBody.setValueData("");
            fromBody.setValue("");
            showEmpty();
        }
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void performAction(Template item, int actionId) {
        IAction iAction = getAction(actionId);
        LogUtils2.logError(item.toString());
        if (iAction != null) {
            Message msg = Message.obtain();
            msg.obj = item;
            // what holds the component id and arg1 the action id, so the receiver can tell which
            // request was made.
            msg.what = item.getComponentId();
            msg.arg1 = actionId;
            iAction.action(msg);
        } else {
            LogUtils2.logError("action is null,acionId==" + actionId);
        }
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
        ImageView ivAddMore = findViewById(R.id.ivAddMore);
        ivAddMore.setOnClickListener(this);
        // The holder listens to its own adapter, so each swipe deletion reaches onDelete.
        adapter = new SwipeDeleteAdapter((Activity) getContext());
        adapter.setOnDeleteListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDelete() {
        List<ComponentOptions> items = adapter.items;
        // A null list ends the method without touching the FromBody or the views.
        if (items == null){
            return;
        }

        Template data = getData();
        if (data != null) {
            FromBody fromBody = data.getFromBody();
            if (items.size() > 0) {
                // Example: after one of three options is deleted, the two that remain are
                // serialized by JsonUtils.toJson3 into both fields; deleting the last one writes
                // empty strings instead.
                String json = JsonUtils.toJson3(items);
                fromBody.setValue(json);
                fromBody.setValueData(json);
            } else {
                fromBody.setValue("");
                fromBody.setValueData("");
            }


        }
        // Only the empty case changes the views; a non-empty list stays shown.
        if (items.size() == 0) {
            showEmpty();
        }

    }

    @Override
    protected void bindData(Template data, int position) {
        if (data == null) {
            return;
        }
        String label = data.getLabel();
        titleName.setText("" + label);
        final FromBody fromBody = data.getFromBody();
        String valueData = fromBody.getValueData();
        // Empty valueData shows the empty view without clearing value, unlike the empty-parse path
        // in bindOptions.
        if (TextUtils.isEmpty(valueData)) {
            showEmpty();
            return;
        }


        bindOptions(fromBody, valueData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Template data = getData();
        List<ComponentOptions> items = data.getOptionsJsonObject();
        // With no options, the tap is only tracked and no action is sent.
        if (items != null && items.size() > 0) { //有选项
            performAction(data, 9998);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_select_more_style;
    }
}
