/*
 * Binds one advance-charge component of an apply form and shows either a multi-fee list or a
 * single-fee form, based on flags in the component's otherprop JSON. bindComponent must run first,
 * because it sets viewModel and componentBean, which every other method uses. The activity-scoped
 * ApplyViewModel holds the shared state: its remark LiveData carries the chosen currency unit, and
 * component 577 holds the fee lines whose first entry the single-fee inputs write into. Edits to
 * the advance amount, exchange rate or tax rate recompute the pay amount, tax and net amount in
 * turn, store them in that entry, and refresh the total through updateTotalAmount.
 */
package app.expense.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.user.UserManager;

import adapter.AdvanceFeeAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.trip.holder.ApplyComponentViewHolder;

import app.picker.DateType;

import callback.TotalAmountCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.activity.business.BusinessCreateActivity;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DrawableItemDecoration;
import com.daltaza.fkb.saas.android.window.SingleChoiceView;

import app.util2.DecimalUtils;
import app.util2.ClickGuard;
import app.common.MoneyFormatter;
import app.util2.JsonUtils;

import app.filter.PriceDecimalFilter;
import app.filter.DecimalLengthFilter;
import app.filter.ShortDecimalFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

import listener.OnItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityJump;

import toast.ToastUtils2;

import app.config.CostAssignmentType;

import app.util.DateUtils;
import app.util.LogUtils2;

import applyform.ApplyViewModel;

/**
 * 预支申请
 */
public class AdvanceChargeHolder extends ApplyComponentViewHolder implements TotalAmountCallback, View.OnClickListener {
    /**
     * Shows the formatted sum of every fee line's pay amount, written by updateTotalAmount.
     */
    private final TextView tvFeeAllAmount;
    private final TextView tvLabel;
    private final RelativeLayout rlBusinessScope;
    private final RelativeLayout rlCurrencyType;
    private final RelativeLayout rlFeeType;
    private final RelativeLayout rlFeeDetail;
    private final RelativeLayout rlAdvanceChargeApply;
    private final TextView tvAdvanceChargeApplyMoney;
    private final EditText etAdvanceChargeApplyMoney;
    private final View vBellowCurrencyType;
    private final TextView tvSelectBusinessScope;
    private final TextView tvSelectCurrencyTypeAndUnit;
    /**
     * 列表数据
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList;
    /**
     * The component last passed to bindComponent; updateTotalAmount writes the formatted total
     * into its data and value.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    /**
     * Fetched from the hosting activity on each bind, so every holder in the same activity shares
     * one instance and its LiveData.
     */
    private ApplyViewModel viewModel;
    /**
     * 多费用数据列表
     */
    private final RecyclerView recyclerView;
    private final Space singleSpace;
    /**
     * WBS编号
     */
    private final RelativeLayout rlWbsCode;
    /**
     * WBS名称
     */
    private final RelativeLayout rlWbsName;
    /**
     * 汇率
     */
    private final LinearLayout llExchangeRate;
    private final TextView tvExchangeRate;
    private final EditText etExchangeRate;
    /**
     * 支付金额
     */
    private final RelativeLayout rlPayMoneyAccount;
    private final TextView tvPayMoney;
    private final TextView tvPayMoneyUnit;
    private final TextView tvPayMoneyAccount;
    /**
     * 税率
     */
    private final RelativeLayout rlTaxRate;
    private final TextView tvTaxRateName;
    private final EditText etTaxRate;
    /**
     * 税额
     */
    private final RelativeLayout rlTaxAmount;
    private final TextView tvTaxAmountName;
    private final TextView tvTaxAmountUnit;
    private final TextView tvTaxAmount;
    /**
     * 不含税金额
     */
    private final RelativeLayout rlExcludeTaxAmount;
    private final TextView tvExcludeTaxAmountName;
    private final TextView tvExcludeTaxAmountUnit;
    private final TextView tvExcludeTaxAmount;
    /**
     * 费用日期
     */
    private final RelativeLayout rlCostDate;
    private final TextView tvCostDateName;
    private final TextView tvCostDate;
    private final TextView tvSelectWbsCode;
    private final TextView tvSelectWbsName;
    private final TextView tvAdvanceUnit;
    private final TextView tvSelectFeeType;
    private final TextView tvSelectFeeDetail;
    /**
     * Set once the remark observer that mirrors the currency unit into tvAdvanceUnit is
     * registered, so repeated calls register it only once per holder.
     */
    private boolean advanceUnitObserved;
    /**
     * The component LiveData this holder currently observes; kept so a later bind can detach the
     * old observer first.
     */
    private androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedComponentLiveData;
    /**
     * The observer attached to observedComponentLiveData; it is removed together with that
     * LiveData when a new one is observed.
     */
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;


    /**
     * Only looks up the views; content and listeners are set later, in bindComponent.
     */
    public AdvanceChargeHolder(View view) {
        super(view);
        tvFeeAllAmount = view.findViewById(R.id.feeAllAmount);
        tvLabel = view.findViewById(R.id.tv_label);
        rlBusinessScope = view.findViewById(R.id.rl_business_scope);
        rlCurrencyType = view.findViewById(R.id.rl_currency_type);
        rlFeeType = view.findViewById(R.id.rl_fee_type);
        rlFeeDetail = view.findViewById(R.id.rl_fee_detail);
        rlAdvanceChargeApply = view.findViewById(R.id.rl_advance_charge_apply);
        tvAdvanceChargeApplyMoney = view.findViewById(R.id.tv_advance_charge_apply_money);
        etAdvanceChargeApplyMoney = view.findViewById(R.id.et_advance_charge_apply_money);
        vBellowCurrencyType = view.findViewById(R.id.v_bellow_currency_type);
        tvSelectBusinessScope = view.findViewById(R.id.tv_select_business_scope);
        tvSelectCurrencyTypeAndUnit = view.findViewById(R.id.tv_select_currency_type_and_unit);
        recyclerView = view.findViewById(R.id.recyclerView);
        singleSpace = view.findViewById(R.id.single_space);

        rlWbsCode = view.findViewById(R.id.rl_wbs_code);
        rlWbsName = view.findViewById(R.id.rl_wbs_name);
        llExchangeRate = view.findViewById(R.id.ll_exchange_rate);
        tvExchangeRate = view.findViewById(R.id.tv_exchange_rate);
        etExchangeRate = view.findViewById(R.id.et_exchange_rate);
        rlPayMoneyAccount = view.findViewById(R.id.rl_pay_money_account);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvPayMoneyUnit = view.findViewById(R.id.tv_pay_money_unit);
        tvPayMoneyAccount = view.findViewById(R.id.tv_pay_money_account);
        rlTaxRate = view.findViewById(R.id.rl_tax_rate);
        tvTaxRateName = view.findViewById(R.id.tv_tax_rate_name);
        etTaxRate = view.findViewById(R.id.et_tax_rate);
        rlTaxAmount = view.findViewById(R.id.rl_tax_amount);
        tvTaxAmountName = view.findViewById(R.id.tv_tax_amount_name);
        tvTaxAmountUnit = view.findViewById(R.id.tv_tax_amount_unit);
        tvTaxAmount = view.findViewById(R.id.tv_tax_amount);
        rlExcludeTaxAmount = view.findViewById(R.id.rl_exclude_tax_amount);
        tvExcludeTaxAmountName = view.findViewById(R.id.tv_exclude_tax_amount_name);
        tvExcludeTaxAmountUnit = view.findViewById(R.id.tv_exclude_tax_amount_unit);
        tvExcludeTaxAmount = view.findViewById(R.id.tv_exclude_tax_amount);
        rlCostDate = view.findViewById(R.id.rl_cost_date);
        tvCostDateName = view.findViewById(R.id.tv_cost_date_name);
        tvCostDate = view.findViewById(R.id.tv_cost_date);

        tvSelectWbsCode = view.findViewById(R.id.tv_select_wbs_code);
        tvSelectWbsName = view.findViewById(R.id.tv_select_wbs_name);
        tvAdvanceUnit = view.findViewById(R.id.tv_advance_unit);

        //费用类型
        tvSelectFeeType = view.findViewById(R.id.tv_select_fee_type);
        //费用类型明细
        tvSelectFeeDetail = view.findViewById(R.id.tv_select_fee_detail);
    }

    /**
     * Fills the view from the component. The label, business type, scope and currency are set
     * first, then the isAllowAddFee flag picks the layout. When the flag is true, the fee lines go
     * to an AdvanceFeeAdapter and the single-fee rows are hidden. When it is false, the first fee
     * line drives the single-fee rows, each shown or hidden by its own display flag. When the flag
     * is missing, neither branch runs. A JSONException is logged, and the total is still
     * recomputed afterwards.
     */
    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean data) {
        super.bindComponent(data);
        componentBean = data;
        // The context is cast to BaseActivity, so the holder must sit inside such an activity, or
        // the cast throws.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        //展示label
        tvLabel.setText(data.getLabel());
        // Kept in a field so both layout branches read the same list; the single-fee branch reads
        // only its first element.
        advanceLowerList = componentBean.getAdvanceLowerList();
        String otherProp = data.getOtherprop();
        try {
            // otherprop must be a JSON array whose first object holds the flags businessType,
            // isShowWBS and isAllowAddFee; a missing key leaves that setting at its default.
            JSONArray array = new JSONArray(otherProp);
            JSONObject jsonObject = array.getJSONObject(0);

            if (jsonObject.has("businessType")) {
                int businessType = jsonObject.getInt("businessType");
                // Runs before the saved scope and currency are applied, so saved values below
                // overwrite the placeholder text set for businessType 0.
                applyBusinessType(businessType);
            }

            if (!TextUtils.isEmpty(data.getScopeBusiness())) {
                tvSelectBusinessScope.setText(data.getScopeBusiness());
            }

            if (!TextUtils.isEmpty(data.getCurrencyCompany())) {
                // With the unit 元, the compound drawables are cleared from the currency view.
                if (TextUtils.equals(data.getCurrencyCompany(), "元")) {
                    tvSelectCurrencyTypeAndUnit.setCompoundDrawables(null, null, null, null);
                }

                tvSelectCurrencyTypeAndUnit.setText(data.getCurrencyCompany());
                // Publishing the saved unit on remark lets the observers of remark (the unit label
                // and the exchange-rate handling) pick it up without a new selection.
                viewModel.getRemark().setValue(data.getCurrencyCompany());
            }

            // Defaults to false when the key is absent; in the multi-fee case it is passed to the
            // adapter instead of toggling the WBS rows here.
            boolean isShowWBS = false;
            if (jsonObject.has("isShowWBS")) {
                isShowWBS = jsonObject.getBoolean("isShowWBS");
            }

            //是否允许多费用
            if (jsonObject.has("isAllowAddFee")) {
                boolean isAllowAddFee = jsonObject.getBoolean("isAllowAddFee");
                // Multi-fee mode: each fee's details are left to the adapter, so every single-fee
                // row, including WBS, exchange rate and tax, is hidden.
                if (isAllowAddFee) {
                    rlFeeType.setVisibility(View.GONE);
                    rlFeeDetail.setVisibility(View.GONE);
                    rlAdvanceChargeApply.setVisibility(View.GONE);
                    vBellowCurrencyType.setVisibility(View.GONE);
                    //展示多费用的布局
                    recyclerView.setVisibility(View.VISIBLE);
                    singleSpace.setVisibility(View.GONE);

                    //隐藏其他的付款列表
                    //1.隐藏WBS编号、WBS名称
                    rlWbsCode.setVisibility(View.GONE);
                    rlWbsName.setVisibility(View.GONE);
                    //2.隐藏汇率
                    llExchangeRate.setVisibility(View.GONE);
                    //3.支付金额
                    rlPayMoneyAccount.setVisibility(View.GONE);
                    //4.税率
                    rlTaxRate.setVisibility(View.GONE);
                    //5.税额
                    rlTaxAmount.setVisibility(View.GONE);
                    //6.不含税金额
                    rlExcludeTaxAmount.setVisibility(View.GONE);
                    //7.费用发生日期
                    rlCostDate.setVisibility(View.GONE);
                    //显示多费用
                    final AdvanceFeeAdapter adapter = new AdvanceFeeAdapter(itemView.getContext(), isShowWBS);
                    // The adapter reports changes back through TotalAmountCallback, which this
                    // holder implements as updateTotalAmount.
                    adapter.setTotalAmountCallback(this);
                    // Guards against adding another divider each time a recycled holder is bound
                    // again.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DrawableItemDecoration(itemView.getContext(),
                                DividerItemDecoration.VERTICAL, R.drawable.sgcc_shape_radius8_00000000));
                    }
                    recyclerView.setAdapter(adapter);
                    adapter.setData(advanceLowerList);
                    //注册观察
                    androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentListBeanLiveData = viewModel.getComponent(data.getComponentId());
                    if (componentListBeanLiveData != null) {
                        // Each change replaces the adapter's data with the new component's fee
                        // lines; observeComponent first removes any observer left from an earlier
                        // bind.
                        observeComponent(componentListBeanLiveData, new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                            @Override
                            public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean changedInfo) {
                                List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> lowerList = changedInfo.getAdvanceLowerList();
                                adapter.setData(lowerList);
                            }
                        });
                    }
                } else {
                    // Single-fee mode: only the first fee line is shown, and its fields are edited
                    // directly in this holder's views.
                    rlCurrencyType.setBackgroundColor(Color.WHITE);
                    singleSpace.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    //显示第一条数据的内容
                    ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower = advanceLowerList.get(0);

                    //1.判断是否显示WBS编号和名称
                    if (isShowWBS) {
                        rlWbsCode.setVisibility(View.VISIBLE);
                        rlWbsName.setVisibility(View.VISIBLE);
                        tvSelectWbsCode.setText(lower.getWbsCode());
                        tvSelectWbsName.setText(lower.getWbsName());
                        // Clicking the WBS code row opens the WBS selector; the chosen value is
                        // expected to come back through the component LiveData observed below.
                        rlWbsCode.setOnClickListener(view -> {
                            onWbsCodeClick(view);
                        });
                    } else {
                        rlWbsCode.setVisibility(View.GONE);
                        rlWbsName.setVisibility(View.GONE);
                    }

                    //3.设置费用类型的值
                    tvSelectFeeType.setText(lower.getCostType());
                    // The fee type and fee detail rows open selection screens; onFeeDetailClick
                    // requires a fee type code to be chosen first.
                    rlFeeType.setOnClickListener(view -> {
                        onFeeTypeClick(view);
                    });

                    //4.设置费用明细
                    tvSelectFeeDetail.setText(lower.getCostDetailed());
                    rlFeeDetail.setOnClickListener(view -> {
                        onFeeDetailClick(view);
                    });
                    //观察选中的币种单位
                    observeAdvanceUnit();
                    //注册观察
                    androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentListBeanLiveData = viewModel.getComponent(data.getComponentId());
                    if (componentListBeanLiveData != null) {
                        observeComponent(componentListBeanLiveData, (Observer<ApplyDetailBean.DataBean.DtComponentListBean>) changedInfo -> {
                            updateFeeInfo(changedInfo);
                        });
                    }

                    //5.是否展示预支金额
                    if (lower.getAdvanceDisplay()) {
                        rlAdvanceChargeApply.setVisibility(View.VISIBLE);
                        tvAdvanceChargeApplyMoney.setText(lower.getAdvanceName());
                        etAdvanceChargeApplyMoney.setText(lower.getAdvance());
                        etAdvanceChargeApplyMoney.setFilters(new InputFilter[]{new PriceDecimalFilter()});
                        // No effect when the call above has already registered the observer.
                        observeAdvanceUnit();
                        // doAfterTextChanged adds a new watcher on each call, so the handler runs
                        // after every text change until the watcher is removed.
                        TextViewKt.doAfterTextChanged(etAdvanceChargeApplyMoney, editable -> onAdvanceAmountChanged(editable));
                    } else {
                        rlAdvanceChargeApply.setVisibility(View.GONE);
                    }
                    //6.是否显示汇率
                    if (lower.getExchangeRateDisplay()) {
                        llExchangeRate.setVisibility(View.VISIBLE);
                        tvExchangeRate.setText(lower.getExchangeRateName());
                        etExchangeRate.setFilters(new InputFilter[]{new DecimalLengthFilter()});
                        String exchangeRate = lower.getExchangeRate();
                        // An empty saved rate becomes 1, so the pay amount starts equal to the
                        // advance amount.
                        if (TextUtils.isEmpty(exchangeRate)) {
                            exchangeRate = "1";
                        }
                        etExchangeRate.setText(exchangeRate);
                        //注册观察
                        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> listener = viewModel.getComponent(577);
                        ApplyDetailBean.DataBean.DtComponentListBean value = listener.getValue();
                        if (value == null) {
                            return;
                        }
                        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
                        if (advanceLowerList != null) {
                            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(0);
                            advanceLower.setExchangeRate(exchangeRate);
                            // The context is cast to BusinessCreateActivity here. Each currency
                            // unit published on remark decides whether the exchange rate is fixed
                            // or editable.
                            viewModel.getRemark().observe((BusinessCreateActivity) itemView.getContext(), s -> onCurrencyUnitChanged(advanceLower, s));
                        }
                    } else {
                        llExchangeRate.setVisibility(View.GONE);
                    }
                    //7.是否显示支付金额
                    if (lower.getRmbAmountDisplay()) {
                        rlPayMoneyAccount.setVisibility(View.VISIBLE);
                        tvPayMoney.setText(lower.getRmbAmountName());
                        // Shows the saved pay amount as stored; it is recomputed only when the
                        // advance amount or exchange rate changes.
                        tvPayMoneyAccount.setText(lower.getRmbAmount());
                        tvPayMoneyUnit.setText("元");
                    } else {
                        rlPayMoneyAccount.setVisibility(View.GONE);
                    }
                    //8.是否显示税率
                    if (lower.getTaxRateDisplay()) {
                        rlTaxRate.setVisibility(View.VISIBLE);
                        tvTaxRateName.setText(lower.getTaxRateName());
                        etTaxRate.setText(lower.getTaxRate());
                        // A ShortDecimalFilter limits what can be typed as the tax rate, which is
                        // read as a percentage.
                        etTaxRate.setFilters(new InputFilter[]{new ShortDecimalFilter()});
                        //注册监听
                        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> listener = viewModel.getComponent(577);
                        ApplyDetailBean.DataBean.DtComponentListBean value = listener.getValue();
                        if (value == null) {
                            return;
                        }
                        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = value.getAdvanceLowerList();
                        if (advanceLowerList != null) {
                            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = advanceLowerList.get(0);
                            // Each tax rate edit recomputes the tax and net amount from the pay
                            // amount already shown.
                            TextViewKt.doAfterTextChanged(etTaxRate, s -> onTaxRateChanged(advanceLower, s));
                        }
                    } else {
                        rlTaxRate.setVisibility(View.GONE);
                    }
                    //9.是否显示税额
                    if (lower.getTaxAmountDisplay()) {
                        rlTaxAmount.setVisibility(View.VISIBLE);
                        tvTaxAmountName.setText(lower.getTaxAmountName());
                        // Tax and net amount are display-only; they are filled from saved values
                        // here and later from the calculation handlers.
                        tvTaxAmount.setText(lower.getTaxAmount());
                        tvTaxAmountUnit.setText("元");
                    } else {
                        rlTaxAmount.setVisibility(View.GONE);
                    }
                    //10.是否显示不含税金额
                    if (lower.getExcludeDisplay()) {
                        rlExcludeTaxAmount.setVisibility(View.VISIBLE);
                        tvExcludeTaxAmountName.setText(lower.getExcludeName());
                        tvExcludeTaxAmount.setText(lower.getExclude());
                        tvExcludeTaxAmountUnit.setText("元");
                    } else {
                        rlExcludeTaxAmount.setVisibility(View.GONE);
                    }
                    //11.是否显示费用发生日期
                    if (lower.getCostDateDisplay()) {
                        rlCostDate.setVisibility(View.VISIBLE);
                        tvCostDateName.setText(lower.getCostDateName());
                        // The saved cost date is shown only when it is non-empty, otherwise the
                        // layout's default text stays.
                        if (!lower.getCostDate().isEmpty()) {
                            tvCostDate.setText(lower.getCostDate());
                        }
                        // The click handler gets the same first fee line so the picker title can
                        // use its cost date name.
                        rlCostDate.setOnClickListener(view -> {
                            onCostDateClick(lower, view);
                        });
                    } else {
                        rlCostDate.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed otherprop only logs, and the bound component still gets its total
            // recomputed from component 577.
            LogUtils2.logStackTrace(e);
        }
        //计算总金额
        updateTotalAmount();
    }


    /**
     * Sums the pay amount (getRmbAmount) of every fee line of component 577, with empty values
     * counted as 0. For example, lines with "100.5", "" and "20" give 120.5. The sum is formatted
     * by MoneyFormatter and written to componentBean's data and value and to the total label.
     * Nothing changes when component 577 has no value.
     */
    @Override
    public void updateTotalAmount() {
        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> listener = viewModel.getComponent(577);
        ApplyDetailBean.DataBean.DtComponentListBean data = listener.getValue();
        if (data == null) {
            return;
        }
        double sourceCompanyTotalAmount = 0.00D;
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> lowerList = data.getAdvanceLowerList();
        for (ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower : lowerList) {
            double companyAmount = 0.00D;
            // Non-empty text is parsed with Double.parseDouble, so a non-numeric amount throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(lower.getRmbAmount())) {
                companyAmount = Double.parseDouble(lower.getRmbAmount());
            }
            // Added through DecimalUtils.addHalfUp, not plain double addition.
            sourceCompanyTotalAmount = DecimalUtils.addHalfUp(sourceCompanyTotalAmount, companyAmount);
        }
        // The same formatted string goes to data, value and the label, so the stored total matches
        // what is displayed.
        componentBean.setData(MoneyFormatter.format(sourceCompanyTotalAmount));
        componentBean.setValue(MoneyFormatter.format(sourceCompanyTotalAmount));
        tvFeeAllAmount.setText(MoneyFormatter.format(sourceCompanyTotalAmount));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The scope choices are fixed: 国内 (domestic) and 国外 (foreign), with label and value equal.
        if (id == R.id.tv_select_business_scope) {
            final List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data = new ArrayList<>();
            data.add(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("国内", "国内"));
            data.add(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("国外", "国外"));
            SingleChoiceView singleChoiceView = new SingleChoiceView(itemView.getContext());
            singleChoiceView.setData(data);
            // The popup is shown before the listener is set; the listener is in place by the time
            // the user taps an item.
            new XPopup.Builder(itemView.getContext()).moveUpToKeyboard(Boolean.TRUE).asCustom(singleChoiceView).show();
            singleChoiceView.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onBusinessScopeSelected(singleChoiceView, data, position);
                }
            });
        } else if (id == R.id.tv_select_currency_type_and_unit) {
            // While the scope still shows the 请选择 placeholder, the currency cannot be picked.
            if ("请选择".equals(tvSelectBusinessScope.getText().toString())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Only the foreign scope offers a currency list; for domestic the unit is fixed to 元
            // and the click does nothing further.
            if ("国外".equals(tvSelectBusinessScope.getText().toString())) {
                //选中度量单位
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data = JsonUtils.fromJsonList(componentBean.getOptions(), ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean.class);
                if (data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SingleChoiceView singleChoiceView = new SingleChoiceView(itemView.getContext());
                singleChoiceView.setData(data);
                new XPopup.Builder(itemView.getContext()).moveUpToKeyboard(Boolean.TRUE).asCustom(singleChoiceView).show();
                singleChoiceView.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onCurrencyUnitSelected(singleChoiceView, data, position);
                }
            });
            }
        }
        // Reached after both branches so the click is tracked in each case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置选中国内/国外
     */
    private void onBusinessScopeSelected(SingleChoiceView singleChoiceView, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data, int position) {
        // The dialog is dismissed first, then the view, remark and component 577 are updated for
        // the chosen scope.
        singleChoiceView.dismiss();
        String scope = data.get(position).getLabel();
        tvSelectBusinessScope.setText(scope);
        // Component 577 may have no value yet; the view and remark are updated anyway, and only
        // the stored fields are skipped.
        ApplyDetailBean.DataBean.DtComponentListBean bean = getAdvanceLiveData().getValue();
        if ("国内".equals(scope)) {
            //展示预支金额单位：国内=人民币=元
            tvSelectCurrencyTypeAndUnit.setText("元");
            // Publishing 元 makes the exchange-rate handling fix the rate at 1 and updates the unit
            // label.
            viewModel.getRemark().setValue("元");
            tvSelectCurrencyTypeAndUnit.setCompoundDrawables(null, null, null, null);
            //取消绑定监听事件
            tvSelectCurrencyTypeAndUnit.setClickable(false);
            if (bean != null) {
                bean.setScopeBusiness("国内");
                bean.setCurrencyType("人民币");
                bean.setCurrencyCompany("元");
            }
        } else if ("国外".equals(scope)) {
            // Foreign scope resets the currency to the placeholder and clears remark and the
            // stored currency fields until a currency is chosen.
            tvSelectCurrencyTypeAndUnit.setText("请选择");
            tvSelectCurrencyTypeAndUnit.setClickable(true);
            viewModel.getRemark().setValue("");
            // Re-attaches the click handler, since the domestic branch may have made the view
            // unclickable.
            tvSelectCurrencyTypeAndUnit.setOnClickListener(this);
            if (bean != null) {
                bean.setScopeBusiness("国外");
                bean.setCurrencyType("");
                bean.setCurrencyCompany("");
            }
        }
    }

    /**
     * 设置选中的币种
     */
    private void onCurrencyUnitSelected(SingleChoiceView singleChoiceView, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data, int position) {
        singleChoiceView.dismiss();
        // The option's value (the unit) goes to remark and the view, while its label is stored as
        // the currency type.
        viewModel.getRemark().setValue(data.get(position).getValue());
        tvSelectCurrencyTypeAndUnit.setText(data.get(position).getValue());
        tvSelectCurrencyTypeAndUnit.setClickable(true);
        tvSelectCurrencyTypeAndUnit.setOnClickListener(this);
        // Choosing a currency also records the scope as foreign in component 577.
        ApplyDetailBean.DataBean.DtComponentListBean bean = getAdvanceLiveData().getValue();
        if (bean != null) {
            bean.setScopeBusiness("国外");
            bean.setCurrencyType(data.get(position).getLabel());
            bean.setCurrencyCompany(data.get(position).getValue());
        }
    }

    /**
     * Applies the businessType flag from otherprop. 0 lets the user pick both scope and currency.
     * 1 fixes domestic with 元, makes both views unclickable and stores that in component 577. 2
     * fixes foreign and leaves only the currency pickable. Any other value changes nothing.
     */
    private void applyBusinessType(int businessType) {
        switch (businessType) {
            // In case 0 the currency listener is set as well, but onClick ignores currency taps
            // until a scope is chosen.
            case 0:
                tvSelectBusinessScope.setText("请选择");
                tvSelectBusinessScope.setOnClickListener(this);
                tvSelectCurrencyTypeAndUnit.setOnClickListener(this);
                break;
            // Case 1 also clears the compound drawables of both views.
            case 1:
                tvSelectBusinessScope.setText("国内");
                tvSelectCurrencyTypeAndUnit.setText("元");
                viewModel.getRemark().setValue("元");
                tvSelectBusinessScope.setCompoundDrawables(null, null, null, null);
                tvSelectCurrencyTypeAndUnit.setCompoundDrawables(null, null, null, null);
                tvSelectBusinessScope.setClickable(false);
                tvSelectCurrencyTypeAndUnit.setClickable(false);

                // Stored only when component 577 already has a value.
                ApplyDetailBean.DataBean.DtComponentListBean bean = getAdvanceLiveData().getValue();
                if (bean != null) {
                    bean.setScopeBusiness("国内");
                    bean.setCurrencyType("人民币");
                    bean.setCurrencyCompany("元");
                }
                break;
            // Case 2 clears remark, so no unit is shown until a currency is picked.
            case 2:
                tvSelectBusinessScope.setText("国外");
                viewModel.getRemark().setValue("");
                tvSelectBusinessScope.setCompoundDrawables(null, null, null, null);
                tvSelectBusinessScope.setClickable(false);
                tvSelectCurrencyTypeAndUnit.setOnClickListener(this);
                break;
        }
    }

    /**
     * Recomputes everything that depends on the advance amount. A trailing "." gets a 0 appended,
     * and an empty amount or exchange rate counts as 0, so clearing either shows a pay amount of
     * 0. The results are written into the first fee line of component 577, then the total is
     * refreshed. Returns null to satisfy the Kotlin Unit callback.
     */
    private Unit onAdvanceAmountChanged(Editable changedInfo) {
        String value = changedInfo.toString().trim();
        if (value.endsWith(".")) {
            value = value + "0";
        }
        String exchangeRate = etExchangeRate.getText().toString().trim();
        if (exchangeRate.isEmpty()) {
            exchangeRate = "0";
        }
        if (value.isEmpty()) {
            value = "0";
        }

        //计算支付金额 = 预支金额 * 汇率
        BigDecimal rmbAmount = DecimalUtils.multiply(Double.parseDouble(exchangeRate), Double.parseDouble(value));
        tvPayMoneyAccount.setText(rmbAmount.toString());

        //计算税额和金额
        String taxRate = etTaxRate.getText().toString().trim();
        if (taxRate.isEmpty()) {
            taxRate = "0";
        }
        // The tax step parses the pay amount back from the text view, so it works on the value as
        // displayed.
        String format = tvPayMoneyAccount.getText().toString().trim();
        //计算税额 = 支付金额/（1+税率）* 税率
        BigDecimal taxAmount = DecimalUtils.multiply(DecimalUtils.divide(Double.parseDouble(format), 1 + Double.parseDouble(taxRate) / 100).doubleValue(), Double.parseDouble(taxRate) / 100);
        tvTaxAmount.setText(taxAmount.toString());

        //计算不含税金额 = 支付金额 - 税额
        tvExcludeTaxAmount.setText(DecimalUtils.subtract(Double.parseDouble(tvPayMoneyAccount.getText().toString()), Double.parseDouble(tvTaxAmount.getText().toString())).toString());


        // When component 577 has no value, the views keep the new numbers but the store and total
        // are not updated.
        ApplyDetailBean.DataBean.DtComponentListBean bean = getAdvanceLiveData().getValue();
        if (bean == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = bean.getAdvanceLowerList();
        if (advanceLowerList != null) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower = advanceLowerList.get(0);
            lower.setRmbAmount(tvPayMoneyAccount.getText().toString().trim());
            lower.setTaxAmount(tvTaxAmount.getText().toString().trim());
            lower.setExclude(tvExcludeTaxAmount.getText().toString().trim());
            // Stores the normalized amount, so "12." is saved as "12.0".
            lower.setAdvance(value);
        }

        // Runs after the store so the sum includes the new pay amount.
        updateTotalAmount();
        return null;
    }

    /**
     * Same cascade as onAdvanceAmountChanged, but driven by the exchange rate text and writing
     * into the fee line passed in by the remark observer. An empty rate counts as 0, so the pay
     * amount becomes 0.
     */
    private Unit onExchangeRateChanged(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, Editable changedInfo) {
        String value = changedInfo.toString().trim();
        if (value.endsWith(".")) {
            value = value + "0";
        }
        String advance = etAdvanceChargeApplyMoney.getText().toString().trim();
        if (value.isEmpty()) {
            value = "0";
        }
        if (advance.isEmpty()) {
            advance = "0";
        }

        //计算支付金额 = 预支金额 * 汇率
        BigDecimal rmbAmount = DecimalUtils.multiply(Double.parseDouble(value), Double.parseDouble(advance));
        tvPayMoneyAccount.setText(rmbAmount.toString());

        //计算税额和金额
        String taxRate = etTaxRate.getText().toString().trim();
        if (taxRate.isEmpty()) {
            taxRate = "0";
        }
        String format = tvPayMoneyAccount.getText().toString().trim();
        //计算税额 = 支付金额/（1+税率）* 税率
        BigDecimal taxAmount = DecimalUtils.multiply(DecimalUtils.divide(Double.parseDouble(format), 1 + Double.parseDouble(taxRate) / 100).doubleValue(), Double.parseDouble(taxRate) / 100);
        tvTaxAmount.setText(taxAmount.toString());

        //计算不含税金额 = 支付金额 - 税额
        tvExcludeTaxAmount.setText(DecimalUtils.subtract(Double.parseDouble(tvPayMoneyAccount.getText().toString()), Double.parseDouble(tvTaxAmount.getText().toString())).toString());

        // The fee line gets the recomputed pay, tax and net amounts and the normalized rate before
        // the total is refreshed.
        advanceLower.setRmbAmount(tvPayMoneyAccount.getText().toString().trim());
        advanceLower.setTaxAmount(tvTaxAmount.getText().toString().trim());
        advanceLower.setExclude(tvExcludeTaxAmount.getText().toString().trim());
        advanceLower.setExchangeRate(value);

        updateTotalAmount();
        return null;
    }

    /**
     * Redraws the WBS and fee-type texts from the first fee line of the changed component; it
     * expects that list to be non-empty.
     */
    private void updateFeeInfo(ApplyDetailBean.DataBean.DtComponentListBean changedInfo) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> lowerList = changedInfo.getAdvanceLowerList();
        ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower = lowerList.get(0);
        tvSelectWbsCode.setText(advanceLower.getWbsCode());
        tvSelectWbsName.setText(advanceLower.getWbsName());
        tvSelectFeeType.setText(advanceLower.getCostType());
        tvSelectFeeDetail.setText(advanceLower.getCostDetailed());
    }

    /**
     * Reacts to each unit published on remark. 元 forces the rate to 1 and disables the field. Any
     * other unit enables it and attaches a watcher that runs onExchangeRateChanged.
     */
    private void onCurrencyUnitChanged(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, String unit) {
        //当前单位是元
        if ("元".equals(unit)) {
            etExchangeRate.setText("1");
            etExchangeRate.setEnabled(false);
        } else {
            etExchangeRate.setEnabled(true);
            // doAfterTextChanged adds a new watcher on each call.
            TextViewKt.doAfterTextChanged(etExchangeRate, editable -> onExchangeRateChanged(advanceLower, editable));
        }
    }

    /**
     * Recomputes tax and net amount from the shown pay amount when the tax rate changes. The rate
     * is a percentage, and an empty or trailing-dot input is normalized only for the calculation.
     * Nothing is recomputed while the pay amount is empty.
     */
    private Unit onTaxRateChanged(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, Editable editable) {
        String taxRate = editable.toString().trim();
        if (taxRate.endsWith(".")) {
            taxRate = taxRate + "0";
        }
        if (taxRate.isEmpty()) {
            taxRate = "0";
        }
        // Stores the text as typed, before the normalization above.
        advanceLower.setTaxRate(editable.toString().trim());
        String format = tvPayMoneyAccount.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(format)) {
            return null;
        }
        //计算税额 = 支付金额/（1+税率）* 税率
        BigDecimal taxAmount = DecimalUtils.multiply(DecimalUtils.divide(Double.parseDouble(format), 1 + Double.parseDouble(taxRate) / 100).doubleValue(), Double.parseDouble(taxRate) / 100);
        tvTaxAmount.setText(taxAmount.toString());
        //计算不含税金额 = 支付金额 - 税额
        tvExcludeTaxAmount.setText(DecimalUtils.subtract(Double.parseDouble(format), Double.parseDouble(tvTaxAmount.getText().toString())).toString());
        advanceLower.setTaxAmount(tvTaxAmount.getText().toString());
        advanceLower.setExclude(tvExcludeTaxAmount.getText().toString());
        return null;
    }

    /**
     * Opens a date picker for the cost date. Repeated taps within 1500 ms (checked by ClickGuard
     * under the row's id) are dropped. The picker shows 121 months starting from a benchmark 60
     * months before now, in a GMT+8 calendar.
     */
    @SensorsDataInstrumented
    private void onCostDateClick(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower advanceLower, View v1) {
        if (ClickGuard.isFastClick(R.id.rl_cost_date, 1500L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            return;
        }
        VerticalTimeSelectorView verticalTimeSelectorView = new VerticalTimeSelectorView(itemView.getContext());
        verticalTimeSelectorView.setTitle("选择" + advanceLower.getCostDateName());
        verticalTimeSelectorView.setMode(DateType.DATE);
        // Together with the benchmark 60 months back, the 121 months span the window around the
        // current month.
        verticalTimeSelectorView.setCalendarCountMonth(121);
        //是否可以选择开始日期前一天
        verticalTimeSelectorView.setCanChoiceBeforeToday(true);
        // 获取当前日期
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        c.setTime(new Date());
        //往前倒退60个月作为基准日期
        c.add(Calendar.MONTH, -60);
        verticalTimeSelectorView.setBenchmarkDate(c.getTime());
        verticalTimeSelectorView.setShowRestHoliday(true);
        // The callback receives a range, but only the left date is used.
        verticalTimeSelectorView.setOnDateSelectCallback((leftDate, rightDate) -> onCostDateSelected(leftDate, rightDate));
        // enableDrag lets the popup be dragged; moveUpToKeyboard matches the other popups in this
        // holder.
        new XPopup.Builder(itemView.getContext()).moveUpToKeyboard(Boolean.TRUE).enableDrag(true).asCustom(verticalTimeSelectorView).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
    }

    /**
     * Formats the left date with DateUtils.PATTERN_DATE, shows it, and stores it as the first fee
     * line's cost date in component 577. The right date is ignored, and when component 577 has no
     * value only the view changes.
     */
    private Unit onCostDateSelected(Date left, Date right) {
        String type = DateUtils.format(DateUtils.PATTERN_DATE, left);
        tvCostDate.setText(type);
        androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> listener = viewModel.getComponent(577);
        ApplyDetailBean.DataBean.DtComponentListBean itemData = listener.getValue();
        if (itemData == null) {
            return null;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = itemData.getAdvanceLowerList();
        if (advanceLowerList != null) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower humanAdvance = advanceLowerList.get(0);
            humanAdvance.setCostDate(type);
        }
        return null;
    }

    /**
     * 获取预支及费用明细组件
     *
     * @return 预支及费用明细的liveData
     */
    private androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> getAdvanceLiveData() {
        // Returns the view model's LiveData for id 577; callers use getValue() and handle a null
        // value.
        return viewModel.getComponent(577);
    }

    /**
     * Mirrors every unit published on remark into the advance unit label. The context is cast to
     * BusinessCreateActivity for the lifecycle owner.
     */
    private void observeAdvanceUnit() {
        if (!advanceUnitObserved) {
            advanceUnitObserved = true;
            viewModel.getRemark().observe((BusinessCreateActivity) itemView.getContext(), s -> tvAdvanceUnit.setText(s));
        }
    }

    /**
     * Keeps at most one component observer per holder: the previous LiveData/observer pair is
     * detached before the new one is attached with the activity as lifecycle owner. This way a
     * recycled holder no longer updates views bound to an earlier component.
     */
    private void observeComponent(androidx.lifecycle.MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData, Observer<ApplyDetailBean.DataBean.DtComponentListBean> observer) {
        // Both fields are set together below, so either both are null (first bind) or both refer
        // to the previous registration.
        if (observedComponentLiveData != null && componentObserver != null) {
            observedComponentLiveData.removeObserver(componentObserver);
        }
        observedComponentLiveData = liveData;
        componentObserver = observer;
        liveData.observe((BaseActivity) itemView.getContext(), observer);
    }

    /**
     * 选择WBS项目
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onWbsCodeClick(View view) {
        // Sets the view model's selected index to 1 before starting the WBS selector. The selector
        // gets 5908, the current user's getProfitCenter3 value and the advance-charge cost
        // assignment code.
        viewModel.setSelectedIndex(1);
        ActivityJump.openWbsSelectForWhiteSingle((BaseActivity) itemView.getContext(), 5908, UserManager.getInstance(itemView.getContext()).getProfitCenter3(),
                CostAssignmentType.ADVANCE_CHARGE.getCode(), "请选择项目", "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选择费用类型
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onFeeTypeClick(View view) {
        //需先选择申请人利润中心
        ApplyDetailBean.DataBean.DtComponentListBean itemData = viewModel.getComponent(571).getValue();
        // When component 571 has no value, the click does nothing and shows no hint; an empty
        // value shows the toast instead of opening the fee type screen.
        if (itemData != null) {
            if (TextUtils.isEmpty(itemData.getValue())) {
                ToastUtils2.show("请先选择申请人利润中心");
            } else {
                ActivityJump.openChooseFeeLarge((Activity) itemView.getContext(), 0, itemData.getValue());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选择费用类型明细
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onFeeDetailClick(View view) {
        //费用类型代码
        ApplyDetailBean.DataBean.DtComponentListBean itemData = getAdvanceLiveData().getValue();
        // Reads the fee type code from the first fee line of component 577; without that
        // component's value the click only gets tracked.
        if (itemData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = itemData.getAdvanceLowerList();
        if (advanceLowerList != null) {
            ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower = advanceLowerList.get(0);

            //1、费用类型代码
            String costType = lower.getCostTypeCode();
            // An empty code means no fee type has been chosen yet, so the user is told to pick one
            // first.
            if (costType.isEmpty()) {
                ToastUtils2.show("请先选择费用类型");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ApplyDetailBean.DataBean.DtComponentListBean bean = viewModel.getComponent(571).getValue();
            // The detail screen opens only when component 571 has a non-empty value, which is
            // passed along with the fee type code; otherwise nothing happens.
            if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                ActivityJump.openChooseFeeSecond((Activity) itemView.getContext(), 0, costType, bean.getValue());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
