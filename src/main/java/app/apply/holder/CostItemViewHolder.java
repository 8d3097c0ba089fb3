/*
 * Displays and edits one advance-charge cost item in a RecyclerView list, and keeps that item's
 * bean inside the shared component 577 of ApplyFormViewModel in step with what the user types.
 * bind fills the rows from the AdvanceLower bean, uses the bean's display flags to show or hide
 * each row, and then wires the handlers. Edits to the advance amount and the exchange rate
 * recompute the RMB amount, the tax amount and the tax-exclusive amount. Each of those handlers
 * writes the results into the list entry at the adapter position and notifies the summary
 * listener. The fee type, fee detail and project pickers open other screens through Navigator,
 * while the cost date picker writes its result back through setComponent. bind must run before any
 * picker or edit handler, because it is what assigns viewModel.
 */
package app.apply.holder;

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
import androidx.recyclerview.widget.RecyclerView;

import navigation.ActivityJump;
import app.config2.UserManager;
import app.filter.AmountInputFilter;
import app.filter.ExchangeRateInputFilter;
import app.filter.TaxRateInputFilter;
import app.form.ApplyFormViewModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.listener.CostChangeListener;
import listener.DeleteListener;
import app.picker.DateType;
import toast.ToastUtils2;
import app.tools.ClickDebounceUtil;
import app.common.MoneyFormatter;
import app.config.CostAssignmentType;
import app.util.DateUtils;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.activity.business.BusinessCreateActivity;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

public class CostItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView wbsCodeText;
    private final TextView wbsNameText;

    private final RelativeLayout wbsCodeLayout;

    private final TextView feeTypeText;

    private final TextView feeDetailText;

    private final TextView itemCountText;
    private final TextView deleteText;

    private final RelativeLayout advanceApplyLayout;
    private final TextView advanceApplyNameText;
    private final EditText advanceMoneyInput;

    private final TextView advanceUnitText;

    private final TextView payMoneyUnitText;

    private final TextView taxAmountUnitText;

    private final TextView excludeTaxUnitText;
    private final TextView payMoneyAccountText;
    private final TextView payMoneyText;
    private final EditText taxRateInput;
    private final RelativeLayout taxAmountLayout;
    private final LinearLayout exchangeRateLayout;
    private final TextView taxAmountText;
    private final TextView exchangeRateText;
    private final TextView excludeTaxAmountText;
    private final RelativeLayout taxRateLayout;

    private final TextView taxRateNameText;

    private final TextView taxAmountNameText;
    private final RelativeLayout excludeTaxLayout;
    private final RelativeLayout payMoneyAccountLayout;
    private final RelativeLayout costDateLayout;

    private final RelativeLayout feeTypeLayout;

    private final RelativeLayout feeDetailLayout;

    private final TextView excludeTaxNameText;

    private final TextView costDateNameText;

    private final TextView costDateText;
    private final RelativeLayout wbsNameLayout;
    private final EditText exchangeRateInput;
    /**
     * Optional; while it is null, onClick ignores taps on the delete button.
     */
    private DeleteListener itemListener;
    /**
     * Fixed for the life of the holder. When true, bind shows the WBS code and name rows and
     * refreshItem keeps them updated. When false, both rows stay gone.
     */
    private final boolean showWbs;
    /**
     * Assigned in bind from the hosting activity, so every holder in that activity shares one
     * ApplyFormViewModel. The picker and edit handlers read it, so they rely on bind having run
     * first.
     */
    private ApplyFormViewModel viewModel;
    /**
     * Optional; notifySummary skips the callback while it is null. It fires after advance amount
     * and exchange rate edits, not after tax rate edits.
     */
    private CostChangeListener summaryListener;
    private androidx.lifecycle.Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;
    private androidx.lifecycle.Observer<String> remarkObserver;
    private TextWatcher amountWatcher;

    public void setSummaryListener(CostChangeListener listener) {
        this.summaryListener = listener;
    }

    /**
     * Only looks up child views and routes delete taps to onClick. Text, visibility and every
     * other click handler are set in bind.
     */
    public CostItemViewHolder(View itemView, boolean showWbs) {
        super(itemView);
        this.showWbs = showWbs;
        feeTypeText = itemView.findViewById(R.id.tv_select_fee_type);
        feeDetailText = itemView.findViewById(R.id.tv_select_fee_detail);
        wbsCodeText = itemView.findViewById(R.id.tv_select_wbs_code);
        wbsNameText = itemView.findViewById(R.id.tv_select_wbs_name);
        itemCountText = itemView.findViewById(R.id.tv_item_count);
        deleteText = itemView.findViewById(R.id.tv_delete);
        advanceApplyLayout = itemView.findViewById(R.id.rl_advance_charge_apply);
        advanceApplyNameText = itemView.findViewById(R.id.tv_advance_charge_apply_name);
        advanceMoneyInput = itemView.findViewById(R.id.et_advance_charge_apply_money);
        advanceUnitText = itemView.findViewById(R.id.tv_advance_unit);

        payMoneyUnitText = itemView.findViewById(R.id.tv_pay_money_unit);
        taxAmountUnitText = itemView.findViewById(R.id.tv_tax_amount_unit);
        excludeTaxUnitText = itemView.findViewById(R.id.tv_exclude_tax_amount_unit);
        payMoneyAccountText = itemView.findViewById(R.id.tv_pay_money_account);
        payMoneyText = itemView.findViewById(R.id.tv_pay_money);
        taxRateInput = itemView.findViewById(R.id.et_tax_rate);
        taxAmountLayout = itemView.findViewById(R.id.rl_tax_amount);
        exchangeRateLayout = itemView.findViewById(R.id.rl_exchange_rate);
        taxAmountText = itemView.findViewById(R.id.tv_tax_amount);
        exchangeRateText = itemView.findViewById(R.id.tv_exchange_rate);
        excludeTaxAmountText = itemView.findViewById(R.id.tv_exclude_tax_amount);
        taxRateLayout = itemView.findViewById(R.id.rl_tax_rate);

        taxRateNameText = itemView.findViewById(R.id.tv_tax_rate_name);

        taxAmountNameText = itemView.findViewById(R.id.tv_tax_amount_name);
        excludeTaxLayout = itemView.findViewById(R.id.rl_exclude_tax_amount);
        payMoneyAccountLayout = itemView.findViewById(R.id.rl_pay_money_account);
        costDateLayout = itemView.findViewById(R.id.rl_cost_date);

        feeTypeLayout = itemView.findViewById(R.id.rl_fee_type);

        feeDetailLayout = itemView.findViewById(R.id.rl_fee_detail);

        excludeTaxNameText = itemView.findViewById(R.id.tv_exclude_tax_amount_name);

        costDateNameText = itemView.findViewById(R.id.tv_cost_date_name);

        costDateText = itemView.findViewById(R.id.tv_cost_date);
        wbsCodeLayout = itemView.findViewById(R.id.rl_wbs_code);
        wbsNameLayout = itemView.findViewById(R.id.rl_wbs_name);
        deleteText.setOnClickListener(this);
        exchangeRateInput = itemView.findViewById(R.id.et_exchange_rate);
    }

    /**
     * Fills the row from advanceLower and wires its handlers. Every return inside this method also
     * skips all the sections below it. A missing component value therefore leaves the later rows,
     * and the fee type and fee detail click handlers, unset for this bind.
     */
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower) {
        final BaseActivity context = (BaseActivity) itemView.getContext();
        this.viewModel = new ViewModelProvider(context).get(ApplyFormViewModel.class);
        // The heading is the fixed label followed by the 1-based position, so position 2 shows the
        // label followed by 3.
        itemCountText.setText("费用" + (getPosition() + 1));

        // 577: component holding the advance charge items
        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale = viewModel.getComponent(577);
        // Without component 577 there is no list to write edits into, so nothing is bound at all.
        if (scale == null) {
            return;
        }
        // Captured once here. The exchange-rate default below writes to this index, while the
        // later handlers re-read getBindingAdapterPosition when they run.
        final int index = getBindingAdapterPosition();
        feeTypeText.setText(advanceLower.getCostType());
        feeDetailText.setText(advanceLower.getCostDetailed());

        if (showWbs) {
            wbsCodeLayout.setVisibility(View.VISIBLE);
            wbsNameLayout.setVisibility(View.VISIBLE);
            wbsCodeText.setText(advanceLower.getWbsCode());
            wbsNameText.setText(advanceLower.getWbsName());
            wbsCodeLayout.setOnClickListener(view -> {
                openProjectPicker(context, view);
            });
        } else {
            wbsCodeLayout.setVisibility(View.GONE);
            wbsNameLayout.setVisibility(View.GONE);
        }
        if (advanceLower.getCostDate().isEmpty()) {
            costDateText.setText("");
        } else {
            costDateText.setText(advanceLower.getCostDate());
        }
        // Each later publish of the component refreshes this item's text rows through refreshItem,
        // for as long as the activity's lifecycle allows.
        if (componentObserver != null) {
            scale.removeObserver(componentObserver);
        }
        componentObserver = value -> refreshItem(advanceLower, value);
        scale.observe(context, componentObserver);
        // The first item has no delete action, so the list can never be emptied from this view.
        if (getPosition() == 0) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
        }

        if (advanceLower.getAdvanceDisplay()) {
            advanceApplyLayout.setVisibility(View.VISIBLE);
            advanceApplyNameText.setText(advanceLower.getAdvanceName());
            if (amountWatcher != null) {
                advanceMoneyInput.removeTextChangedListener(amountWatcher);
            }
            advanceMoneyInput.setText(advanceLower.getAdvance());
            advanceMoneyInput.setFilters(new InputFilter[]{new AmountInputFilter()});
            // The unit shown beside the advance amount follows the remark value of the view model.
            if (remarkObserver != null) {
                viewModel.getRemark().removeObserver(remarkObserver);
            }
            remarkObserver = s -> {
                advanceUnitText.setText(s);
            };
            viewModel.getRemark().observe((BusinessCreateActivity) itemView.getContext(), remarkObserver);
            // Edits to the advance amount recompute the RMB, tax and tax-exclusive amounts through
            // onAmountChanged.
            amountWatcher = TextViewKt.doAfterTextChanged(advanceMoneyInput, e -> onAmountChanged(scale, e));

        } else {
            advanceApplyLayout.setVisibility(View.GONE);
        }
        if (advanceLower.getExchangeRateDisplay()) {
            exchangeRateLayout.setVisibility(View.VISIBLE);
            exchangeRateText.setText(advanceLower.getExchangeRateName());
            exchangeRateInput.setFilters(new InputFilter[]{new ExchangeRateInputFilter()});
            String rate = advanceLower.getExchangeRate();
            // A missing rate defaults to 1, so the RMB amount equals the advance until the user
            // changes the rate. The default is also written into the bean below.
            if (TextUtils.isEmpty(rate)) {
                rate = "1";
            }
            exchangeRateInput.setText(rate);
            ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
            // A null component value returns from bind here, which skips the tax, cost date and
            // fee picker setup below.
            if (value == null) {
                return;
            }
            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
            if (advanceLowerList != null) {
                advanceLowerList.get(index).setExchangeRate(rate);

                // The currency carried by the remark value decides whether the rate is locked at 1
                // or left editable; see onCurrencyChanged.
                viewModel.getRemark().observe((BusinessCreateActivity) itemView.getContext(),
                        currencyType -> onCurrencyChanged(scale, currencyType));
            }
        } else {
            exchangeRateLayout.setVisibility(View.GONE);
        }
        if (advanceLower.getRmbAmountDisplay()) {
            payMoneyAccountLayout.setVisibility(View.VISIBLE);
            payMoneyText.setText(advanceLower.getRmbAmountName());
            // Shows the stored RMB amount. The computed value overwrites it on each amount or rate
            // edit.
            payMoneyAccountText.setText(advanceLower.getRmbAmount());
            payMoneyUnitText.setText("元");
        } else {
            payMoneyAccountLayout.setVisibility(View.GONE);
        }
        if (advanceLower.getTaxRateDisplay()) {
            taxRateLayout.setVisibility(View.VISIBLE);
            taxRateNameText.setText(advanceLower.getTaxRateName());
            taxRateInput.setText(advanceLower.getTaxRate());
            taxRateInput.setFilters(new InputFilter[]{new TaxRateInputFilter()});
            ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
            if (value == null) {
                return;
            }
            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
            if (advanceLowerList != null) {
                // Tax rate edits are handled only when the component already has an item list.
                TextViewKt.doAfterTextChanged(taxRateInput, e -> onTaxRateChanged(scale, e));
            }
        } else {
            taxRateLayout.setVisibility(View.GONE);
        }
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
            costDateLayout.setOnClickListener(view -> {
                showCostDatePicker(advanceLower, scale, view);
            });
        } else {
            costDateLayout.setVisibility(View.GONE);
        }
        // Both pickers need the applicant profit center (component 571) to be chosen first, and
        // both start screens keyed by this item's position.
        feeTypeLayout.setOnClickListener(view -> {
            openProfitCenterPicker(context, view);
        });
        feeDetailLayout.setOnClickListener(view -> openCostDetailPicker(scale, context, view));
    }

    /**
     * Opens the fee detail screen only after this item has a fee type code; without a code, a
     * toast asks for the fee type first. When the profit center value is missing or empty, nothing
     * happens and no message is shown.
     */
    private void openCostDetailPicker(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale, BaseActivity context, View view) {
        ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
        if (value == null) {
           return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        if (advanceLowerList != null) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(getBindingAdapterPosition());
            String code = advanceLower.getCostTypeCode();
            if (code.isEmpty()) {
                ToastUtils2.show("请先选择费用类型");
                return;
            }
            // 571: applicant profit center component
            androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> profitCenter = viewModel.getComponent(571);
            ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = profitCenter.getValue();
            if (dtComponentListBean != null && !TextUtils.isEmpty(dtComponentListBean.getValue())) {
                ActivityJump.openChooseFeeSecond(context, getBindingAdapterPosition(), code, dtComponentListBean.getValue());
            }
        }
    }

    /**
     * Shows a toast when the profit center component has a value but that value is empty, and does
     * nothing when the component has no value at all. Otherwise it opens the fee type screen for
     * this item's position with the profit center value.
     */
    private void openProfitCenterPicker(BaseActivity context, View view) {

        // 571: applicant profit center component
        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> profitCenter = viewModel.getComponent(571);
        ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = profitCenter.getValue();
        if (dtComponentListBean != null) {
            if (TextUtils.isEmpty(dtComponentListBean.getValue())) {
                ToastUtils2.show("请先选择申请人利润中心");
            } else {
                ActivityJump.openChooseFeeLarge(context, getBindingAdapterPosition(), dtComponentListBean.getValue());
            }
        }
    }

    /**
     * Opens a single-date picker titled with the configured date label; past dates can be chosen.
     */
    private void showCostDatePicker(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale, View view) {
        // When isFastClick reports a repeat tap on this layout id within the 1500 ms window, the
        // method returns without opening a second popup.
        if (ClickDebounceUtil.isFastClick(R.id.rl_cost_date, 1500)) {
            //二次点击
            return;
        }
        VerticalTimeSelectorView mVerticalTimeSelectorView = new VerticalTimeSelectorView(itemView.getContext());
        mVerticalTimeSelectorView.setTitle("选择" + advanceLower.getCostDateName());
        mVerticalTimeSelectorView.setMode(DateType.DATE);
        mVerticalTimeSelectorView.setCalendarCountMonth(121);
        mVerticalTimeSelectorView.setCanChoiceBeforeToday(true);
        mVerticalTimeSelectorView.setShowRestHoliday(true);
        // The benchmark date is computed in the GMT+8 zone as 60 months before now, so a tap in
        // June lands on June five years earlier.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -60);
        mVerticalTimeSelectorView.setBenchmarkDate(calendar.getTime());
        mVerticalTimeSelectorView.setOnDateSelectCallback((startDate, endDate) -> onCostDateSelected(scale, startDate, endDate));
        new XPopup.Builder(itemView.getContext())
                .moveUpToKeyboard(true)
                .enableDrag(true)
                .asCustom(mVerticalTimeSelectorView)
                .show();
    }

    /**
     * Uses only the start date, formatted with DateUtils.DATE_FORMAT and stored on the item at the
     * current adapter position; endDate is ignored. The whole component is then handed back to the
     * view model under 577. The method returns null to satisfy the Kotlin Unit-typed callback.
     */
    private Unit onCostDateSelected(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale, Date startDate, Date endDate) {
        String date = DateUtils.format(DateUtils.DATE_FORMAT, startDate);
        ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        if (advanceLowerList != null) {
            advanceLowerList.get(getBindingAdapterPosition()).setCostDate(date);
        }
        viewModel.setComponent(577, value);
        return null;
    }

    /**
     * Recomputes tax from the RMB amount currently displayed, treating that amount as
     * tax-inclusive: tax = pay / (1 + r/100) * r/100 and exclude = pay - tax. For pay 113 and rate
     * 13: 113 / 1.13 = 100, 100 * 0.13 = 13, and exclude = 113 - 13 = 100. An empty rate or an
     * empty RMB text leaves everything unchanged, and this handler never notifies the summary
     * listener.
     */
    private Unit onTaxRateChanged(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale, Editable text) {
        String rate = text.toString().trim();
        // A trailing dot is completed, so the input 12. is parsed and stored as 12.0.
        if (rate.endsWith(".")) {
            rate += "0";
        }
        if (rate.isEmpty()) {
            return null;
        }
        String pay = payMoneyAccountText.getText().toString().trim();
        if (TextUtils.isEmpty(pay)) {
            return null;
        }
        String toString = MoneyFormatter.multiply(
                MoneyFormatter.divide(Double.parseDouble(pay),
                        (Double.parseDouble(rate) / 100) + 1), Double.parseDouble(rate) / 100).toString();
        taxAmountText.setText(toString);
        // Derived from the tax text just written rather than recomputed from the rate.
        excludeTaxAmountText.setText(
                MoneyFormatter.subtract(Double.parseDouble(pay), Double.parseDouble(taxAmountText.getText().toString())).toString());
        final ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        if (advanceLowerList != null) {
            // A negative position means the holder is no longer bound to an adapter item; in that
            // case the bean is left untouched.
            if (getBindingAdapterPosition() < 0 || advanceLowerList.size() < getBindingAdapterPosition()) {
                return null;
            }
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(getBindingAdapterPosition());
            advanceLower.setTaxAmount(toString);
            advanceLower.setExclude(excludeTaxAmountText.getText().toString());
            // Stores the completed rate, so the input 12. is kept as 12.0.
            advanceLower.setTaxRate(rate);
        }
        return null;
    }

    /**
     * For the yuan unit, the rate is forced to 1 and the field is locked; setText also runs any
     * after-text listener already attached. Any other currency unlocks the field and attaches an
     * onExchangeRateChanged listener to it.
     */
    private void onCurrencyChanged(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> component, String currencyType) {
        if ("元".equals(currencyType)) {
            exchangeRateInput.setText("1");
            exchangeRateInput.setEnabled(false);
        } else {
            exchangeRateInput.setEnabled(true);
            TextViewKt.doAfterTextChanged(exchangeRateInput, e -> onExchangeRateChanged(component, e));
        }
    }

    /**
     * Recomputes RMB = rate × advance, then derives the tax and exclusive amounts from the tax
     * rate in the same way as onTaxRateChanged. An empty rate, advance or tax rate counts as 0.
     * For rate 7, advance 10 and tax rate 0: RMB is 70, tax is 0 and exclusive is 70.
     */
    private Unit onExchangeRateChanged(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> component, Editable text) {
        String rate = text.toString().trim();
        if (rate.endsWith(".")) {
            rate += "0";
        }
        String advance = advanceMoneyInput.getText().toString().trim();
        if (rate.isEmpty()) {
            rate = "0";
        }
        String toString = MoneyFormatter.multiply(Double.parseDouble(rate), Double.parseDouble(advance.isEmpty() ? "0" : advance))
                .toString();
        payMoneyAccountText.setText(toString);
        String rate2 = taxRateInput.getText().toString().trim();
        if (rate2.isEmpty()) {
            rate2 = "0";
        }
        String toString1 = MoneyFormatter.multiply(
                MoneyFormatter.divide(Double.parseDouble(payMoneyAccountText.getText().toString()),
                        (Double.parseDouble(rate2) / 100) + 1), Double.parseDouble(rate2) / 100).toString();
        taxAmountText.setText(toString1);
        String toString2 = MoneyFormatter
                .subtract(Double.parseDouble(payMoneyAccountText.getText().toString()), Double.parseDouble(taxAmountText.getText().toString()))
                .toString();
        excludeTaxAmountText.setText(toString2);
        // When all three results read 0.0, the bean is not updated and no summary is sent.
        if ("0.0".equals(toString) && "0.0".equals(toString1) && "0.0".equals(toString2)) {
            //未输入具体金额
            return null;
        }
        ApplyDetailBean.DataBean.DtComponentListBean value = component.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        if (advanceLowerList != null) {
            if (getBindingAdapterPosition() < 0 || advanceLowerList.size() < getBindingAdapterPosition()) {
                return null;
            }
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(getBindingAdapterPosition());
            advanceLower.setRmbAmount(toString);
            advanceLower.setTaxAmount(toString1);
            advanceLower.setExclude(toString2);
            // The stored rate is the completed text, or 0 when the field was empty.
            advanceLower.setExchangeRate(rate);
            notifySummary();
        }
        return null;
    }

    /**
     * Runs on every edit of the advance amount, and an empty field changes nothing. Otherwise RMB
     * = exchange rate × amount, with an empty rate counted as 0, and the tax and exclusive amounts
     * follow from the tax rate. For amount 100, rate 1 and tax rate 6: RMB is 100, tax is 100 /
     * 1.06 * 0.06 ≈ 5.66 and exclusive is ≈ 94.34. Unlike the other handlers, this one notifies
     * the summary even when the component list is missing.
     */
    private Unit onAmountChanged(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> scale, Editable text) {
        String amount = text.toString().trim();
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        // The input 12. becomes 12.0, both for parsing and for the advance stored on the bean.
        amount = amount.endsWith(".") ? amount + "0" : amount;
        String rate = exchangeRateInput.getText().toString().trim();
        if (rate.isEmpty()) {
            rate = "0";
        }
        if (amount.isEmpty()) {
            amount = "0";
        }
        String toString = MoneyFormatter.multiply(Double.parseDouble(rate), Double.parseDouble(amount))
                .toString();
        payMoneyAccountText.setText(toString);
        String rate2 = taxRateInput.getText().toString().trim();
        if (rate2.isEmpty()) {
            rate2 = "0";
        }
        String toString1 = MoneyFormatter.multiply(
                MoneyFormatter.divide(Double.parseDouble(payMoneyAccountText.getText().toString().trim()),
                        (Double.parseDouble(rate2) / 100) + 1), Double.parseDouble(rate2) / 100).toString();
        taxAmountText.setText(toString1);
        String toString2 = MoneyFormatter
                .subtract(Double.parseDouble(payMoneyAccountText.getText().toString()), Double.parseDouble(taxAmountText.getText().toString()))
                .toString();
        excludeTaxAmountText.setText(toString2);
        ApplyDetailBean.DataBean.DtComponentListBean value = scale.getValue();
        if (value == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        if (advanceLowerList != null) {
            // Writes only while the holder is bound to an adapter position; the stored amount is
            // the completed text.
            if (getBindingAdapterPosition() >= 0 && advanceLowerList.size() >= getBindingAdapterPosition()) {
                ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(getBindingAdapterPosition());
                advanceLower.setRmbAmount(toString);
                advanceLower.setTaxAmount(toString1);
                advanceLower.setExclude(toString2);
                advanceLower.setAdvance(amount);
            }
        }
        notifySummary();
        return null;
    }

    private void notifySummary() {
        if (summaryListener != null) {
            summaryListener.onCostChanged();
        }
    }

    /**
     * Finds the item with equals in the newly published list, so it updates only while an entry
     * equal to advanceLower is still present. It refreshes the fee type, fee detail, WBS and cost
     * date text, not the amounts.
     */
    private void refreshItem(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, ApplyDetailBean.DataBean.DtComponentListBean value) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
        int indexOf = advanceLowerList.indexOf(advanceLower);
        if (indexOf >= 0) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower t = advanceLowerList.get(indexOf);
            feeTypeText.setText(t.getCostType());
            feeDetailText.setText(t.getCostDetailed());
            if (showWbs) {
                wbsCodeText.setText(t.getWbsCode());
                wbsNameText.setText(t.getWbsName());
            }
            String costDate = t.getCostDate();
            if (costDate.isEmpty()) {
                costDateText.setText("");
            } else {
                costDateText.setText(t.getCostDate());
            }
        }

    }

    /**
     * Stores this item's 1-based position as the view model's mode, then opens the project screen
     * with the user's profit center and the advance-charge form code.
     */
    private void openProjectPicker(BaseActivity context, View view) {
        viewModel.setMode(getBindingAdapterPosition() + 1);
        // 5908: request code of the project selection screen
        ActivityJump.openWbsSelectForWhiteSingle(context, 5908,
                UserManager.getInstance(itemView.getContext()).getProfitCenter2(), CostAssignmentType.ADVANCE_CHARGE.getCode(), "请选择项目", "");
    }

    @Override
    public void onClick(View view) {
        // Only the delete button is registered with this listener, which receives the current
        // adapter position.
        if (itemListener != null && view.getId() == R.id.tv_delete) {
            itemListener.onDelete(getBindingAdapterPosition());
        }
    }

    public void setItemListener(DeleteListener listener) {
        this.itemListener = listener;
    }
}
