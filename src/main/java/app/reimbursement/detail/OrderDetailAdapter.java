/*
 * Adapter for order detail rows that keeps a list of the rows the user has selected and reports to
 * a DataLoadListener whether that list is non-empty. CheckItemListener in the same package edits
 * selectedItems and reads selectionListener directly, so the selection is shared state between the
 * two classes, and both paths send the same non-empty flag.
 */
package app.reimbursement.detail;

import android.view.LayoutInflater;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;
import app.reimbursement.navigation.MoneyMath;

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
    public int getLayoutId(int layoutRes) {
        // The layoutRes argument is ignored, so every row uses the same layout.
        return R.layout.layout_rv_order_detail_item;
    }

    @Override
    public void bindItem(ItemViewHolder holder, OrderDetailsData.DataDTO.ListDTO item, int position) {
        holder.setText2(R.id.tv_order_num, item.getOrder());
        holder.setText2(R.id.tv_project_num, item.getItemNo());
        holder.setText2(R.id.tv_supplier_name, item.getSupplierName());
        holder.setText2(R.id.tv_whether_thing, item.getWhetherMaterials());
        holder.setText2(R.id.tv_wait_reimbursement_money, MoneyMath.formatAmount(item.getWaitPostMoney() + ""));
        CheckedTextView selectBox = holder.getView(R.id.ctSelect);
        selectBox.setChecked(containsPurchaseDetailId(item.getPurchaseDetailId()));
        selectBox.setOnClickListener(new CheckItemListener(this, selectBox, item));
        holder.itemView.setOnClickListener(new DetailClickListener(this, item));
    }
}
