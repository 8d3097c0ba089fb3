/*
 * Binds the same payee row layout as the editable adapter, but for display only. Swiping is always
 * off and no click handlers are set, so the BankCard beans are never changed here. Labels, amount
 * formatting and the showTax toggle work as in the editable version.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.reimbursement.navigation.MoneyMath;

public class BankCardReadOnlyAdapter extends BaseListAdapter<BankCard> {
    public BankCardReadOnlyAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
    }
    @Override
    public int getLayoutId(int type) {
        return R.layout.rts_item_select_more_payee;
    }

    /**
     * Set this before rows are bound, since each bind reads it to show or hide the tax row.
     */
    boolean showTax;
    public void setShowTax(boolean showTax){
        this.showTax =showTax;
    }
    @Override
    public void bindItem(ItemViewHolder vh, BankCard itemData, int position) {
        SwipeMenuLayout smlSwipeMenuLayout = vh.getView(R.id.smlSwipeMenuLayout);
        // Disabled for every card type, so no row offers the delete menu.
        smlSwipeMenuLayout.setSwipeEnable(false);
        LinearLayout llTaxAmountLayout= vh.getView(R.id.llTaxAmountLayout);
        //S 供应商  D 一次性供应商
        String bankName = "";
        // Types S and D prefix the bank name, and every other type shows the bank name alone.
        if ("S".equals(itemData.getType())) {
            bankName = "供应商 | ";
        }
        if ("D".equals(itemData.getType())) {
            bankName = "一次性供应商 | ";
        }
        if (showTax){
            llTaxAmountLayout.setVisibility(View.VISIBLE);
        }else{
            llTaxAmountLayout.setVisibility(View.GONE);
        }
        vh.setText2(R.id.tvName, itemData.getName());
        vh.setText2(R.id.tvBankAccount, itemData.getBankAccount());
        vh.setText2(R.id.tvBankAccountNameAndBankName, bankName + itemData.getBankName());
        vh.setText2(R.id.tvReimbAmount, MoneyMath.formatAmount(itemData.getReimbAmount()) + "");
        vh.setText2(R.id.tvPaymentAmount, MoneyMath.formatAmount(itemData.getPaymentAmount()) + "");
        vh.setText2(R.id.tvTaxAmount,MoneyMath.formatAmount(itemData.getTaxAmount())+"");
    }
    @Override
    public long getItemId(int i){
        return super.getItemId(i);
    }
}
