/*
 * Selection row that shows its title and placeholder. A tap only goes on when the template has
 * options. In that case the template is sent to the fixed action 9998, while message.what still
 * carries the template's own component id. With no options, an error is logged and nothing is
 * sent.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.LogUtils2;

public class SelectViewEnterViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {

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
        return R.layout.rts_item_layout_select_2;
    }

    @Override
    protected void initView() {

        //项目
        titleView = findViewById(R.id.tvItemTitle);

        //数量
        valueView = findViewById(R.id.tvSize);

        hintView = findViewById(R.id.tvTips);

        findViewById(R.id.llLayout1).setOnClickListener(SelectViewEnterViewHolder.this);

    }

    @Override
    protected void bindData(Template item, int position) {

        titleView.setText("" + item.getLabel());

        hintView.setVisibility(View.GONE);

        // The placeholder is always shown, whatever value the form holds.
        valueView.setText("" + item.getPlaceholder());

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Template item = getData();

        List<ComponentOptions> options = item.getOptionsJsonObject();

        if (options != null && options.size() > 0) {

            // 9998 is only the lookup key for the action; the message still carries the template's
            // own component id, so the receiver can tell which field was tapped.
            openOptions(item, 9998);

        } else {

            LogUtils2.logError("componentOptions is null");

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    private void openOptions(Template template, int componentId) {

        // If nothing is registered under 9998, the tap has no effect beyond click tracking.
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
