/*
 * Shows apply records in a RecyclerView, optionally with one hint header row before them, and
 * tracks which records are selected, keyed by order number. Selection lives in a LinkedHashMap
 * built by createSelectionMap. If no map exists when the first item holder is created,
 * onCreateViewHolder builds one limited to a single entry, so call createSelectionMap earlier if
 * another limit is wanted. Item holders report taps through onRangeChanged, which toggles the
 * record, tells the toggle listener whether anything is still selected, and forwards the event to
 * the range listener when one is set. replaceItems clears both records and selection, while
 * appendItems keeps the selection.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback3.RangeCallback;
import app.callback3.ToggleCallback;

import app.viewholder.ApplyListViewHolder2;
import app.viewholder.PaymentHintViewHolder;

public class ApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RangeCallback {
    /**
     * Records in display order; with a header, record i appears at adapter position i + 1.
     */
    private final List<ApplyListBean.DataBean.ResultBean> items = new ArrayList<>();

    private final LayoutInflater inflater;
    private final boolean showHeader;
    /**
     * Selected records keyed by order number, in insertion order. It is null until
     * createSelectionMap runs, and binding, onRangeChanged, getFirstSelected and getSelectedCount
     * all read it directly, so it must exist before they run.
     */
    private Map<String, ApplyListBean.DataBean.ResultBean> selectedItems;
    private ToggleCallback selectionListener;
    private RangeCallback listener;

    public ApplyListAdapter(Context context, boolean showHeader){
        this.inflater = LayoutInflater.from(context);
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        if(showHeader){
            // The header counts only when there is at least one record, so an empty list shows
            // nothing: 3 records give 4 positions, and 0 records give 0.
            return items.isEmpty() ? 0 : items.size() + 1;
        } else
            return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type){
            case 2: // item
                // Step past the header row: with a header, adapter position 1 maps to record 0.
                int normalPosition = showHeader ? position - 1 : position;
                ApplyListBean.DataBean.ResultBean item = items.get(normalPosition);
                String orderNo = item.getOrderNo();
                ((ApplyListViewHolder2)holder).bind(item, selectedItems.containsKey(orderNo));
                break;
            case 1: // header
            default:
                // do no thing
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(showHeader && position == 0){
            return 1;
        } else
            return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            View root = inflater.inflate(R.layout.item_relation_hint_layout, parent, false);
            return new PaymentHintViewHolder(root);
        } else {
            ApplyListViewHolder2 holder;
            View root = inflater.inflate(R.layout.relation_apply_item, parent, false);
            holder = new ApplyListViewHolder2(root);
            holder.setListener(this);
            holder.setHasHeader(showHeader);
            // Creating the map here ensures it exists before the first item is bound and looked up
            // in it; with restrict true and max 1, each new selection evicts the previous one.
            if(selectedItems == null)
                // 默认可以选一项
                createSelectionMap(true, 1);
            return holder;
        }
    }

    public void replaceItems(List<ApplyListBean.DataBean.ResultBean> newItems){
        // Selection is dropped together with the old records, so order numbers from the old list
        // are not carried into the new one.
        if(selectedItems != null){
            selectedItems.clear();
        }
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int start, int count) {
        // The count argument is used as the record index to toggle, and toggleSelection ignores
        // -1.
        toggleSelection(count);
        if(selectionListener != null){
            // Reports true when at least one record remains selected after the toggle.
            selectionListener.onToggled(!selectedItems.isEmpty());
        }

        if(listener != null){
            listener.onRangeChanged(start, count);
        }
    }

    public void appendItems(List<ApplyListBean.DataBean.ResultBean> newItems){
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public ApplyListBean.DataBean.ResultBean getFirstSelected(){
        Collection<ApplyListBean.DataBean.ResultBean> results = selectedItems.values();
        // With the map limited to one entry this is the only selection; otherwise it is the
        // earliest still selected, by insertion order.
        return results.isEmpty() ? null : results.iterator().next();
    }

    public void toggleSelection(int position){
        if(position == -1){
            return;
        }

        ApplyListBean.DataBean.ResultBean item = items.get(position);
        // Tapping a selected record deselects it; otherwise it is added, and with a restricted map
        // of max 1, adding a second order number removes the first, like a radio choice.
        if(selectedItems.containsKey(item.getOrderNo())){
            selectedItems.remove(item.getOrderNo());
        } else {
            selectedItems.put(item.getOrderNo(), items.get(position));
        }

        // Full refresh, because the row that was deselected by eviction can be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        return selectedItems.size();
    }

    public void setSelectionListener(ToggleCallback selectionListener){
        this.selectionListener = selectionListener;
    }

    public void createSelectionMap(boolean restrict, int max){
        selectedItems = new LinkedHashMap<String, ApplyListBean.DataBean.ResultBean>(){

            @Override
            protected boolean removeEldestEntry(Map.Entry<String, ApplyListBean.DataBean.ResultBean> eldest) {
                if(restrict){
                    return size() > max;
                } else {
                    return super.removeEldestEntry(eldest);
                }
            }
        };
    }
}
