/*
 * Form for one person's figures: a count, a charge unit, and after-tax, pre-tax and tax amounts,
 * all kept in a fresh PracticePerson. Confirming sends that person to BusinessCreateActivity as
 * "item". Entering an after-tax amount asks PracticeModel for the labour cost calculation, and
 * onData fills in pre-tax and taxes from the reply. Editing pre-tax or taxes instead recomputes
 * the remaining value locally: taxes = pre-tax − after-tax, and after-tax = pre-tax − taxes.
 * Amounts are typed in an RTSAmountCNYDialog limited to 2 decimals and 13 characters.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval.PracticeModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.LaborCostCalculationOfAmountBean;
import com.daltaza.fkb.saas.android.bean.LaborCostCalculationOfAmountData;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import app.filter.PriceInputFilter;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialogHelper;

import app.reimbursement.navigation.MoneyMath;

import toast.ToastUtils2;

import app.util.LogUtils2;

import app.util2.StatusBarHelper;

public class FillInformationActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    /**
     * Created in initView and shared with the number watcher and every amount handler; it is sent
     * as a whole on confirm.
     */
    private PracticePerson person;
    private TextView preTaxAmountView;
    private TextView taxesView;
    private PracticeModel presenter;
    /**
     * Built on the first picker opening and reused for later openings.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> chargeUnitOptions;


    /**
     * Dismisses the loading dialog first, then stores the returned pre-tax and tax strings and
     * shows them formatted. The after-tax value typed by the user stays as it was.
     */
    @Override
    public void onData(Object data, int tag) {
        LoadingDialogHelper.dismissAfter(0L);
        if (data instanceof LaborCostCalculationOfAmountBean) {
            LaborCostCalculationOfAmountData costData = ((LaborCostCalculationOfAmountBean) data).getData();
            if (costData != null) {
                String revenueAmount = costData.getRevenueAmount();
                String taxPayableAmount = costData.getTaxPayableAmount();
                person.setPreTaxAmount(revenueAmount);
                person.setTaxes(taxPayableAmount);
                taxesView.setText(MoneyMath.formatAmount(person.getTaxes()));
                preTaxAmountView.setText(MoneyMath.formatAmount(person.getPreTaxAmount()));
            }
        }
    }

    /**
     * Only dismisses the dialog; the fields keep their previous values.
     */
    @Override
    public void onError3(int state) {
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fillinformation;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.init(this);
    }

    /**
     * person is created first because the watcher and click handlers use it. The after-tax view is
     * passed to both the after-tax and the taxes handlers, since applyTaxes rewrites the after-tax
     * amount.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        person = new PracticePerson();
        View backView = findViewById(R.id.back);
        backView.setOnClickListener(v -> finishOnClick(v));
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("填报信息");

        TextView cancelView = findViewById(R.id.tvCancel);
        TextView sureView = findViewById(R.id.tvSure);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        preTaxAmountView = findViewById(R.id.tvPreTaxAmount);
        TextView afterTaxAmountView = findViewById(R.id.tvAfterTaxAmount);
        taxesView = findViewById(R.id.tvTaxes);
        EditText numberView = findViewById(R.id.tvNumber);
        presenter = new PracticeModel(this, this);
        numberView.addTextChangedListener(new AmountTextWatcher(numberView, person));
        preTaxAmountView.setOnClickListener(v -> onPreTaxAmountClick(v));
        afterTaxAmountView.setOnClickListener(v -> onAfterTaxAmountClick(afterTaxAmountView, v));
        taxesView.setOnClickListener(v -> onTaxesClick(afterTaxAmountView, v));

        TextView chargeUnitDescView = findViewById(R.id.tvChargeUnitDesc);
        findViewById(R.id.llChargeUnitDesc).setOnClickListener(v -> onChargeUnitClick(chargeUnitDescView, v));
    }

    @SensorsDataInstrumented
    private void onChargeUnitClick(TextView view, View v) {
        showChargeUnitPicker(view, person);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The picker opens with the person's current unit marked. The popup is destroyed on dismiss,
     * so each tap builds a new window.
     */
    private void showChargeUnitPicker(TextView view, PracticePerson person) {
        if (chargeUnitOptions == null) {
            chargeUnitOptions = new ArrayList<>();
            chargeUnitOptions.add(createOption("2", "月"));
            chargeUnitOptions.add(createOption("1", "日"));
            chargeUnitOptions.add(createOption("3", "小时"));
        }
        DTSingleSelectWindow singleSelectWindow = new DTSingleSelectWindow(this);
        singleSelectWindow.setTitle("选择时长单位");
        singleSelectWindow.setTargetLabel(person.getChargeUnitDesc());
        singleSelectWindow.setTargetValue(person.getChargeUnit());
        singleSelectWindow.setOptions(chargeUnitOptions);
        singleSelectWindow.setOnItemClickListener2((itemView, position, node) -> {
            onChargeUnitSelected(person, view, itemView, position, node);
        });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(singleSelectWindow)
                .show();
    }

    private ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean createOption(String value, String label) {
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean = new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean();
        optionsJsonObjectBean.setValue(value);
        optionsJsonObjectBean.setLabel(label);
        return optionsJsonObjectBean;
    }

    /**
     * A null node leaves the current unit unchanged; otherwise both label and value are stored and
     * the label is shown.
     */
    private static void onChargeUnitSelected(PracticePerson person, TextView view, View itemView, int position,
                                             ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean node) {
        if (node == null) {
            return;
        }
        person.setChargeUnitDesc(node.getLabel());
        person.setChargeUnit(node.getValue());
        view.setText(node.getLabel());
    }

    /**
     * Cancel closes without sending anything. Sure sends the person as it stands, with no check
     * that fields are filled, and closes this screen.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.tvSure) {
            Intent intent = new Intent(FillInformationActivity.this, BusinessCreateActivity.class);
            intent.putExtra("item", person);
            intent.setAction("填报信息");
            startActivity(intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the count field tidy and copies its final text into the person after each edit.
     */
    public class AmountTextWatcher implements TextWatcher {
        EditText editText;
        PracticePerson person;

        AmountTextWatcher(EditText editText, PracticePerson person) {
            this.editText = editText;
            this.person = person;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Example: "05" becomes "0"; an 11-character entry is cut to its first 10 characters. A
         * text containing "." installs the price filter with a 12-character limit, and that filter
         * replaces the field's filters and stays after the dot is deleted. setText fires this
         * watcher again, but the second pass finds nothing to change.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //输入的字符串
            String text = s.toString();
            if (text.contains(".")) {
                //使用自定义的filter过滤
                editText.setFilters(new InputFilter[]{new PriceInputFilter(), new InputFilter.LengthFilter(12)});

            } else {
                //首位为0且后面不是小数点时只保留0
                if (text.startsWith("0") && text.trim().length() > 1) {
                    String substring = text.substring(1, 2);
                    if (!substring.equals(".")) {
                        editText.setText(text.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                    //输入的长度最多是10位
                } else if (!TextUtils.isEmpty(text)) {
                    if (text.length() > 10) {
                        editText.setText(text.subSequence(0, 10));
                        editText.setSelection(10);
                    }
                }
            }
            // The field is read again, not s, because setText above may have changed it.
            String number = editText.getText().toString();
            person.setNumber(number);
        }
    }

    /**
     * Rejects a pre-tax amount below the after-tax amount. Example: after-tax 800 and pre-tax 1000
     * store taxes of 200. If after-tax is empty or not a number, parsing throws, the error is
     * logged and nothing changes.
     */
    private void applyPreTaxAmount(String text) {
        try {
            String afterTaxAmount = person.getAfterTaxAmount();
            double afterTaxAmountD = Double.parseDouble(afterTaxAmount);
            if (Double.parseDouble(text) < afterTaxAmountD) {
                ToastUtils2.show("税前总金额不能小于税后总金额，请调整");
                return;
            }
            double taxes = MoneyMath.subtractStr(text, afterTaxAmount);
            person.setTaxes("" + taxes);
            person.setPreTaxAmount(text);
            // 更新税额
            taxesView.setText(MoneyMath.formatAmount(person.getTaxes()));
            preTaxAmountView.setText(MoneyMath.formatAmount(person.getPreTaxAmount()));
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @SensorsDataInstrumented
    private void onPreTaxAmountClick(View v) {
        showAmountInput(v.getContext(), text -> applyPreTaxAmount(text));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores and shows the after-tax amount right away; pre-tax and taxes change only when the
     * calculation reply reaches onData.
     */
    private void applyAfterTaxAmount(TextView view, String text) {
        person.setAfterTaxAmount(text);
        view.setText(MoneyMath.formatAmount(person.getAfterTaxAmount()));
        LoadingDialogHelper.show(this);
        presenter.loadLaborCostCalculation(person.getAfterTaxAmount(), 1);
    }

    @SensorsDataInstrumented
    private void onAfterTaxAmountClick(TextView view, View v) {
        showAmountInput(v.getContext(), text -> applyAfterTaxAmount(view, text));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rejects taxes above the pre-tax amount. Example: pre-tax 1000 and taxes 150 store an
     * after-tax amount of 850.0. This is computed locally, with no server request.
     */
    private void applyTaxes(TextView view, String text) {
        try {
            String preTaxAmount = person.getPreTaxAmount();
            if (Double.parseDouble(text) > Double.parseDouble(preTaxAmount)) {
                ToastUtils2.show("税额不能大于税前总金额，请调整");
                return;
            }
            //计算税后总金额
            double afterTaxAmount = MoneyMath.subtractStr(preTaxAmount, text);
            person.setAfterTaxAmount("" + afterTaxAmount);
            person.setTaxes(text);
            // 更新数据
            taxesView.setText(MoneyMath.formatAmount(person.getTaxes()));
            view.setText(MoneyMath.formatAmount(person.getAfterTaxAmount()));
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @SensorsDataInstrumented
    private void onTaxesClick(TextView view, View v) {
        showAmountInput(v.getContext(), text -> applyTaxes(view, text));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every amount field uses at most 2 decimals and 13 characters.
     */
    private void showAmountInput(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener) {
        showAmountDialog(context, listener, 2, 13);
    }

    /**
     * Builds a fresh dialog on each call; the listener receives the submitted text.
     */
    private void showAmountDialog(Context context,
                                  RTSAmountCNYDialog.OnTextSubmitListener listener, int decimals, int length) {
        RTSAmountCNYDialog tagEditDialog = new RTSAmountCNYDialog(context);
        tagEditDialog.setMaxDecimals(decimals);
        tagEditDialog.setMaxLength(length);
        tagEditDialog.setTextListener(listener);
        tagEditDialog.show();
    }

    /**
     * Closes the screen, then records the click for tracking.
     */
    @SensorsDataInstrumented
    private void finishOnClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
