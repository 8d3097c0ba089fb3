/*
 * Binds the fee-detail component of an application form. The label, total amount, business scope
 * and currency come straight from the component. The otherprop string is parsed as a JSON array
 * whose first object carries two switches. isAllowAddFee picks either a list mode, where an
 * AdvanceChargeAdapter shows every advance entry, or a single mode, where the first entry fills a
 * set of labelled rows. isShowWBS decides whether the WBS code and name appear. In single mode
 * each optional row shows only when the entry's matching display flag is true, and every bind
 * starts with all fee rows hidden.
 */
package app.expense.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.expense.AdvanceChargeAdapter;
import app.trip.holder.ApplyComponentViewHolder;
import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用详情
 */
public class ApplyFeeDetailHolder extends ApplyComponentViewHolder {
    private final TextView labelView;
    private final TextView feeAllAmountView;
    private final TextView businessScopeView;//业务范围
    private final TextView currencyTypeView;//币种
    /**
     * Each LinearLayout wraps one labelled row and is shown or hidden as a unit. The TextViews
     * inside carry the row's name and value, so visibility is toggled on the layout rather than on
     * the texts.
     */
    private final LinearLayout feeTypeLayout;
    private final TextView feeTypeView;//费用类型
    private final LinearLayout feeDetailLayout;
    private final TextView feeDetailView;//费用明细
    private final LinearLayout wbsCodeLayout;
    private final TextView wbsCodeView;//WBS码
    private final LinearLayout wbsNameLayout;
    private final TextView wbsNameView;//WBS名称
    private final RecyclerView detailRecyclerView;//预申请的 列表
    private final LinearLayout advanceMoneyLayout;
    private final TextView advanceNameView;//预申请的 名称
    private final TextView advanceMoneyView;//预申请的 金额
    private final LinearLayout exchangeLayout;
    private final TextView exchangeNameView;//汇率名称
    private final TextView exchangeRateView;//汇率
    private final LinearLayout rmbAmountLayout;
    private final TextView rmbAmountNameView;//人民币金额 名称
    private final TextView rmbAmountView;//人民币金额
    private final LinearLayout taxRateLayout;
    private final TextView taxRateNameView;//税率  名称
    private final TextView taxRateView;//税率
    private final LinearLayout taxAmountLayout;
    private final TextView taxAmountNameView;//税额 名称
    private final TextView taxAmountView;//税额 金额
    private final LinearLayout excludeLayout;
    private final TextView excludeNameView;//不计税 名称
    private final TextView excludeView;//不计税 金额
    private final LinearLayout costDateLayout;
    private final TextView costDateNameView;//已发生费用支出日期 名称
    private final TextView costDateView;//已发生费用支出日期

    /**
     * All views are looked up once here; whether each fee row is visible is decided on every bind.
     */
    public ApplyFeeDetailHolder(@NonNull View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tv_label);
        feeAllAmountView = itemView.findViewById(R.id.feeAllAmount);
        businessScopeView = itemView.findViewById(R.id.tv_business_scope);
        currencyTypeView = itemView.findViewById(R.id.tv_currency_type);
        feeTypeLayout = itemView.findViewById(R.id.ll_fee_type);
        feeTypeView = itemView.findViewById(R.id.tv_fee_type);
        feeDetailLayout = itemView.findViewById(R.id.ll_fee_detail);
        feeDetailView = itemView.findViewById(R.id.tv_fee_detail);
        wbsCodeLayout = itemView.findViewById(R.id.ll_wbs_code);
        wbsCodeView = itemView.findViewById(R.id.tv_wbs_code);
        wbsNameLayout = itemView.findViewById(R.id.ll_wbs_name);
        wbsNameView = itemView.findViewById(R.id.tv_wbs_name);

        advanceMoneyLayout = itemView.findViewById(R.id.ll_advance_money);
        advanceNameView = itemView.findViewById(R.id.tv_advance_name);
        advanceMoneyView = itemView.findViewById(R.id.tv_advance_money);

        exchangeLayout = itemView.findViewById(R.id.ll_exchange);
        exchangeNameView = itemView.findViewById(R.id.tv_exchange_name);
        exchangeRateView = itemView.findViewById(R.id.tv_exchange_rate);

        rmbAmountLayout = itemView.findViewById(R.id.ll_rmb_amount);
        rmbAmountNameView = itemView.findViewById(R.id.tv_rmb_amount_name);
        rmbAmountView = itemView.findViewById(R.id.tv_rmb_amount_money);

        taxRateLayout = itemView.findViewById(R.id.ll_tax_rate);
        taxRateNameView = itemView.findViewById(R.id.tv_tax_rate_name);
        taxRateView = itemView.findViewById(R.id.tv_tax_rate);

        taxAmountLayout = itemView.findViewById(R.id.ll_tax_amount);
        taxAmountNameView = itemView.findViewById(R.id.tv_tax_amount_name);
        taxAmountView = itemView.findViewById(R.id.tv_tax_amount);

        excludeLayout = itemView.findViewById(R.id.ll_exclude);
        excludeNameView = itemView.findViewById(R.id.tv_exclude_name);
        excludeView = itemView.findViewById(R.id.tv_exclude);

        costDateLayout = itemView.findViewById(R.id.ll_cost_date);
        costDateNameView = itemView.findViewById(R.id.tv_cost_date_name);
        costDateView = itemView.findViewById(R.id.tv_fee_cost_date);
        detailRecyclerView = itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void bindComponent(DtComponentListBean component) {
        // The base holder's binding runs before any of this class's views are filled.
        super.bindComponent(component);
        labelView.setText(component.getLabel());
        // The component's value is shown as the total amount exactly as given, with no currency
        // suffix added.
        feeAllAmountView.setText(component.getValue());
        String scopeBusiness = component.getScopeBusiness();//业务范围
        businessScopeView.setText(scopeBusiness);
        currencyTypeView.setText(component.getCurrencyCompany());
        String otherprop = component.getOtherprop();
        // Hiding every row first means each path below only reveals what it needs. Otherwise a
        // recycled row bound earlier in single mode would keep its old rows when this component
        // has no switch, an empty list or bad JSON.
        hideFeeRows();
        try {
            // Malformed JSON, an empty array or a non-boolean flag ends up in the JSONException
            // handler. The fee rows then stay hidden.
            JSONArray jsonArray = new JSONArray(otherprop);
            // Only the first object of the array is read; any further objects are ignored.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // WBS stays off unless the key is present and its value is true.
            boolean isShowWBS = false;
            if (jsonObject.has("isShowWBS")) {
                isShowWBS = jsonObject.getBoolean("isShowWBS");
            }
            // Without the isAllowAddFee key neither mode runs, so only the fixed texts are shown.
            if (jsonObject.has("isAllowAddFee")) {
                boolean isAllowAddFee = jsonObject.getBoolean("isAllowAddFee");
                if (isAllowAddFee) {
                    detailRecyclerView.setVisibility(View.VISIBLE);
                    feeTypeLayout.setVisibility(View.GONE);
                    feeDetailLayout.setVisibility(View.GONE);
                    wbsCodeLayout.setVisibility(View.GONE);
                    wbsNameLayout.setVisibility(View.GONE);
                    advanceMoneyLayout.setVisibility(View.GONE);
                    exchangeLayout.setVisibility(View.GONE);
                    rmbAmountLayout.setVisibility(View.GONE);
                    taxRateLayout.setVisibility(View.GONE);
                    taxAmountLayout.setVisibility(View.GONE);
                    excludeLayout.setVisibility(View.GONE);
                    costDateLayout.setVisibility(View.GONE);
                    // A new adapter is built on every bind because isShowWBS is passed at
                    // construction and can differ between components.
                    AdvanceChargeAdapter adapter = new AdvanceChargeAdapter(itemView.getContext(), isShowWBS);
                    detailRecyclerView.setAdapter(adapter);
                    // The list receives all advance entries together with the scope and currency,
                    // so each entry can display them.
                    adapter.setData(component.getAdvanceLowerList(), component.getScopeBusiness(), component.getCurrencyCompany());
                } else if (!component.getAdvanceLowerList().isEmpty()) {
                    // Single mode shows only the first entry. With an empty list the rows stay
                    // hidden.
                    DtComponentListBean.AdvanceLower advanceLower = component.getAdvanceLowerList().get(0);
                    // Single mode swaps the list for the rows. Fee type and fee detail always show
                    // here; the other rows depend on their flags.
                    detailRecyclerView.setVisibility(View.GONE);
                    feeTypeLayout.setVisibility(View.VISIBLE);
                    feeDetailLayout.setVisibility(View.VISIBLE);
                    feeTypeView.setText(advanceLower.getCostType());
                    feeDetailView.setText(advanceLower.getCostDetailed());
                    // WBS code and name are shown or hidden together.
                    if (isShowWBS) {
                        wbsCodeLayout.setVisibility(View.VISIBLE);
                        wbsNameLayout.setVisibility(View.VISIBLE);
                        wbsCodeView.setText(advanceLower.getWbsCode());
                        wbsNameView.setText(advanceLower.getWbsName());
                    } else {
                        wbsCodeLayout.setVisibility(View.GONE);
                        wbsNameLayout.setVisibility(View.GONE);
                    }

                    if (advanceLower.getAdvanceDisplay()) {
                        advanceMoneyLayout.setVisibility(View.VISIBLE);
                        advanceNameView.setText(advanceLower.getAdvanceName());
                        // The currency text is appended straight to the amount with no separator,
                        // so an advance of 100 with currency text "元" reads "100元".
                        advanceMoneyView.setText(advanceLower.getAdvance() + component.getCurrencyCompany());
                    } else {
                        advanceMoneyLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getExchangeRateDisplay()) {
                        exchangeLayout.setVisibility(View.VISIBLE);
                        exchangeNameView.setText(advanceLower.getExchangeRateName());
                        // The exchange rate, like the cost date below, is shown as given with no
                        // unit.
                        exchangeRateView.setText(advanceLower.getExchangeRate());
                    } else {
                        exchangeLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getRmbAmountDisplay()) {
                        rmbAmountLayout.setVisibility(View.VISIBLE);
                        rmbAmountNameView.setText(advanceLower.getRmbAmountName());
                        // The RMB, tax and non-taxable amounts always get the 元 suffix, whatever
                        // the component's currency; for example, 50 becomes "50元".
                        rmbAmountView.setText(advanceLower.getRmbAmount() + "元");
                    } else {
                        rmbAmountLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getTaxRateDisplay()) {
                        taxRateLayout.setVisibility(View.VISIBLE);
                        taxRateNameView.setText(advanceLower.getTaxRateName());
                        // The tax rate gets a percent sign instead, so 6 becomes "6%".
                        taxRateView.setText(advanceLower.getTaxRate() + "%");
                    } else {
                        taxRateLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getTaxAmountDisplay()) {
                        taxAmountLayout.setVisibility(View.VISIBLE);
                        taxAmountNameView.setText(advanceLower.getTaxAmountName());
                        taxAmountView.setText(advanceLower.getTaxAmount() + "元");
                    } else {
                        taxAmountLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getExcludeDisplay()) {
                        excludeLayout.setVisibility(View.VISIBLE);
                        excludeNameView.setText(advanceLower.getExcludeName());
                        excludeView.setText(advanceLower.getExclude() + "元");
                    } else {
                        excludeLayout.setVisibility(View.GONE);
                    }
                    if (advanceLower.getCostDateDisplay()) {
                        costDateLayout.setVisibility(View.VISIBLE);
                        costDateNameView.setText(advanceLower.getCostDateName());
                        costDateView.setText(advanceLower.getCostDate());
                    } else {
                        costDateLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged. Because the rows were hidden before parsing, the
            // card then shows just the fixed texts.
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Hides the list and all fee rows. bindComponent calls it before parsing, so each mode starts
     * from a blank state.
     */
    private void hideFeeRows() {
        detailRecyclerView.setVisibility(View.GONE);
        feeTypeLayout.setVisibility(View.GONE);
        feeDetailLayout.setVisibility(View.GONE);
        wbsCodeLayout.setVisibility(View.GONE);
        wbsNameLayout.setVisibility(View.GONE);
        advanceMoneyLayout.setVisibility(View.GONE);
        exchangeLayout.setVisibility(View.GONE);
        rmbAmountLayout.setVisibility(View.GONE);
        taxRateLayout.setVisibility(View.GONE);
        taxAmountLayout.setVisibility(View.GONE);
        excludeLayout.setVisibility(View.GONE);
        costDateLayout.setVisibility(View.GONE);
    }
}
