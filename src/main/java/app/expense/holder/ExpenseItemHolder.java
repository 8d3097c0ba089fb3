/*
 * Binds one advance-charge expense row of an application form to a recycled list item and keeps
 * that row's amounts in step with the shared form data. bind reads an AdvanceLower, shows or hides
 * each section by its display flags, and attaches text watchers and LiveData observers. Old
 * watchers and observers are removed first, so a recycled holder stops writing into the row it
 * showed before. Typing an amount, exchange rate or tax rate recomputes the RMB, tax and
 * tax-exclusive amounts and writes them into the matching entry of component 577's row list. The
 * click handlers open the cost type, cost detail, project and date selectors for the row's current
 * adapter position.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.activity.business.BusinessCreateActivity;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.filter.PriceDecimalFilter;
import app.filter.DecimalLengthFilter;
import app.filter.ShortDecimalFilter;

import toast.ToastUtils2;

import app.user.UserManager;

import app.config.CostAssignmentType;

import applyform.ApplyViewModel;

import app.util.DateUtils;

import app.callback3.ClearCallback;
import app.callback3.IndexCallback;

import navigation.ActivityJump;

import app.util2.ClickGuard;
import app.util2.DecimalUtils;

import app.picker.DateType;

import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 费用明细
 */
public class ExpenseItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * View references are looked up once in the constructor and reused on every bind. Money
     * sections pair a name label and a value with a unit label.
     */
    private final TextView feeTypeText, feeDetailText, wbsCodeText, wbsNameText, itemCountText, deleteButton, taxRateNameText,
            taxAmountNameText, excludeTaxNameText, costDateNameText, costDateText, advanceNameText,
            exchangeRateText;
    private final TextView advanceUnitText, payMoneyUnitText, taxAmountUnitText, excludeTaxUnitText, payMoneyAccountText, payMoneyText, taxAmountText, excludeTaxAmountText;
    private final EditText taxRateEdit, advanceMoneyEdit, exchangeRateEdit;
    private final RelativeLayout wbsCodeLayout, wbsNameLayout, advanceChargeLayout, taxRateLayout, taxAmountLayout, excludeTaxLayout, payMoneyAccountLayout, costDateLayout, feeTypeLayout, feeDetailLayout;
    private final LinearLayout exchangeRateLayout;
    /**
     * Receives this row's adapter position when the delete button is tapped; while it is null,
     * taps are ignored.
     */
    private IndexCallback deleteListener;
    /**
     * Called through notifyCalcChanged after an amount or exchange-rate change alters the row's
     * money values, so the owner can react.
     */
    private ClearCallback calcListener;
    /**
     * Fixed at construction; decides whether the project code and name rows are shown, clickable
     * and refreshed.
     */
    private final boolean wbsEnabled;
    /**
     * Activity-scoped, so every row and the form share one instance; it is fetched again on each
     * bind.
     */
    private ApplyViewModel viewModel;
    /**
     * These watchers are kept so that the next bind can detach them before calling setText.
     * Otherwise the programmatic text would run a calculation and write into the newly bound row's
     * position.
     */
    private TextWatcher amountWatcher, exchangeRateWatcher, taxRateWatcher;
    /**
     * These observers are kept for the same reason: a recycled holder must stop reacting to the
     * form data and currency of its earlier binding.
     */
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> lowerObserver;
    private Observer<String> currencyObserver;

    /**
     * Only the delete button gets its listener here; every other listener depends on the bound
     * item and is set in bind.
     */
    public ExpenseItemHolder(View itemView, boolean wbsEnabled) {
        super(itemView);
        this.wbsEnabled = wbsEnabled;
        this.feeTypeText = itemView.findViewById(R.id.tv_select_fee_type);
        this.feeDetailText = itemView.findViewById(R.id.tv_select_fee_detail);
        this.wbsCodeText = itemView.findViewById(R.id.tv_select_wbs_code);
        this.wbsNameText = itemView.findViewById(R.id.tv_select_wbs_name);
        this.itemCountText = itemView.findViewById(R.id.tv_item_count);
        this.deleteButton = itemView.findViewById(R.id.tv_delete);

        this.advanceChargeLayout = itemView.findViewById(R.id.rl_advance_charge_apply);
        this.advanceNameText = itemView.findViewById(R.id.tv_advance_charge_apply_name);
        this.advanceMoneyEdit = itemView.findViewById(R.id.et_advance_charge_apply_money);
        this.advanceUnitText = itemView.findViewById(R.id.tv_advance_unit);

        this.payMoneyUnitText = itemView.findViewById(R.id.tv_pay_money_unit);
        this.taxAmountUnitText = itemView.findViewById(R.id.tv_tax_amount_unit);
        this.excludeTaxUnitText = itemView.findViewById(R.id.tv_exclude_tax_amount_unit);

        this.payMoneyAccountText = itemView.findViewById(R.id.tv_pay_money_account);
        this.payMoneyText = itemView.findViewById(R.id.tv_pay_money);

        this.taxRateEdit = itemView.findViewById(R.id.et_tax_rate);
        this.taxAmountLayout = itemView.findViewById(R.id.rl_tax_amount);

        this.exchangeRateLayout = itemView.findViewById(R.id.rl_exchange_rate);
        this.taxAmountText = itemView.findViewById(R.id.tv_tax_amount);
        this.exchangeRateText = itemView.findViewById(R.id.tv_exchange_rate);
        this.excludeTaxAmountText = itemView.findViewById(R.id.tv_exclude_tax_amount);
        this.taxRateLayout = itemView.findViewById(R.id.rl_tax_rate);
        this.taxRateNameText = itemView.findViewById(R.id.tv_tax_rate_name);
        this.taxAmountNameText = itemView.findViewById(R.id.tv_tax_amount_name);
        this.excludeTaxLayout = itemView.findViewById(R.id.rl_exclude_tax_amount);
        this.payMoneyAccountLayout = itemView.findViewById(R.id.rl_pay_money_account);
        this.costDateLayout = itemView.findViewById(R.id.rl_cost_date);
        this.feeTypeLayout = itemView.findViewById(R.id.rl_fee_type);
        this.feeDetailLayout = itemView.findViewById(R.id.rl_fee_detail);

        this.excludeTaxNameText = itemView.findViewById(R.id.tv_exclude_tax_amount_name);
        this.costDateNameText = itemView.findViewById(R.id.tv_cost_date_name);
        this.costDateText = itemView.findViewById(R.id.tv_cost_date);

        this.wbsCodeLayout = itemView.findViewById(R.id.rl_wbs_code);
        this.wbsNameLayout = itemView.findViewById(R.id.rl_wbs_name);

        this.deleteButton.setOnClickListener(this);

        this.exchangeRateEdit = itemView.findViewById(R.id.et_exchange_rate);
    }

    /**
     * The item's context is cast to BaseActivity, and for the unit and currency observers also to
     * BusinessCreateActivity, so the holder only works inside such an activity.
     */
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower) {
        BaseActivity activity = (BaseActivity) itemView.getContext();
        viewModel = new ViewModelProvider(activity).get(ApplyViewModel.class);
        // The title counts from one, so position 0 shows 费用1.
        itemCountText.setText("费用" + (getPosition() + 1));
        // Component 577 holds the list of expense rows; if it is not registered, nothing beyond
        // the title is bound.
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = viewModel.getComponent(577);
        if (liveData == null) {
            return;
        }
        // Captured once here and used only to write the default exchange rate back; the handlers
        // read the position again when they run, because it can change after binding.
        int position = this.getBindingAdapterPosition();
        feeTypeText.setText(advanceLower.getCostType());
        feeDetailText.setText(advanceLower.getCostDetailed());
        if (wbsEnabled) {
            wbsCodeLayout.setVisibility(View.VISIBLE);
            wbsNameLayout.setVisibility(View.VISIBLE);
            wbsCodeText.setText(advanceLower.getWbsCode());
            wbsNameText.setText(advanceLower.getWbsName());
            // Project selection is clickable only while the project rows are shown.
            wbsCodeLayout.setOnClickListener(v -> openProjectSelector(activity, v));
        } else {
            wbsCodeLayout.setVisibility(View.GONE);
            wbsNameLayout.setVisibility(View.GONE);
        }

        // isEmpty is called directly, so the stored cost date must be non-null.
        if(advanceLower.getCostDate().isEmpty()){
            costDateText.setText("");
        }else {
            costDateText.setText(advanceLower.getCostDate());
        }

        // The previous binding's observer is swapped for one tied to the current row. It refreshes
        // the labels each time component 577 is republished, for example after a date is picked.
        if (lowerObserver != null) {
            liveData.removeObserver(lowerObserver);
        }
        lowerObserver = tripMethodEntityBean -> refreshLower(advanceLower, tripMethodEntityBean);
        liveData.observe(activity, lowerObserver);

        // The first row has no delete button; every later row shows one.
        if (this.getPosition() == 0) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }

        if (advanceLower.getAdvanceDisplay()) {
            advanceChargeLayout.setVisibility(View.VISIBLE);
            advanceNameText.setText(advanceLower.getAdvanceName());
            // Detaching the old watcher before setText keeps the loaded amount from triggering
            // onAmountChanged.
            if (amountWatcher != null) {
                advanceMoneyEdit.removeTextChangedListener(amountWatcher);
            }
            advanceMoneyEdit.setText(advanceLower.getAdvance());
            // Typed input is limited to what PriceDecimalFilter accepts.
            advanceMoneyEdit.setFilters(new InputFilter[]{
                    new PriceDecimalFilter()
            });
            // The remark LiveData carries the currency unit. It labels the amount here and,
            // further down, drives the exchange-rate field through onCurrencyChanged.
            viewModel.getRemark().observe((BusinessCreateActivity) itemView.getContext(), advanceUnitText::setText);
            // doAfterTextChanged attaches the watcher and returns it; the returned watcher is
            // stored so the next bind can remove it.
            amountWatcher = TextViewKt.doAfterTextChanged(advanceMoneyEdit, text -> onAmountChanged(liveData, text));
        } else {
            advanceChargeLayout.setVisibility(View.GONE);
        }

        if (advanceLower.getExchangeRateDisplay()) {
            exchangeRateLayout.setVisibility(View.VISIBLE);
            exchangeRateText.setText(advanceLower.getExchangeRateName());
            exchangeRateEdit.setFilters(new InputFilter[]{
                    new DecimalLengthFilter()
            });
            // A missing rate defaults to 1, so the RMB amount equals the entered amount until
            // another rate is typed.
            String exchangeRate = advanceLower.getExchangeRate();
            if (TextUtils.isEmpty(exchangeRate)) {
                exchangeRate = "1";
            }
            if (exchangeRateWatcher != null) {
                exchangeRateEdit.removeTextChangedListener(exchangeRateWatcher);
            }
            exchangeRateEdit.setText(exchangeRate);
            // If component 577 has no value yet, bind returns here and the sections below are not
            // configured on this pass.
            ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
            if (value == null) {
                return;
            }
            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
            if (list != null) {
                // The defaulted rate is written back so the stored row matches the field.
                list.get(position).setExchangeRate(exchangeRate);
                MutableLiveData<String> exchangeRateLiveData = viewModel.getRemark();
                // The exchange-rate watcher is attached only in onCurrencyChanged, which this
                // observer calls once the remark LiveData holds a value and the activity is
                // active.
                if (currencyObserver != null) {
                    exchangeRateLiveData.removeObserver(currencyObserver);
                }
                currencyObserver = s -> onCurrencyChanged(liveData, s);
                exchangeRateLiveData.observe((BusinessCreateActivity) itemView.getContext(), currencyObserver);
            }
        } else {
            exchangeRateLayout.setVisibility(View.GONE);
        }

        // The RMB amount is shown as plain text; only the calculation handlers change it.
        if (advanceLower.getRmbAmountDisplay()) {
            payMoneyAccountLayout.setVisibility(View.VISIBLE);
            payMoneyText.setText(advanceLower.getRmbAmountName());
            payMoneyAccountText.setText(advanceLower.getRmbAmount());
            payMoneyUnitText.setText("元");
        } else {
            payMoneyAccountLayout.setVisibility(View.GONE);
        }

        if (advanceLower.getTaxRateDisplay()) {
            taxRateLayout.setVisibility(View.VISIBLE);
            taxRateNameText.setText(advanceLower.getTaxRateName());
            // Uses the same detach-then-setText order as the amount field, so loading the stored
            // rate does not recalculate.
            if (taxRateWatcher != null) {
                taxRateEdit.removeTextChangedListener(taxRateWatcher);
            }
            taxRateEdit.setText(advanceLower.getTaxRate());
            taxRateEdit.setFilters(new InputFilter[]{
                    new ShortDecimalFilter()
            });
            // As with the exchange rate, a component without a value ends bind early.
            ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
            if (value == null) {
                return;
            }
            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
            // The tax-rate watcher is attached only when the row list exists.
            if (list != null) {
                taxRateWatcher = TextViewKt.doAfterTextChanged(taxRateEdit, text -> onTaxRateChanged(liveData, text));
            }
        } else {
            taxRateLayout.setVisibility(View.GONE);
        }

        // Tax and tax-exclusive amounts are computed values, shown as text with a 元 unit.
        if (advanceLower.getTaxAmountDisplay()) {
            taxAmountLayout.setVisibility(View.VISIBLE);
            taxAmountNameText.setText(advanceLower.getTaxAmountName());
            taxAmountText.setText(advanceLower.getTaxAmount());
            taxAmountUnitText.setText("元");
        } else {
            taxAmountLayout.setVisibility(View.GONE);
        }

        if (advanceLower.getExcludeDisplay()) {
            excludeTaxLayout.setVisibility(View.VISIBLE);
            excludeTaxNameText.setText(advanceLower.getExcludeName());
            excludeTaxAmountText.setText(advanceLower.getExclude());
            excludeTaxUnitText.setText("元");
        } else {
            excludeTaxLayout.setVisibility(View.GONE);
        }

        if (advanceLower.getCostDateDisplay()) {
            costDateLayout.setVisibility(View.VISIBLE);
            costDateNameText.setText(advanceLower.getCostDateName());
            // The picker writes through component 577, so it is reachable only while the cost-date
            // row is displayed.
            costDateLayout.setOnClickListener(v -> showDatePicker(advanceLower, liveData, v));
        } else {
            costDateLayout.setVisibility(View.GONE);
        }
        // These two listeners are set on every bind, whatever the display flags. Each reads the
        // row position at click time.
        feeTypeLayout.setOnClickListener(v -> openProfitCenter(activity, v));
        feeDetailLayout.setOnClickListener(v -> openFeeTypeSelector(liveData, activity, v));
    }

    /**
     * Recomputes the row from the typed amount. RMB = rate × amount, tax = RMB ÷ (1 + taxRate/100)
     * × taxRate/100, and tax-exclusive = RMB − tax. For example, amount 53 at rate 2 with tax rate
     * 6 gives RMB 106, tax 106 ÷ 1.06 × 0.06 = 6, and tax-exclusive 100.
     */
    private Unit onAmountChanged(MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, Editable editable) {
        String amount = editable.toString().trim();
        // A cleared field returns without recalculating, so the last shown and stored amounts stay
        // as they were.
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        // A trailing point, as in 12., becomes 12.0 so the stored advance is a complete number.
        if (amount.endsWith(".")) {
            amount = amount + "0";
        }
        // 汇率
        String exchangeRate = exchangeRateEdit.getText().toString().trim();
        // With no rate entered, the RMB amount and every value derived from it become zero.
        if (exchangeRate.isEmpty()) {
            exchangeRate = "0";
        }

        if (amount.isEmpty()) {
            amount = "0";
        }
        // 人民币金额 = 汇率 * 申请金额
        String mRemainApplyAmountMath =
                DecimalUtils.multiply(Double.parseDouble(exchangeRate),
                        Double.parseDouble(amount)).toString();
        payMoneyAccountText.setText(mRemainApplyAmountMath);

        // 计算 税额
        String mTaxRateString = taxRateEdit.getText().toString().trim();
        if (mTaxRateString.isEmpty()) {
            // 默认 税率
            mTaxRateString = "0";
        }

        // The tax is taken out of a tax-inclusive amount. The RMB text just set is read back,
        // divided by 1 + taxRate/100, then multiplied by taxRate/100.
        String mTaxAmount = DecimalUtils.multiply(
                DecimalUtils.divide(Double.parseDouble(payMoneyAccountText.getText().toString().trim()), (Double.parseDouble(mTaxRateString) / 100) + 1), Double.parseDouble(mTaxRateString) / 100).toString();
        taxAmountText.setText(mTaxAmount);

        // 计算 不含税金额 = 现付金额 - 税额
        String excludeTax = DecimalUtils.subtract(
                Double.parseDouble(payMoneyAccountText.getText().toString()),
                Double.parseDouble(taxAmountText.getText().toString())).toString();

        excludeTaxAmountText.setText(excludeTax);

        ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
        // If the list is missing or the position is negative, the new values stay on screen only,
        // but the calc listener is still notified.
        if (list == null ||
                this.getBindingAdapterPosition() < 0 ||
                list.size() < this.getBindingAdapterPosition()) {
            notifyCalcChanged();
            return null;
        }
        // The results are stored only on this path, together with the normalised amount.
        ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower bean = list.get(this.getBindingAdapterPosition());
        bean.setRmbAmount(mRemainApplyAmountMath);
        bean.setTaxAmount(mTaxAmount);
        bean.setExclude(excludeTax);
        bean.setAdvance(amount);
        notifyCalcChanged();
        return null;
    }

    @SensorsDataInstrumented
    private void showDatePicker(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, View v) {
        // A tap within 1500 ms of the previous one on this view id is ignored. The click is still
        // reported to the tracking helper, as it is on every exit path.
        if (ClickGuard.isFastClick(R.id.rl_cost_date, 1500)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        VerticalTimeSelectorView timeSelectorView = new VerticalTimeSelectorView(itemView.getContext());
        timeSelectorView.setTitle("选择" + advanceLower.getCostDateName());
        timeSelectorView.setMode(DateType.DATE);
        timeSelectorView.setCalendarCountMonth(121);

        // Past dates can be chosen; the benchmark set below places the earliest shown month 60
        // months before now, computed in GMT+8.
        timeSelectorView.setCanChoiceBeforeToday(true);
        timeSelectorView.setShowRestHoliday(true);
        // 可选日期从 60 个月前开始
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -60);
        timeSelectorView.setBenchmarkDate(calendar.getTime());

        timeSelectorView.setOnDateSelectCallback((start, end) -> {
            // Only the start date is used, because the picker is in DATE mode.
            String y_m_d = DateUtils.formatDate(DateUtils.slashDateFormat, start);
            ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
            if(value == null){
                return null;
            }

            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
            if (list != null) {
                // The position is read when a date is chosen, not when the picker opened.
                ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower bean = list.get(getBindingAdapterPosition());
                bean.setCostDate(y_m_d);
            }
            // Setting the same object again makes every observer of component 577 run, and that is
            // how costDateText picks up the new date.
            viewModel.setComponent(577,value);
            return null;
        });

        new XPopup.Builder(itemView.getContext())
                .moveUpToKeyboard(true)
                .enableDrag(true)
                .asCustom(timeSelectorView).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void openProjectSelector(BaseActivity activity, View v) {
        viewModel.setSelectedIndex(this.getBindingAdapterPosition() + 1);
        UserManager userManager = UserManager.getInstance(itemView.getContext());
        String profitCenter = userManager.getProfitCenter3();

        ActivityJump.openWbsSelectForWhiteSingle(activity, 5908, profitCenter, CostAssignmentType.ADVANCE_CHARGE.getCode(), "请选择项目", "");

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openProfitCenter(BaseActivity activity, View v) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> applyPlanLiveData = viewModel.getComponent(571);
        ApplyDetailBean.DataBean.DtComponentListBean bean = applyPlanLiveData.getValue();
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getValue())) {
                ToastUtils2.show("请先选择申请人利润中心");
            } else {
                ActivityJump.openChooseFeeLarge(activity, getBindingAdapterPosition(), bean.getValue());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openFeeTypeSelector(MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, BaseActivity activity, View v) {
        ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
        if (value == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
        if (list != null) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower bean = list.get(this.getBindingAdapterPosition());
            String code = bean.getCostTypeCode();
            if (code.isEmpty()) {
                ToastUtils2.show("请先选择费用类型");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> applyPlanLiveData = viewModel.getComponent(571);
            ApplyDetailBean.DataBean.DtComponentListBean applyPerson = applyPlanLiveData.getValue();
            if (applyPerson == null || TextUtils.isEmpty(applyPerson.getValue())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityJump.openChooseFeeSecond(activity, getBindingAdapterPosition(), code, applyPerson.getValue());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Finds this row with indexOf, so the match depends on AdvanceLower equality. Only the labels
     * set by selectors are refreshed: type, detail, project and date; amounts are left alone. A
     * row no longer in the list is ignored.
     */
    private void refreshLower(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, ApplyDetailBean.DataBean.DtComponentListBean it) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = it.getAdvanceLowerList();
        int index = advanceLowerList.indexOf(advanceLower);
        if (index >= 0) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower = advanceLowerList.get(index);
            feeTypeText.setText(lower.getCostType());
            feeDetailText.setText(lower.getCostDetailed());
            if (wbsEnabled) {
                wbsCodeText.setText(lower.getWbsCode());
                wbsNameText.setText(lower.getWbsName());
            }
            if(lower.getCostDate().isEmpty()){
                costDateText.setText("");
            }else {
                costDateText.setText(lower.getCostDate());
            }
        }
    }

    /**
     * Follows the same formulas as onAmountChanged, driven by the rate. An empty rate or amount
     * counts as 0 instead of ending early. For example, rate 7 and amount 100 with tax rate 0 give
     * RMB 700, tax 0 and tax-exclusive 700.
     */
    private Unit onExchangeRateChanged(MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, Editable editable) {
        String exchangeRate = editable.toString().trim();

        if (exchangeRate.endsWith(".")) {
            exchangeRate = exchangeRate + "0";
        }
        // 本期申请
        String mCurrentApplyAmountString = advanceMoneyEdit.getText().toString().trim();
        if (exchangeRate.isEmpty()) {
            exchangeRate = "0";
        }
        if (mCurrentApplyAmountString.isEmpty()) {
            mCurrentApplyAmountString = "0";
        }
        // 人民币金额 = 汇率 * 原币金额
        String mRemainApplyAmountMath =
                DecimalUtils.multiply(Double.parseDouble(exchangeRate),
                        Double.parseDouble(mCurrentApplyAmountString)).toString();
        payMoneyAccountText.setText(mRemainApplyAmountMath);

        // 计算 税额
        String mTaxRateString = taxRateEdit.getText().toString().trim();
        if (mTaxRateString.isEmpty()) {
            // 默认 税率
            mTaxRateString = "0";
        }

        String mTaxAmount = DecimalUtils.multiply(
                DecimalUtils.divide(Double.parseDouble(payMoneyAccountText.getText().toString()), (Double.parseDouble(mTaxRateString) / 100) + 1), Double.parseDouble(mTaxRateString) / 100).toString();
        taxAmountText.setText(mTaxAmount);

        // 计算 不含税金额 = 现付金额 - 税额
        String excludeTax = DecimalUtils.subtract(
                Double.parseDouble(payMoneyAccountText.getText().toString()),
                Double.parseDouble(taxAmountText.getText().toString())).toString();

        excludeTaxAmountText.setText(excludeTax);

        // When all three results print as 0.0, the row is neither updated nor reported, so a zero
        // rate or amount leaves the stored values as they were.
        if (TextUtils.equals(mRemainApplyAmountMath, "0.0")
                && TextUtils.equals(mTaxAmount, "0.0")
                && TextUtils.equals(excludeTax, "0.0")) {
            return null;
        }
        ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
        if (list == null ||
                this.getBindingAdapterPosition() < 0 ||
                list.size() < this.getBindingAdapterPosition()) {
            return null;
        }
        ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower bean = list.get(this.getBindingAdapterPosition());
        bean.setRmbAmount(mRemainApplyAmountMath);
        bean.setTaxAmount(mTaxAmount);
        bean.setExclude(excludeTax);
        // The normalised rate, such as 7.0 for a typed 7., is stored with the recomputed amounts.
        bean.setExchangeRate(exchangeRate);
        notifyCalcChanged();
        return null;
    }

    private void onCurrencyChanged(MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, String s) {
        // The currency 元 forces the rate to 1 and locks the field. Any other currency unlocks it
        // and replaces the rate watcher with one bound to this binding's liveData.
        if ("元".equals(s)) {
            exchangeRateEdit.setText("1");
            exchangeRateEdit.setEnabled(false);
        } else {
            exchangeRateEdit.setEnabled(true);
            if (exchangeRateWatcher != null) {
                exchangeRateEdit.removeTextChangedListener(exchangeRateWatcher);
            }
            exchangeRateWatcher = TextViewKt.doAfterTextChanged(exchangeRateEdit, e -> onExchangeRateChanged(liveData, e));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (deleteListener != null && v.getId() == R.id.tv_delete) {
            deleteListener.onIndexSelected(this.getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDeleteListener(IndexCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Recomputes tax from the RMB text already on screen, so it relies on an earlier amount or
     * rate calculation having filled that text. An empty tax rate is ignored instead of counting
     * as 0. For example, RMB 106 at rate 6 gives tax 6 and tax-exclusive 100.
     */
    private Unit onTaxRateChanged(MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, Editable s) {
        String mTaxRateString = s.toString().trim();
        if (mTaxRateString.endsWith(".")) {
            mTaxRateString = mTaxRateString + "0";
        }

        if (mTaxRateString.isEmpty()) {
            return null;
        }

        // 人民币金额
        String mRemainApplyAmountMath = payMoneyAccountText.getText().toString().trim();
        if (TextUtils.isEmpty(mRemainApplyAmountMath)) {
            return null;
        }

        String mTaxAmount = DecimalUtils.multiply(
                DecimalUtils.divide(Double.parseDouble(mRemainApplyAmountMath), (Double.parseDouble(mTaxRateString) / 100) + 1), Double.parseDouble(mTaxRateString) / 100).toString();
        taxAmountText.setText(mTaxAmount);

        // 计算 不含税金额 = 现付金额 - 税额
        String excludeTax = DecimalUtils.subtract(
                Double.parseDouble(mRemainApplyAmountMath),
                Double.parseDouble(taxAmountText.getText().toString())).toString();

        excludeTaxAmountText.setText(excludeTax);

        ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> list = value.getAdvanceLowerList();
        if (list == null ||
                this.getBindingAdapterPosition() < 0 ||
                list.size() < this.getBindingAdapterPosition()) {
            return null;
        }
        ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower bean = list.get(getBindingAdapterPosition());

        // Only the tax values and the rate are stored; this path does not notify the calc
        // listener.
        bean.setTaxAmount(mTaxAmount);
        bean.setExclude(excludeTax);
        bean.setTaxRate(mTaxRateString);
        return null;
    }

    /**
     * Reports a recalculation through ClearCallback.onClear; nothing happens while no listener is
     * set.
     */
    private void notifyCalcChanged() {
        if (calcListener != null) {
            calcListener.onClear();
        }
    }

    public void setCalcListener(ClearCallback calcListener) {
        this.calcListener = calcListener;
    }
}
