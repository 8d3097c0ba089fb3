/*
 * Binds purchase order detail rows into a list and tracks which rows the user has checked.
 * bindItem fills each row's text fields and sets the check box from selectedItems, matched by
 * purchaseDetailId. A click on the box adds the item to that list or removes it, then tells the
 * listener whether confirm should be enabled, which it is whenever the selection is non-empty.
 * selectedItems is shared with callers: setSelectedItems keeps the list it is given and
 * getSelectedItems returns that same live list. Tapping a row opens the purchase order details
 * screen for its id.
 */
package app.order.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import listener.ChangeListener;

/**
 * Order detail list whose items can be selected with a check box.
 */
public class OrderDetailAdapter extends BaseListAdapter<OrderDetailsData.DataDTO.ListDTO> {

    /**
     * Selected rows; click handlers mutate this list in place, so any list passed to
     * setSelectedItems must be modifiable.
     */
    private List<OrderDetailsData.DataDTO.ListDTO> selectedItems = new ArrayList();
    /**
     * Notified after every selection change, and on setSelectedItems; may be null, in which case
     * nothing is reported.
     */
    private ChangeListener listener;

    public OrderDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Linear scan that compares ids rather than object identity, so a freshly loaded item with the
     * same purchaseDetailId counts as selected; purchaseDetailId must be non-null because equals
     * is called on it.
     */
    private boolean isSelected(String purchaseDetailId) {
        for (OrderDetailsData.DataDTO.ListDTO item : selectedItems) {
            if (purchaseDetailId.equals(item.getPurchaseDetailId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the list reference itself and immediately syncs the confirm state, e.g. an empty list
     * disables confirm and a one-item list enables it.
     */
    public void setSelectedItems(List<OrderDetailsData.DataDTO.ListDTO> selectedItems) {
        this.selectedItems = selectedItems;
        if (listener != null) {
            listener.setConfirmEnabled(selectedItems.size() != 0);
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, OrderDetailsData.DataDTO.ListDTO item, int position) {
        holder.setText2(R.id.tv_order_num, item.getOrder());
        holder.setText2(R.id.tv_project_num, item.getItemNo());
        holder.setText2(R.id.tv_supplier_name, item.getSupplierName());
        holder.setText2(R.id.tv_whether_thing, item.getWhetherMaterials());
        // The wait-post amount is turned into a string by concatenating it with "" before it is
        // passed to formatAmount.
        holder.setText2(R.id.tv_wait_reimbursement_money, MoneyMath.formatAmount(item.getWaitPostMoney()+""));

        CheckedTextView selectBox = (CheckedTextView) holder.getView(R.id.ctSelect);
        // With a null selection the check state is left as the view already has it.
        if (selectedItems != null) {
            selectBox.setChecked(isSelected(item.getPurchaseDetailId()));
        }
        selectBox.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The toggle direction comes from the box's current checked state, not from a
                // lookup in selectedItems.
                if (selectBox.isChecked()) {
                    selectBox.setChecked(false);
                    // remove item
                    for (ListIterator<OrderDetailsData.DataDTO.ListDTO> iter = selectedItems.listIterator(); iter.hasNext(); ) {
                        if (iter.next().getPurchaseDetailId().equals(item.getPurchaseDetailId())) {
                            iter.remove();
                        }
                    }
                } else {
                    // The item is appended without checking for an existing entry with the same
                    // id.
                    selectBox.setChecked(true);
                    // add item
                    selectedItems.add(item);
                }
                if (listener != null) {
                    listener.setConfirmEnabled(selectedItems.size() != 0);
                }
                // Reports the click to the analytics SDK after the selection work is done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Passes an empty string as the first argument and this row's purchaseDetailId as
                // the second.
                ReimbursementNavigator.startPurchaseOrderDetails(v.getContext(),"",item.getPurchaseDetailId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public List<OrderDetailsData.DataDTO.ListDTO> getSelectedItems() {
        return selectedItems;
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Every view type uses the same row layout.
     */
    @Override
    public int getLayoutId(int typeView) {
        return R.layout.layout_rv_order_detail_item;
    }
}
