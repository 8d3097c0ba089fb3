/*
 * Binds each per-page BillCount row to an editable layout that shows the page label, subtotal and
 * tax, and opens an amount-entry dialog when either amount is tapped. A confirmed dialog value is
 * written straight into the bound BillCount item, and then the ItemChangedListener, if one is set,
 * gets the row position. Both amount dialogs go through showDefaultAmountDialog, which fixes 2
 * decimal places and an integer limit of 10 before showAmountDialog builds and shows a fresh
 * RTSAmountCNYDialog. The click is passed to the Sensors Data tracker after the dialog is shown.
 */
package com.jalbevia.trip.lnvoiceclip.adapter.edit_bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.dialog.RTSAmountCNYDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

/**
 * 按发票区分的金额小计
 *
 */
public class BillCountAdapter extends BaseListAdapter<BillCount> {
    /**
     * Context used to build each amount dialog; it is the same one the inflater was created from.
     */
    private Context context;

    public BillCountAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }
    /**
     * Stores the confirmed text as the subtotal, then notifies the listener with the position
     * captured at bind time; the listener is optional, so a missing one just skips the callback.
     */
    private void updateSubTotal(BillCount item, int position, String v) {
        item.setSubTotal(v);

        if (null!=listener){
            listener.onChanged(position);
        }
    }
    /**
     * Opens the amount dialog for the subtotal; the lambda keeps the item and position, so the
     * confirmed value lands on the row that was tapped.
     */
    @SensorsDataInstrumented
    private void onSubTotalClick(final BillCount item,final int position, View view) {
        showDefaultAmountDialog(context, v -> updateSubTotal(item, position,v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Same as updateSubTotal but for the tax field; the item is changed in place before the
     * listener hears of it.
     */
    private void updateSubTax(BillCount item,int position, String v) {
        item.setSubTax(v);
        if (null!=listener){
            listener.onChanged(position);
        }
    }

    @SensorsDataInstrumented
    private void onSubTaxClick(final BillCount item,final int position, View view) {
        showDefaultAmountDialog(context, v ->  updateSubTax(item,position, v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a new dialog on every call and applies the digit limits and the confirm listener
     * before show, so the first input already follows the limits.
     */
    private void showAmountDialog(Context context, RTSAmountCNYDialog.OnTextConfirmListener listener, int decimalPlaces,int integerLimit) {
        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(context);
        dialog.setDecimalPlaces(decimalPlaces);
        dialog.setIntegerLimit(integerLimit);
        dialog.setOnTextConfirmListener(listener);
        dialog.show();
    }
    /**
     * Shows "0" for a null or empty subtotal or tax without writing that back into the item. The
     * page label reads "第N页：" with N taken from getPageNumber.
     */
    @Override
    public void bindItem(ItemViewHolder holder, BillCount item, int position) {
        String total = item.getSubTotal();
        String tax = item.getSubTax();
        if (TextUtils.isEmpty(total)){
            total = "0";
        }
        if (TextUtils.isEmpty(tax)){
            tax = "0";
        }
        holder.setText2(R.id.tvPageCount,"第"+item.getPageNumber()+"页：");
        holder.setText2(R.id.tvSubTotal, total + "");
        holder.setText2(R.id.tvSubTax, tax + "");
        // Click listeners are set again on every bind, so a recycled view always points at the
        // item and position of its current row.
        holder.getView(R.id.tvSubTotal).setOnClickListener(v -> onSubTotalClick(item,position, v));
        holder.getView(R.id.tvSubTax).setOnClickListener(v ->onSubTaxClick(item,position,v));
    }
    /**
     * Default limits for both amount fields: 2 decimal places and an integer limit of 10.
     */
    private void showDefaultAmountDialog(Context context, RTSAmountCNYDialog.OnTextConfirmListener listener) {
        showAmountDialog(context, listener, 2,10);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lc_item_bill_count;
    }

    /**
     * Null until setItemChangedListener is called; the update methods check for that.
     */
    private ItemChangedListener listener;

    public void setItemChangedListener(ItemChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the row position after a subtotal or tax value was changed through the dialog.
     */
    public interface ItemChangedListener {
        void onChanged(int position);
    }
}
