/*
 * Displays a payer row with label, placeholder hint and required marker, plus a bank-card block
 * when the FromBody holds payer JSON in valueData. bindData parses that JSON with
 * JsonUtils.fromJson3 into PayerValueData and fills in the account name, the account number and
 * the bank name. The bank name gets a prefix chosen by the payer type code. The whole item view is
 * the click target, and its onClick only hands the view to the analytics helper.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.PayerValueData;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.JsonUtils;

/**
 * FileName: ViewPayerViewHolder.java
 */
public class ViewPayerViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private TextView nameView;
    private TextView accountNameView, bankAccountView, bankNameView;
    private TextView contentView, isMustView;
    private View contentLayout;
    private View bankCardLayout;

    @Override
    protected void initView() {
        nameView = findViewById(R.id.tvName);
        contentView = findViewById(R.id.tvContent);
        isMustView = findViewById(R.id.tvIsMust);
        contentLayout = findViewById(R.id.rv_content);
        accountNameView = findViewById(R.id.tv_accout_name);
        bankAccountView = findViewById(R.id.tv_bank_accout);
        bankNameView = findViewById(R.id.tv_bank_name);
        bankCardLayout = findViewById(R.id.ll_has_bank_card);
        // Registered once per holder, so a click on any part of the row reaches onClick.
        getItemView().setOnClickListener(this);
    }

    @Override
    protected void bindData(Template data, int position) {
        nameView.setText(data.getLabel());
        contentView.setHint(data.getPlaceholder());
        setVisibility(isMustView, data.getRequired());
        FromBody fromBody = data.getFromBody();
        // When fromBody is null, the bank card layout is hidden.
        if (fromBody != null) {
            String valueData = fromBody.getValueData();
            if (!TextUtils.isEmpty(valueData)) {
                // Made visible before parsing and hidden again on the null-parse path below.
                bankCardLayout.setVisibility(View.VISIBLE);
                PayerValueData payerData = JsonUtils.fromJson3(valueData, PayerValueData.class);
                // On a null parse result the card is hidden.
                if (payerData == null) {
                    bankCardLayout.setVisibility(View.GONE);
                    return;
                }
                // Only "S" and "D" select a prefix; any other code, null included, leaves it
                // empty, so the bank name appears alone.
                String type = "";
                if ("S".equals(payerData.getType())) {
                    type = "供应商 | ";
                }
                if ("D".equals(payerData.getType())) {
                    type = "一次性供应商 | ";
                }
                // The account texts are set only on this path, so a hidden block may still hold
                // the texts of an earlier bind.
                accountNameView.setText(payerData.getName());
                bankAccountView.setText(payerData.getBankAccount());
                bankNameView.setText(type + payerData.getBankName());
            } else {
                bankCardLayout.setVisibility(View.GONE);
            }
        } else {
            bankCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_select_payer_view_style;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
