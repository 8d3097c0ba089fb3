/*
 * Shows one template field as a label and a read-only value, and also handles the required marker,
 * automatic actions and row visibility. The value text follows three cases: show type 7 copies
 * valueData into value and formats it as money, otherwise a non-null value is shown, and else the
 * placeholder becomes the hint. When the template's autoFlag is 1, each bind sends a Message to
 * the IAction registered under the component id. A rebind of the same row therefore sends that
 * Message again.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.navigation.MoneyMath;

import app.util.LogUtils2;

public class ShowDataViewHolder extends BaseViewHolder<Template> {
    private TextView isMustView;
    private TextView nameView;
    private TextView contentView;
    private LinearLayout layout;

    @Override
    protected void initView() {
        isMustView = findViewById(R.id.tvIsMust);
        nameView = findViewById(R.id.tvName);
        contentView = findViewById(R.id.tvContent);
        layout = findViewById(R.id.llLayout);
    }

    @Override
    protected void bindData(Template data, int position) {
        LogUtils2.logError("------------");
        nameView.setText(data.getLabel());
        FromBody fromBody = data.getFromBody();
        if (data.getShowType() == 7) {
            //金额
            fromBody.setValue(fromBody.getValueData());
            contentView.setText(MoneyMath.formatAmount(fromBody.getValueData()));
        } else if (fromBody != null && fromBody.getValue() != null) {
            contentView.setText(fromBody.getValue());
        } else {
            contentView.setText("");
            contentView.setHint(data.getPlaceholder());
        }
        setVisibility(isMustView, data.getRequired());

        // The Message carries the template in obj and the component id in arg1, while what stays
        // 0.
        if (data.getAutoFlag() == 1) {
            IAction action = getAction(data.getComponentId());
            if (action != null) {
                Message message = new Message();
                message.obj = data;
                message.arg1 = data.getComponentId();
                action.action(message);
            }
        }
        // isShowView toggles the whole llLayout container, so a hidden row still holds the texts
        // it was just bound with.
        if (data.isShowView()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_show_data_style;
    }
}
