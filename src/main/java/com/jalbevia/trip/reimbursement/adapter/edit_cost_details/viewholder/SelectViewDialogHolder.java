/*
 * Row that shows its title and placeholder with the tips view hidden. A tap forwards the bound
 * template to the host action registered under the template's own component id. The message
 * carries the template, its component id in what and the adapter position in arg1. If no action is
 * registered, the tap does nothing apart from click tracking.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectViewDialogHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    /**
     * 项目名
     */
    private TextView titleView;

    /**
     * 提示
     */
    private TextView valueView;

    /**
     * 提示信息
     */
    private TextView hintView;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_5;
    }

    @Override
    protected void initView() {

        //项目
        titleView = findViewById(R.id.tvItemTitle);

        //数量
        valueView = findViewById(R.id.tvSize);

        hintView = findViewById(R.id.tvTips);

        findViewById(R.id.llLayout1).setOnClickListener(SelectViewDialogHolder.this);

    }

    @Override
    protected void bindData(Template item, int position) {

        titleView.setText("" + item.getLabel());

        hintView.setVisibility(View.GONE);

        // The placeholder is always shown; no saved form value is read, so a choice is not
        // reflected in this row.
        valueView.setText("" + item.getPlaceholder());

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Template item = getData();

        openDialog(item, item.getComponentId());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * onClick passes the template's own component id, so the lookup key and message.what hold the
     * same number.
     */
    private void openDialog(Template template, int componentId) {

        IAction action = getAction(componentId);

        if (action == null) {
            return;
        }

        Message message = Message.obtain();

        message.obj = template;

        message.what = template.getComponentId();

        message.arg1 = getPosition();

        action.action(message);

    }


}
