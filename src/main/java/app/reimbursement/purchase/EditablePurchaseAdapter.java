/*
 * Shows purchase line items in an editable list, each bound into one row layout with its order and
 * item numbers and six amount fields. Tapping an amount row opens an RTSAmountCNYDialog; the
 * submitted text is written into the item, redrawn in that row and reported through
 * OnDataChangedListener, which also fires after a swipe-menu delete. The visibility flags are read
 * only in bindItem, so setDisplayOptions affects only rows bound after it. Tapping the row body
 * opens the purchase order detail screen.
 */
package app.reimbursement.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.PurchaseComponentOptions;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.MoneyMath;

import app.reimbursement.navigation.ReimbursementNavigator;

import app.util.LogUtils2;

public class EditablePurchaseAdapter extends BaseListAdapter<OrderDetailsData.DataDTO.ListDTO> {


    /**
     * Fired for every change made through this adapter, either an edited amount or a removed item;
     * it carries no details, so the receiver re-reads whatever items it needs.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
    /**
     * Optional: every notify site checks for null first, so leaving it unset simply skips
     * notifications.
     */
    private OnDataChangedListener listener;

    /**
     * Both visibility flags start as true, so the two rows show until setDisplayOptions replaces
     * the values.
     */
    private boolean showPreviousPayment = true;
    private boolean showCumulativePaymentBefore = true;
    private boolean autoCalcByProportion = false;

    public EditablePurchaseAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_purchase;
    }

    /**
     * Every click listener is attached again on each bind, so the lambdas capture this row's
     * current item and position rather than values from an earlier binding of the same view.
     */
    @Override
    public void bindItem(ItemViewHolder holder, OrderDetailsData.DataDTO.ListDTO item, int index) {
        holder.setText2(R.id.tvOrderNO, item.getOrder());
        holder.setText2(R.id.tvItemNO, item.getItemNo());
        SwipeMenuLayout swipeMenuLayout3 = (SwipeMenuLayout) holder.getView(R.id.smlSwipeMenuLayout3);
        // Post amount is shown as raw text, while the other amounts go through
        // MoneyMath.formatAmount.
        holder.setText2(R.id.tvPostAmount, item.getPostAmount());
        holder.setText2(R.id.tvPostMoneyExcludeTax, MoneyMath.formatAmount(item.getPostMoneyExcludeTax()));
        holder.setText2(R.id.tvInvoiceVerifyAmountTax, MoneyMath.formatAmount(item.getInvoiceVerifyAmountTax()));
        holder.setText2(R.id.tvPaymentAmountIncludeTax, MoneyMath.formatAmount(item.getPaymentAmountIncludeTax()));

        View llPostAmount = holder.getView(R.id.llPostAmount);
        View llPostMoneyExcludeTax = holder.getView(R.id.llPostMoneyExcludeTax);
        View llInvoiceVerifyAmountTax = holder.getView(R.id.llInvoiceVerifyAmountTax);
        View llPaymentAmountIncludeTax = holder.getView(R.id.llPaymentAmountIncludeTax);
        View llPreviousPayment = holder.getView(R.id.llPreviousPayment);
        View llCumulativePaymentBefore = holder.getView(R.id.llCumulativePaymentBefore);

        View llInputActivity = holder.getView(R.id.llInputActivity);
        llInputActivity.setOnClickListener(v -> openItemDetail(item, v));

        View btDelete1 = holder.getView(R.id.btDelete1);
        // The delete button uses the position captured at bind time, not one looked up when
        // tapped.
        btDelete1.setOnClickListener(v -> deleteItem(swipeMenuLayout3, index, v));

        // Visibility is set in both branches so a row view bound earlier under the other setting
        // is reset; the value text is filled only when the row is shown.
        if (showPreviousPayment) {
            holder.setText2(R.id.tvPreviousPayment, MoneyMath.formatAmount(item.getPreviousPayment()));
            llPreviousPayment.setVisibility(View.VISIBLE);
        } else {
            llPreviousPayment.setVisibility(View.GONE);
        }
        if (showCumulativePaymentBefore) {
            holder.setText2(R.id.tvCumulativePaymentBefore, MoneyMath.formatAmount(item.getCumulativePaymentBefore()));
            llCumulativePaymentBefore.setVisibility(View.VISIBLE);
        } else {
            llCumulativePaymentBefore.setVisibility(View.GONE);
        }

        // Each amount row opens its own dialog, even rows currently set to GONE.
        llPostAmount.setOnClickListener(v -> editPostAmount(item, holder, v));
        llPostMoneyExcludeTax.setOnClickListener(v -> editPostMoneyExcludeTax(item, holder, v));
        llInvoiceVerifyAmountTax.setOnClickListener(v -> editInvoiceVerifyAmountTax(item, holder, v));
        llPaymentAmountIncludeTax.setOnClickListener(v -> editPaymentAmountIncludeTax(item, holder, v));
        llPreviousPayment.setOnClickListener(v -> editPreviousPayment(item, holder, v));
        llCumulativePaymentBefore.setOnClickListener(v -> editCumulativePaymentBefore(item, holder, v));
    }

    /**
     * Copies the flags out of options; rows already on screen keep their old layout until bound
     * again.
     */
    public void setDisplayOptions(PurchaseComponentOptions options) {
        this.showPreviousPayment = options.isShowPreviousPayment();
        this.showCumulativePaymentBefore = options.isShowCumulativePaymentBeforeThisReimb();
        this.autoCalcByProportion = options.isAutoCalcByReimbAmountProportion();
    }

    /**
     * Logs both ids through the error logger, then navigates by purchase detail id with an empty
     * string as the first argument.
     */
    private static void openItemDetail(OrderDetailsData.DataDTO.ListDTO item, View v) {
        LogUtils2.logError(" item.getId()=="+item.getId()+",item.getPurchaseDetailId()=="+item.getPurchaseDetailId());
        ReimbursementNavigator.startPurchaseOrderDetails(v.getContext(), "", item.getPurchaseDetailId());
    }

    /**
     * Closes the open swipe menu first, then removes the item at the bound index and notifies the
     * listener.
     */
    private void deleteItem(SwipeMenuLayout swipeMenuLayout3, int index, View view) {
        swipeMenuLayout3.quickClose();
        remove(index);
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    /**
     * Every edit follows one pattern: the edit method opens a dialog, and its submit callback
     * calls the matching apply method, which writes into the item, refreshes the row text and
     * notifies the listener.
     */
    private void editPreviousPayment(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        this.showAmountInputDialog(view.getContext(), (t) -> this.applyPreviousPayment(item, holder, t));
    }

    private void applyPreviousPayment(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        // The submitted text is stored as-is; the row then shows the formatted value read back
        // from the item.
        item.setPreviousPayment(val + "");
        holder.setText2(R.id.tvPreviousPayment, MoneyMath.formatAmount(item.getPreviousPayment()));
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void editCumulativePaymentBefore(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        this.showAmountInputDialog(view.getContext(), (t) -> this.applyCumulativePaymentBefore(item, holder, t));
    }

    private void applyCumulativePaymentBefore(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        item.setCumulativePaymentBefore(val + "");
        holder.setText2(R.id.tvCumulativePaymentBefore, MoneyMath.formatAmount(item.getCumulativePaymentBefore()));
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void editPostAmount(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        // Post amount allows up to 8 decimals and a length of 19, wider than the 2 and 13 used by
        // showAmountInputDialog for the others.
        this.showAmountDialog(view.getContext(), (t) -> this.applyPostAmount(item, holder, t), 8, 19);
    }

    private void applyPostAmount(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        item.setPostAmount(val + "");
        // Redrawn without MoneyMath formatting, matching how bindItem shows this field.
        holder.setText2(R.id.tvPostAmount, item.getPostAmount());
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void editPostMoneyExcludeTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        this.showAmountInputDialog(view.getContext(), (t) -> this.applyPostMoneyExcludeTax(item, holder, t));
    }

    private void applyPostMoneyExcludeTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        item.setPostMoneyExcludeTax(val + "");
        // The same submitted text also goes into setWaitPostMoney, so both fields hold equal
        // values after this edit.
        item.setWaitPostMoney(val + "");
        holder.setText2(R.id.tvPostMoneyExcludeTax, MoneyMath.formatAmount(item.getPostMoneyExcludeTax()));
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void editInvoiceVerifyAmountTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        this.showAmountInputDialog(view.getContext(), (t) -> this.applyInvoiceVerifyAmountTax(item, holder, t));
    }

    private void applyInvoiceVerifyAmountTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        item.setInvoiceVerifyAmountTax(val + "");
        holder.setText2(R.id.tvInvoiceVerifyAmountTax, MoneyMath.formatAmount(item.getInvoiceVerifyAmountTax()));
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void editPaymentAmountIncludeTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, View view) {
        this.showAmountInputDialog(view.getContext(), (t) -> this.applyPaymentAmountIncludeTax(item, holder, t));
    }

    private void applyPaymentAmountIncludeTax(OrderDetailsData.DataDTO.ListDTO item, ItemViewHolder holder, String val) {
        item.setPaymentAmountIncludeTax(val + "");
        holder.setText2(R.id.tvPaymentAmountIncludeTax, MoneyMath.formatAmount(item.getPaymentAmountIncludeTax()));
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    // Default limits used by most amount fields
    private void showAmountInputDialog(Context context, RTSAmountCNYDialog.OnTextSubmitListener callback) {
        // For example a tap on the invoice amount row builds a dialog with setMaxDecimals(2) and
        // setMaxLength(13).
        this.showAmountDialog(context, callback, 2, 13);
    }

    /**
     * maxRight goes to setMaxDecimals and maxLeft to setMaxLength; a new dialog is built for every
     * tap, and the callback receives the submitted text through OnTextSubmitListener.
     */
    private void showAmountDialog(Context context, RTSAmountCNYDialog.OnTextSubmitListener callback, int maxRight, int maxLeft) {
        RTSAmountCNYDialog rtsAmountCNYDialog = new RTSAmountCNYDialog(context);
        rtsAmountCNYDialog.setMaxDecimals(maxRight);
        rtsAmountCNYDialog.setMaxLength(maxLeft);
        rtsAmountCNYDialog.setTextListener(callback);
        rtsAmountCNYDialog.show();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
