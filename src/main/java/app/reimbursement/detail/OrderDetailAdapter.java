/*
 * Adapter for order detail rows that keeps a list of the rows the user has selected and reports to
 * a DataLoadListener whether that list is non-empty. CheckItemListener in the same package edits
 * selectedItems and reads selectionListener directly, so the selection is shared state between the
 * two classes, and both paths send the same non-empty flag.
 */
package app.reimbursement.detail;

import android.view.LayoutInflater;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;

import app.reimbursement.list.BaseListAdapter;
import app.reimbursement.list.BaseViewHolder2;

import listener.DataLoadListener;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseListAdapter<OrderDetailsData.DataDTO.ListDTO> {

    /**
     * Package-visible so CheckItemListener can change it in place; setSelectedItems swaps the
     * reference, after which the caller's own list is the one that clicks edit.
     */
    List<OrderDetailsData.DataDTO.ListDTO> selectedItems = new ArrayList<>();
    DataLoadListener selectionListener;

    public OrderDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Matches by purchase detail id, not by object identity. A null argument throws
     * NullPointerException on the first element; an empty selection returns false.
     */
    private boolean containsPurchaseDetailId(String purchaseDetailId) {
        for (OrderDetailsData.DataDTO.ListDTO item : selectedItems) {
            if (purchaseDetailId.equals(item.getPurchaseDetailId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies with true when the new list has at least one item. A null list throws at size()
     * when a listener is set.
     */
    public void setSelectedItems(List<OrderDetailsData.DataDTO.ListDTO> selectedItems) {
        this.selectedItems = selectedItems;
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(selectedItems.size() != 0);
        }
    }

    public List<OrderDetailsData.DataDTO.ListDTO> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectionListener(DataLoadListener dataLoadListener) {
        this.selectionListener = dataLoadListener;
    }

    @Override
    public int getItemLayout(int layoutRes) {
        // The layoutRes argument is ignored, so every row uses the same layout.
        return R.layout.layout_rv_order_detail_item;
    }

    @Override
    native public void t(BaseViewHolder2 holder, OrderDetailsData.DataDTO.ListDTO item, int position);
}
