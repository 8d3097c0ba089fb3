/*
 * Draws a read-only apportionment row; a tap on the apportion layout runs the action registered
 * under 500014 with the held template. The layout, view lookup and binding are declared native,
 * and that binding is where the template field gets set.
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

/**
 * 费用分摊类型，此类型不可修改
 */
public class ApportionUnmodifyViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private TextView tvApportionShowText;
    private Template template;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.llApportionLayout) {
            // Only obj is set, to the template field; nothing runs if no action is registered
            // under 500014.
            IAction action = getAction(500014);
            if (action != null) {
                // If the template field was never set, obj is null.
                Message message = new Message();
                message.obj = template;
                action.action(message);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
