/*
 * Shows an amount field as a tappable text row and hands the tap to an action instead of editing
 * in place. bindData sets the label, hint, length filter and required marker, and keeps the
 * FromBody in a field. It shows valueData through getSelectShowType with the template's show type,
 * and for show type 7 it also copies valueData into value. onClick picks action 120008 when the
 * stored FromBody has that component id and action 400000 otherwise, including when no FromBody is
 * stored, then sends a Message describing the row.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;

public class WidgetInputAmoutViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private TextView isMustView, nameView, contentView;
    /**
     * Package-private and overwritten on each bind, so onClick always reads the FromBody of the
     * most recent bind.
     */
    FromBody fromBody;

    @Override
    protected void initView() {
        isMustView = findViewById(R.id.tvIsMust);
        nameView = findViewById(R.id.tvName);
        contentView = findViewById(R.id.tvContent);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected void bindData(Template data, int position) {
        nameView.setText(data.getLabel());
        contentView.setHint(data.getPlaceholder());
        // A maxlen of 0 or less applies no filter and clears those set by an earlier bind.
        if (data.getMaxlen() > 0) {
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getMaxlen())});
        } else {
            contentView.setFilters(new InputFilter[0]);
        }
        setVisibility(isMustView, data.getRequired());
        // Stored for onClick, which checks it for null before reading it.
        this.fromBody = data.getFromBody();
        if (fromBody != null) {
            String value = fromBody.getValueData();
            if (data.getShowType() == 7) {
                fromBody.setValue(fromBody.getValueData());
            }
            // value was read before the show-type-7 copy, so the text comes from valueData in
            // every case.
            contentView.setText(getSelectShowType(data.getShowType(), value));
        } else {
            contentView.setText("");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Template data = getData();
        IAction action;

        if (fromBody != null && fromBody.getComponentId() == 120008) {
            action = getAction(120008);
        } else {
            action = getAction(400000);
        }


        if (action != null) {
            // what carries the template's component id and arg1 the position from getPosition.
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = data.getComponentId();
            msg.arg1 = getPosition();
            action.action(msg);
        } else {
            // When no action is registered, the tap is only logged and tracked.
            LogUtils2.logError("actionId is null");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_show_data_style;
    }
}
