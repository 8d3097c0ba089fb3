/*
 * Click handler for a row's check mark that flips the CheckedTextView and keeps the adapter's
 * selection list in step with it. Unchecking removes the item by purchase detail id; checking
 * appends it. Either way the adapter's listener then gets true while anything is still selected.
 */
package app.reimbursement.detail;

import android.view.View;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ListIterator;

class CheckItemListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    final CheckedTextView checkedView;
    final OrderDetailsData.DataDTO.ListDTO item;

    CheckItemListener(OrderDetailAdapter adapter, CheckedTextView checkedView, OrderDetailsData.DataDTO.ListDTO item) {
        this.adapter = adapter;
        this.checkedView = checkedView;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (checkedView.isChecked()) {
            checkedView.setChecked(false);

            // Removing through the iterator avoids a ConcurrentModificationException. Every entry
            // with a matching id goes, so duplicates are cleared together.
            ListIterator<OrderDetailsData.DataDTO.ListDTO> iterator = adapter.selectedItems.listIterator();
            while (iterator.hasNext()) {
                OrderDetailsData.DataDTO.ListDTO next = iterator.next();
                String s = next.getPurchaseDetailId();
                // Each stored item needs a non-null purchase detail id, or equals throws here.
                if (s.equals(item.getPurchaseDetailId())) {
                    iterator.remove();
                }
            }
        } else {
            checkedView.setChecked(true);
            // No duplicate check is made; the view's checked state alone decides whether to add or
            // remove.
            adapter.selectedItems.add(item);
        }

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(adapter.selectedItems.size() != 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
