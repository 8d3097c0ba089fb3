/*
 * Shows one advance-fee item in a list, with each optional field laid out as a name row and a
 * value row. The constructor looks up every view once and fixes whether the holder is editable,
 * and bindAdvanceItem fills them per item. Each optional field has a display flag that sets its
 * row to VISIBLE or GONE on every bind, so a recycled holder never keeps a row from the item it
 * showed before.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class FeeItemHolder2 extends RecyclerView.ViewHolder {
    private final TextView wbsCodeView;
    private final TextView wbsNameView;
    private final TextView advanceAmountView;
    private final TextView exchangeRateView;
    private final TextView rmbAmountView;
    private final TextView taxRateView;
    private final TextView taxAmountView;
    private final TextView excludeView;
    private final TextView costDateView;
    private final TextView itemCount;
    private final TextView feeType;
    private final TextView feeDetail;
    private final TextView advanceNameView;
    private final TextView exchangeNameView;
    private final TextView rmbAmountNameView;
    private final TextView taxRateNameView;
    private final TextView taxAmountNameView;
    private final TextView excludeNameView;
    private final TextView costDateNameView;
    /**
     * Fixed for the life of the holder, so the WBS rows are either always filled or always hidden
     * for it.
     */
    private final boolean editable;

    private final LinearLayout wbsCodeLayout;
    private final LinearLayout wbsNameLayout;
    private final LinearLayout advanceLayout;
    private final LinearLayout exchangeLayout;
    private final LinearLayout rmbAmountLayout;
    private final LinearLayout taxRateLayout;
    private final LinearLayout taxAmountLayout;
    private final LinearLayout excludeLayout;
    private final LinearLayout costDateLayout;
    /**
     * editable decides only whether the WBS code and name rows are shown; every other field
     * follows the item's own display flags.
     */
    public FeeItemHolder2(View itemView, boolean editable) {
        super(itemView);
        this.editable = editable;
        itemCount = itemView.findViewById(R.id.tv_item_count);
        feeType = itemView.findViewById(R.id.tv_fee_type);
        feeDetail = itemView.findViewById(R.id.tv_fee_detail);
        wbsCodeLayout = itemView.findViewById(R.id.ll_wbs_code);
        wbsNameLayout = itemView.findViewById(R.id.ll_wbs_name);
        wbsCodeView = itemView.findViewById(R.id.tv_wbs_code);
        wbsNameView = itemView.findViewById(R.id.tv_wbs_name);
        advanceAmountView = itemView.findViewById(R.id.tv_advance_money);
        exchangeRateView = itemView.findViewById(R.id.tv_exchange_rate);
        rmbAmountView = itemView.findViewById(R.id.tv_rmb_amount_money);
        taxRateView = itemView.findViewById(R.id.tv_tax_rate);
        taxAmountView = itemView.findViewById(R.id.tv_tax_amount);
        excludeView = itemView.findViewById(R.id.tv_exclude);
        costDateView = itemView.findViewById(R.id.tv_fee_cost_date);

        advanceLayout = itemView.findViewById(R.id.ll_advance);
        exchangeLayout = itemView.findViewById(R.id.ll_exchange);
        rmbAmountLayout = itemView.findViewById(R.id.ll_rmb_amount);
        taxRateLayout = itemView.findViewById(R.id.ll_tax_rate);
        taxAmountLayout = itemView.findViewById(R.id.ll_tax_amount);
        excludeLayout = itemView.findViewById(R.id.ll_exclude);
        costDateLayout = itemView.findViewById(R.id.ll_cost_date);
        advanceNameView = itemView.findViewById(R.id.tv_advance_name);
        exchangeNameView = itemView.findViewById(R.id.tv_exchange_name);
        rmbAmountNameView = itemView.findViewById(R.id.tv_rmb_amount_name);
        taxRateNameView = itemView.findViewById(R.id.tv_tax_rate_name);
        taxAmountNameView = itemView.findViewById(R.id.tv_tax_amount_name);
        excludeNameView = itemView.findViewById(R.id.tv_exclude_name);
        costDateNameView = itemView.findViewById(R.id.tv_cost_date_name);

    }

    /**
     * lengthLev picks the unit for the advance amount and currencyUnit supplies it; the title
     * numbers items from 1, so adapter position 0 reads "费用1".
     */
    public void bindAdvanceItem(ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower item, String lengthLev, String currencyUnit) {
        itemCount.setText("费用" + (getBindingAdapterPosition() + 1));
        feeType.setText(item.getCostType());
        feeDetail.setText(item.getCostDetailed());
        // The rows hidden here are never set back to visible, which relies on editable staying the
        // same for this holder.
        if(editable){
            wbsCodeView.setText(item.getWbsCode());
            wbsNameView.setText(item.getWbsName());
        }else{
            wbsCodeLayout.setVisibility(View.GONE);
            wbsNameLayout.setVisibility(View.GONE);
        }
        // Only foreign items keep their own currency unit
        String unit = "";
        // The literal is compared first, so a null lengthLev falls to "元" without an exception.
        if("国外".equals(lengthLev)){
            unit = currencyUnit;
        }else {
            unit = "元";
        }
        // Only the advance amount carries the chosen unit; for a foreign item with currencyUnit
        // "USD" and advance "100" the row reads "100USD".
        if(item.getAdvanceDisplay()){
            advanceLayout.setVisibility(View.VISIBLE);
            advanceNameView.setText(item.getAdvanceName() + ":");
            advanceAmountView.setText(item.getAdvance() + unit);
        }else{
            advanceLayout.setVisibility(View.GONE);
        }

        // The exchange rate is shown as given, with no unit.
        if(item.getExchangeRateDisplay()){
            exchangeLayout.setVisibility(View.VISIBLE);
            exchangeNameView.setText(item.getExchangeRateName() + ":");
            exchangeRateView.setText(item.getExchangeRate());
        }else{
            exchangeLayout.setVisibility(View.GONE);
        }


        // The RMB, tax and excluded amounts always end in "元", whatever the item's level or
        // currency.
        if(item.getRmbAmountDisplay()){
            rmbAmountLayout.setVisibility(View.VISIBLE);
            rmbAmountNameView.setText(item.getRmbAmountName() + ":");
            rmbAmountView.setText(item.getRmbAmount()+ "元");
        }else{
            rmbAmountLayout.setVisibility(View.GONE);
        }

        // Each field name gets a trailing colon, so the name "税率" shows as "税率:".
        if(item.getTaxRateDisplay()){
            taxRateLayout.setVisibility(View.VISIBLE);
            taxRateNameView.setText(item.getTaxRateName() + ":");
            // A rate of 6 shows as "6%". An empty rate clears the view's text instead of
            // showing a bare "%".
            if(!TextUtils.isEmpty(item.getTaxRate())){
                taxRateView.setText(item.getTaxRate() + "%");
            }else{
                taxRateView.setText("");
            }
        }else{
            taxRateLayout.setVisibility(View.GONE);
        }

        if(item.getTaxAmountDisplay()){
            taxAmountLayout.setVisibility(View.VISIBLE);
            taxAmountNameView.setText(item.getTaxAmountName() + ":");
            taxAmountView.setText(item.getTaxAmount()+ "元");
        }else{
            taxAmountLayout.setVisibility(View.GONE);
        }
        if(item.getExcludeDisplay()){
            excludeLayout.setVisibility(View.VISIBLE);
            excludeNameView.setText(item.getExcludeName() + ":");
            excludeView.setText(item.getExclude() + "元");
        }else{
            excludeLayout.setVisibility(View.GONE);
        }

        // The cost date is shown as the item's string, with no formatting.
        if(item.getCostDateDisplay()){
            costDateLayout.setVisibility(View.VISIBLE);
            costDateNameView.setText(item.getCostDateName() + ":");
            costDateView.setText(item.getCostDate());
        }else{
            costDateLayout.setVisibility(View.GONE);
        }

    }

}
