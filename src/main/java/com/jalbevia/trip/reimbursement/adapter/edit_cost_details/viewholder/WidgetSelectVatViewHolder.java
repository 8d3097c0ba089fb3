/*
 * Shows a template's label, placeholder, required marker and current value in a select-style row.
 * A tap forwards the bound template to the action registered under click id 9998, but only when
 * the template has at least one option. bindData caches the from body and fills the views; onClick
 * reads the bound template back through getData. The action receives a Message carrying the
 * template, its component id and the click id.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.LogUtils2;

public class WidgetSelectVatViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {


    private TextView tvContent;
    private TextView tvName;
    private TextView tvIsMust;

    FromBody fromBody;

    /**
     * Looks up the action registered for the click id; when none is registered the click is logged
     * and dropped.
     */
    private void dispatchAction(Template template, int clickId) {
        IAction action = getAction(clickId);

        LogUtils2.logError(template.toString());

        if (action != null) {
            Message message = Message.obtain();
            message.obj = template;
            // The component id goes in what, so a shared action can tell which field was tapped.
            message.what = template.getComponentId();
            message.arg1 = clickId;
            action.action(message);
        } else {
            LogUtils2.logError("action is null");
        }
    }
    @Override
    protected void initView() {
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);
        tvIsMust = findViewById(R.id.tvIsMust);
        getItemView().setOnClickListener(this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_select_style;
    }

    @Override
    protected void bindData(Template data, int position) {
        tvName.setText(data.getLabel());
        tvContent.setHint(data.getPlaceholder());
        setVisibility(tvIsMust, data.getRequired());

        fromBody = data.getFromBody();
        // When the template has no from body, the content text keeps whatever an earlier bind set.
        if (fromBody != null) {
            String value = fromBody.getValue();

            if (!TextUtils.isEmpty(value)) {
                tvContent.setText(value);
            } else {
                // Clearing here stops a recycled row from showing the previous template's value.
                tvContent.setText("");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Template template = getData();
        List<ComponentOptions> list = template.getOptionsJsonObject();
        // A template with a null or empty option list does nothing on tap apart from the tracking
        // call.
        if (list != null && list.size() > 0) {
            dispatchAction(template, (9998));
        }
        // Tracking runs on every click, whether or not an action was dispatched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
