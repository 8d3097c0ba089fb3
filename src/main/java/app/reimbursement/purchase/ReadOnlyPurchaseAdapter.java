/*
 * Shows the same purchase line items in the same row layout as the editable list, but with no way
 * to change them: swiping is switched off and no amount row gets a click listener. Each bind fills
 * the order and item numbers and the amounts, and shows or hides the previous-payment and
 * cumulative-payment rows by the flags from setDisplayOptions. Tapping the row body opens the
 * purchase order detail screen.
 */
package app.reimbursement.purchase;

import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.PurchaseComponentOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

public class ReadOnlyPurchaseAdapter extends BaseListAdapter<OrderDetailsData.DataDTO.ListDTO> {

    private boolean showPreviousPayment = true;
    private boolean showCumulativePaymentBefore = true;

    public ReadOnlyPurchaseAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_purchase;
    }

    @Override
    public void bindItem(ItemViewHolder holder, OrderDetailsData.DataDTO.ListDTO item, int index) {
        SwipeMenuLayout swipeMenuLayout3 = (SwipeMenuLayout) holder.getView(R.id.smlSwipeMenuLayout3);
        // Disabled on every bind because the shared layout's swipe menu would otherwise expose its
        // delete button.
        swipeMenuLayout3.setSwipeEnable(false);
        holder.setText2(R.id.tvOrderNO, item.getOrder());
        holder.setText2(R.id.tvItemNO, item.getItemNo());

        // Post amount stays unformatted here, as in the editable adapter.
        holder.setText2(R.id.tvPostAmount, item.getPostAmount());
        holder.setText2(R.id.tvPostMoneyExcludeTax, MoneyMath.formatAmount(item.getPostMoneyExcludeTax()));
        holder.setText2(R.id.tvInvoiceVerifyAmountTax, MoneyMath.formatAmount(item.getInvoiceVerifyAmountTax()));
        holder.setText2(R.id.tvPaymentAmountIncludeTax, MoneyMath.formatAmount(item.getPaymentAmountIncludeTax()));

        View llInputActivity = holder.getView(R.id.llInputActivity);
        llInputActivity.setOnClickListener(v -> openItemDetail(item, v));

        View llPreviousPayment = holder.getView(R.id.llPreviousPayment);
        // Visibility is set in both branches so a row view bound earlier is reset; the value is
        // filled only when the row is shown.
        if (showPreviousPayment) {
            holder.setText2(R.id.tvPreviousPayment, MoneyMath.formatAmount(item.getPreviousPayment()));
            llPreviousPayment.setVisibility(View.VISIBLE);
        } else {
            llPreviousPayment.setVisibility(View.GONE);
        }
        View llCumulativePaymentBefore = holder.getView(R.id.llCumulativePaymentBefore);
        if (showCumulativePaymentBefore) {
            holder.setText2(R.id.tvCumulativePaymentBefore, MoneyMath.formatAmount(item.getCumulativePaymentBefore()));
            llCumulativePaymentBefore.setVisibility(View.VISIBLE);
        } else {
            llCumulativePaymentBefore.setVisibility(View.GONE);
        }
    }

    /**
     * Takes only the two visibility flags from options, and only rows bound afterwards change.
     */
    public void setDisplayOptions(PurchaseComponentOptions options) {
        this.showPreviousPayment = options.isShowPreviousPayment();
        this.showCumulativePaymentBefore = options.isShowCumulativePaymentBeforeThisReimb();
    }

    /**
     * Same navigation as the editable adapter, without the logging step.
     */
    private static void openItemDetail(OrderDetailsData.DataDTO.ListDTO item, View view) {
        ReimbursementNavigator.startPurchaseOrderDetails(view.getContext(), "", item.getPurchaseDetailId());
    }
}
