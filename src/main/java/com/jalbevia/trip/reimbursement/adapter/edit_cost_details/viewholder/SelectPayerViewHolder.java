/*
 * Row for choosing a payer from the template's options. A tap on the container calls onSuccess
 * with code 1, the same path a code-1 reply from EditBillDetailsModel takes, and this opens a
 * SelectMenuDialog of the options. A pick stores the option's value in the form's value and its
 * label in valueData. refreshPayer then shows valueData, or the placeholder when valueData is
 * empty.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog;
import com.jalbevia.trip.reimbursement.remote.EditBillDetailsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OptionSelectListener;
import listener.ResultListener;

public class SelectPayerViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, ResultListener {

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

    /**
     * 容器布局
     */
    private View containerView;

    /**
     * 付款人名称
     */
    private TextView payerNameView;

    /**
     * 分割线
     */
    private View dividerView;


    /**
     * 付款类型
     */
    private TextView payerTypeView;

    /**
     * 付款信息
     */
    private TextView payerValueView;


    /**
     * 金额
     */
    private TextView amountView;

    private EditBillDetailsModel billModel;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_payer;
    }

    @Override
    protected void initView() {

        //项目
        titleView = findViewById(R.id.tvItemTitle);

        //数量
        valueView = findViewById(R.id.tvSize);

        hintView = findViewById(R.id.tvTips);


        containerView = findViewById(R.id.llLayout1);

        containerView.setOnClickListener(SelectPayerViewHolder.this);

        payerNameView = findViewById(R.id.tvPayName);

        dividerView = findViewById(R.id.vLine);

        payerTypeView = findViewById(R.id.tvPayType);

        payerValueView = findViewById(R.id.tvPayValue);

        amountView = findViewById(R.id.etInvocesPay);

        // This holder is the model's ResultListener, so results arrive in onSuccess.
        billModel = new EditBillDetailsModel(getContext());

        billModel.setCallback(this);

    }

    @Override
    protected void bindData(Template item, int position) {

        titleView.setText("" + item.getLabel());

        refreshPayer(item, position);

    }

    /**
     * The position argument is not read. A null item leaves the views unchanged. Example: picking
     * an option with label L and value V stores V in value and L in valueData, so the name view
     * shows L.
     */
    private void refreshPayer(Template item, int position) {

        if (item == null) {
            return;
        }

        FromBody fromBody = item.getFromBody();

        if (fromBody != null && !TextUtils.isEmpty(fromBody.getValueData())) {
            payerNameView.setText(fromBody.getValueData());
        } else {
            payerNameView.setText("" + item.getPlaceholder());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // The option dialog opens as a reply of code 1 does.
        onSuccess(null, 1);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    @Override
    public void onSuccess(Object data, int componentName) {

        // Any code other than 1 is ignored, and an unbound holder with null data opens nothing.
        if (componentName == 1){
            Template template = getData();
            if (template != null) {
                SelectMenuDialog dialog = new SelectMenuDialog();
                dialog.setOptions(template.getOptionsJsonObject());
                dialog.setOptionListener(new PayerOptionListener(SelectPayerViewHolder.this));
                // The context is cast to FragmentActivity, so this row must be shown in one.
                dialog.show2((FragmentActivity) getContext());
            }
        }


    }

    @Override
    public void onFailure(int componentName, Object data) {
    }

    /**
     * Non-string data is stored as an empty value. Only value changes, and the name view reads
     * valueData, so the text shown stays the same after this call.
     */
    public void refreshItem(Object data, int position) {

        String selectValue = data instanceof String ? (String) data : "";

        FromBody fromBody = getData().getFromBody();

        fromBody.setValue(selectValue);

        refreshPayer(getData(), position);

    }

    static class PayerOptionListener implements OptionSelectListener {

        final SelectPayerViewHolder holder;

        PayerOptionListener(SelectPayerViewHolder holder) {

            this.holder = holder;

        }

        @Override
        public void onOptionSelected(ComponentOptions item) {

            // A null pick leaves the form fields as they were.
            if (item == null) {
                return;
            }

            FromBody fromBody = holder.getData().getFromBody();

            fromBody.setValue(item.getValue());

            fromBody.setValueData(item.getLabel());

            // refreshPayer does not read its position argument, so passing 0 has no effect on the
            // result.
            holder.refreshPayer(holder.getData(), 0);

        }

    }

}
