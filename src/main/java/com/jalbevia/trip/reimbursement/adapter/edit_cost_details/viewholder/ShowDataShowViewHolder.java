/*
 * Shows a label and a read-only value for one template field, with the required marker hidden when
 * the holder is created. bindData chooses the text in three cases. For show type 7 it copies
 * valueData into value and shows it through MoneyMath.formatAmount. Otherwise a non-null value is
 * shown as it is, and in the remaining case the text is cleared and the placeholder becomes the
 * hint.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.navigation.MoneyMath;

public class ShowDataShowViewHolder extends BaseViewHolder<Template> {
    private TextView isMustView;
    private TextView nameView;
    private TextView contentView;

    @Override
    protected void initView() {
        isMustView = findViewById(R.id.tvIsMust);
        nameView = findViewById(R.id.tvName);
        contentView = findViewById(R.id.tvContent);
        // Hidden once here; bindData never shows it again, whatever the template's required flag
        // says.
        isMustView.setVisibility(View.GONE);
    }

    @Override
    protected void bindData(Template data, int position) {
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
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_show_data_show_style;
    }
}
