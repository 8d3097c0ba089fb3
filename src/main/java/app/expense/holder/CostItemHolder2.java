/*
 * Binds one cost entry to an editable row showing its title, standard, person and day counts, unit
 * label, optional explanation and amount. Person and day edits write straight into the bound bean
 * and call recalculateAmount. That method multiplies the standard by whichever of days and persons
 * are enabled, then notifies the ClearCallback. Tapping the standard or the amount opens the one
 * shared AmountCNYDialog. onAmountConfirmed either stores the dialog value as the amount or treats
 * it as a new standard, depending on isSelect. All three watchers are removed at the start of each
 * bind, so a recycled row does not write into the bean it held before.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.callback3.ClearCallback;
import app.filter.DigitsNoLeadingZeroFilter;
import app.util2.NumberUtils;

/**
 * 费用item
 *
 */
public class CostItemHolder2 extends RecyclerView.ViewHolder implements AmountCNYDialog.AmountListener {

    private final TextView titleView;
    private final TextView amountView;
    private final View personLayout;
    private final EditText personNumEdit;
    private final View dayLayout;
    private final EditText dayNumEdit;
    private final TextView unitView;
    private final TextView standardView;
    private final EditText explainEdit;
    private final TextView countView;
    private final View explainLayout;
    /**
     * One dialog per holder, reused for both standard and amount edits; its result arrives in
     * onAmountConfirmed.
     */
    private final AmountCNYDialog amountDialog;
    private final View voluntaryFeeLayout;
    /**
     * The bean last bound. recalculateAmount and onAmountConfirmed read and write it, so neither
     * may run before bindItem.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costItem;

    /**
     * Notified after each amount change so the owner can react.
     */
    private ClearCallback listener;
    /**
     * Kept so the next bindItem can remove the watcher that was added for the previous bean.
     */
    private TextWatcher personWatcher;
    private TextWatcher dayWatcher;
    private TextWatcher explainWatcher;

    public CostItemHolder2(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fee_title);

        amountView = itemView.findViewById(R.id.amount_layout);
        personLayout = itemView.findViewById(R.id.person_mun_layout);
        personNumEdit = itemView.findViewById(R.id.person_num_et);
        dayLayout = itemView.findViewById(R.id.day_layout);
        dayNumEdit = itemView.findViewById(R.id.day_num_et);
        unitView = itemView.findViewById(R.id.unit_name);
        standardView = itemView.findViewById(R.id.standard_num_et);
        explainEdit = itemView.findViewById(R.id.fee_explain);
        countView = itemView.findViewById(R.id.num_tv);
        explainLayout = itemView.findViewById(R.id.fee_explain_layout);
        amountDialog = new AmountCNYDialog(itemView.getContext());
        amountDialog.setListener(this);
        voluntaryFeeLayout = itemView.findViewById(R.id.public_flight_refund_ticket_voluntary_fee_info_layout);
    }


    public void bindItem(ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean bean, boolean isExplainRequired) {
        // A null bean leaves the row showing what it last held.
        if (bean == null) {
            return;
        }
        this.costItem = bean;

        titleView.setText(bean.getCostName());
        standardView.setText(NumberUtils.toFixedString(bean.getCostCriterion()));
        //人数
        personNumEdit.removeTextChangedListener(personWatcher);
        if (bean.getChoosePerson() == 1) {//1-是 0-否
            personLayout.setVisibility(View.VISIBLE);
            // The text is set before the watcher is added, so this initial value does not trigger
            // a recalculation.
            personNumEdit.setText(String.valueOf(bean.getPersons()));
            personNumEdit.setFilters(new InputFilter[]{new DigitsNoLeadingZeroFilter(), new InputFilter.LengthFilter(3)});//限制字符长度
            personNumEdit.addTextChangedListener(personWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field counts as zero persons, which makes the recalculated
                    // amount zero.
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setPersons(0);
                    } else {
                        bean.setPersons(Integer.parseInt(s.toString()));
                    }
                    recalculateAmount();
                }
            });
        } else {
            personLayout.setVisibility(View.GONE);
        }

        // Any company code other than 2, 3 or 4 shows the same unit label as 1.
        if (bean.getCompany() == 1) { //金额/元
            unitView.setText("（元）");
        } else if (bean.getCompany() == 2) { //元/人
            unitView.setText("（元/人）");
        } else if (bean.getCompany() == 3) {  //元/人*天
            unitView.setText("（元/人.天）");
        } else if (bean.getCompany() == 4) {  //元/天
            unitView.setText("（元/天）");
        } else {
            unitView.setText("（元）");
        }




        //是否选择天数
        dayNumEdit.removeTextChangedListener(dayWatcher);
        if (bean.getChooseDay() == 1) {//1-是 0-否
            dayLayout.setVisibility(View.VISIBLE);
            // Set before the watcher is added, as with persons, so binding alone does not
            // recompute the amount.
            dayNumEdit.setText(String.valueOf(bean.getDays()));
            dayNumEdit.setFilters(new InputFilter[]{new DigitsNoLeadingZeroFilter(), new InputFilter.LengthFilter(3)});//限制字符长度
            dayNumEdit.addTextChangedListener(dayWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field counts as zero days, so the recalculated amount becomes zero.
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setDays(0);
                    } else {
                        bean.setDays(Integer.parseInt(s.toString()));
                    }
                    recalculateAmount();
                }
            });
        } else {
            dayLayout.setVisibility(View.GONE);
        }
        //是否显示费用说明
        explainEdit.removeTextChangedListener(explainWatcher);
        if (isExplainRequired) {
            explainLayout.setVisibility(View.VISIBLE);
            explainEdit.addTextChangedListener(explainWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setCostInfo(s.toString());
                    // Example: a 12-character explanation shows 12/50.
                    countView.setText(s.length() + "/50");
                }
            });
        } else {
            explainLayout.setVisibility(View.GONE);
        }
        //根据是否允许编辑标准
        if ("true".equals(bean.getCanEdit())) {
            standardView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Both count fields lose focus before the dialog opens.
                    personNumEdit.clearFocus();
                    dayNumEdit.clearFocus();
                    amountDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            standardView.setOnClickListener(null);
        }
//        是否可选择  0：可以输入金额   1：按标准计算
        if (bean.getIsSelect() == 0) {
            // The amount can be tapped only in this branch, where the dialog value becomes the
            // amount directly.
            amountView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    amountDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // These calls run after the person and day blocks, so they hide those rows even when
            // choosePerson or chooseDay is 1.
            voluntaryFeeLayout.setVisibility(View.GONE);
            dayLayout.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);

        } else {
            amountView.setOnClickListener(null);
            voluntaryFeeLayout.setVisibility(View.VISIBLE);
        }

        // The stored amount is shown as is; bindItem does not recompute it.
        amountView.setText(NumberUtils.toFixedString(bean.getAmount()));
        standardView.setText(NumberUtils.toFixedString(bean.getCostCriterion()));
        // When the explanation is required, its watcher is already attached, so this fires
        // afterTextChanged once. That refreshes the counter and writes the text back to costInfo,
        // turning a null into an empty string.
        explainEdit.setText(bean.getCostInfo());
    }

    private void recalculateAmount() {
        // Example: a standard of 200.0 with both days 3 and persons 2 enabled gives 200 × 3 × 2 =
        // 1200.0. With only days enabled it gives 600.0, and with neither it stays 200.0.
        double amount = costItem.getCostCriterion();
        //是否计天
        if (costItem.getChooseDay() == 1) {
            amount = amount * costItem.getDays();
        }
        //是否计人数
        if (costItem.getChoosePerson() == 1) {
            amount = amount * costItem.getPersons();
        }
        costItem.setAmount(amount);
        amountView.setText(NumberUtils.toFixedString(amount));
        if (listener != null) {
            listener.onClear();
        }
    }


    @Override
    public void onAmountConfirmed(double amount) {
        //是不是可选择，1是0不是
        if (costItem.getIsSelect() == 0) {
            costItem.setAmount(amount);
            amountView.setText(NumberUtils.toFixedString(amount));
            listener.onClear();
        } else {
            costItem.setCostCriterion(amount);
            standardView.setText(NumberUtils.toFixedString(amount));
            recalculateAmount();

        }
    }

    public void setListener(ClearCallback listener) {
        this.listener = listener;
    }
}
