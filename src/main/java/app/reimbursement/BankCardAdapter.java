/*
 * Binds payee bank-card rows that can be edited. Each row shows the name, the account, a bank name
 * prefixed by type, and formatted reimbursement, payment and tax amounts. Rows not of type "C" can
 * be swiped to delete, and their amounts tapped to open an amount dialog. Every deletion or amount
 * change writes into the list or the BankCard bean and then calls the optional OnChangeListener.
 * The showTax flag decides whether the tax row is visible.
 */
package app.reimbursement;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.MoneyMath;

public class BankCardAdapter extends BaseListAdapter<BankCard> {
    /**
     * Optional. Every notification site checks it for null, so leaving it unset only skips the
     * callbacks.
     */
    OnChangeListener listener = null;
    public BankCardAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
    }

    public interface  OnChangeListener{
        void onDataChanged();
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.rts_item_select_more_payee;
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Read on each bind, so a change affects only rows bound afterwards.
     */
    boolean showTax;
    public void setShowTax(boolean showTax){
        this.showTax =showTax;
    }
    /**
     * Views are looked up and listeners reattached on every bind, so each handler captures this
     * call's itemData, position and text views.
     */
    @Override
    public void bindItem(ItemViewHolder vh, BankCard itemData, int position) {
        LinearLayout llTaxAmountLayout= vh.getView(R.id.llTaxAmountLayout);
        TextView tvTaxAmount =vh.getView(R.id.tvTaxAmount);

        SwipeMenuLayout smlSwipeMenuLayout = vh.getView(R.id.smlSwipeMenuLayout);
        // Removes the item at the position captured at this bind, closes the swipe menu, tells the
        // listener, then refreshes the list. The listener therefore sees the list already
        // shortened.
        vh.getView(R.id.btDelete).setOnClickListener(v->{
            this.items.remove(position);
            smlSwipeMenuLayout.quickClose();
            if (listener != null) {
                listener.onDataChanged();
            }
            this.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //S 供应商  D 一次性供应商
        String bankName = "";
        // Only types S and D get a label prefix. Any other type, including null, leaves bankName
        // empty, so only the bank name is shown.
        if ("S".equals(itemData.getType())) {
            bankName = "供应商 | ";
        }
        if ("D".equals(itemData.getType())) {
            bankName = "一次性供应商 | ";
        }

        // Type C rows cannot be swiped, so they have no delete action. Both branches set the flag,
        // so the state depends only on this item and not on what the view held before.
        if ("C".equals(itemData.getType())) {
            smlSwipeMenuLayout.setSwipeEnable(false);
        } else {
            smlSwipeMenuLayout.setSwipeEnable(true);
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

        //报销金额
        TextView tvReimbAmount = vh.getView(R.id.tvReimbAmount);
        TextView tvPaymentAmount = vh.getView(R.id.tvPaymentAmount);

        llTaxAmountLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // In this handler and the two below, a type C row does nothing on tap except click
                // tracking. For other types, the submitted text is stored on the bean unformatted,
                // shown formatted, and then reported to the listener.
                if (!"C".equals(itemData.getType())) {
                    showAmountInput(v.getContext(), new RTSAmountCNYDialog.OnTextSubmitListener() {
                        @Override
                        public void onTextSubmit(String text) {
                            itemData.setTaxAmount(text+"");
                            tvTaxAmount.setText(MoneyMath.formatAmount(text)+"");
                            if (listener != null) {
                                listener.onDataChanged();
                            }
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        vh.getView(R.id.llReimbAmount).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!"C".equals(itemData.getType())) {
                    showAmountInput(v.getContext(), new RTSAmountCNYDialog.OnTextSubmitListener() {
                        @Override
                        public void onTextSubmit(String text) {
                            itemData.setReimbAmount(text+"");
                            tvReimbAmount.setText(MoneyMath.formatAmount(text) + "");
                            if(listener!=null){
                                listener.onDataChanged();
                            }
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //实际支付金额
        vh.getView(R.id.llPaymentAmount).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!"C".equals(itemData.getType())) {
                    showAmountInput(v.getContext(), new RTSAmountCNYDialog.OnTextSubmitListener() {
                        @Override
                        public void onTextSubmit(String text) {
                            itemData.setPaymentAmount(text+"");
                            tvPaymentAmount.setText(MoneyMath.formatAmount(text) + "");
                            if(listener!=null){
                                listener.onDataChanged();
                            }
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * The listener parameter here is the dialog's submit callback, and it shadows the adapter's
     * change-listener field.
     */
    private void showAmountInput(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener) {
        //最多10位，最多2位小数
        showAmountDialog(context, listener, 2, 10);
    }
    /**
     * Builds a new dialog on each call. maxNumber is passed as the decimal limit and
     * maxTotalNumber as the digit limit, while the length limit is fixed at 10 whatever the
     * arguments are.
     */
    private void showAmountDialog(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener, int maxNumber, int maxTotalNumber) {
        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(context);
        dialog.setMaxDecimals(maxNumber);
        dialog.setMaxDigits(maxTotalNumber);
        dialog.setMaxLength(10);
        dialog.setTextListener(listener);
        dialog.show();
    }

    @Override
    public long getItemId(int i){
        return super.getItemId(i);
    }
}
