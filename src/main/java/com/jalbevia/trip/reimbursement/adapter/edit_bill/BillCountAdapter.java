/*
 * List adapter for amount rows, with each BillCount inflating item_bill_count. A subtotal or tax
 * edit goes through an amount dialog. Its submit callback writes the new text into the BillCount,
 * then tells the OnTotalChangedListener which position changed, so the owner can recompute totals
 * and save the list.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BillCount;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class BillCountAdapter extends BaseListAdapter<BillCount> {
    /**
     * Optional: without it, updates still reach the item, but no change is reported.
     */
    private OnTotalChangedListener listener;
    private Context context;

    public BillCountAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;

    }

    public void setOnTotalChangedListener(OnTotalChangedListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bill_count;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final BillCount item, final int position) {

    }

    private void onSubTotalClick(final BillCount item, final int position, View v) {
        // The dialog result arrives later through the callback, with item and position captured at
        // click time.
        showAmountDialog(context, subTotal -> updateSubTotal(item, position, subTotal));
    }

    private void updateSubTotal(final BillCount item, final int position, String subTotal) {
        // Stores the amount exactly as the string the dialog returned; nothing is parsed here.
        item.setSubTotal(subTotal);
        if (listener != null) {
            listener.onTotalChanged(position);
        }
    }


    private void onSubTaxClick(final BillCount item, final int position, View v) {
        showAmountDialog(context, subTax -> updateSubTax(item, position, subTax));
    }

    private void updateSubTax(final BillCount item, final int position, String subTax) {
        item.setSubTax(subTax);
        // Uses the same notification path as the subtotal, so listeners learn only which row
        // changed, not which field.
        if (listener != null) {
            listener.onTotalChanged(position);
        }
    }

    private void showAmountDialog(Context cxt, RTSAmountCNYDialog.OnTextSubmitListener listener) {

    }


    private void showAmountDialogWithLimits(Context cxt, RTSAmountCNYDialog.OnTextSubmitListener listener, int maxLengthBeforeDot, int maxDigitsAfterDot) {

    }
    /**
     * The position passed is the row whose amount changed.
     */
    public interface OnTotalChangedListener {
        void onTotalChanged(int position);
    }
}
