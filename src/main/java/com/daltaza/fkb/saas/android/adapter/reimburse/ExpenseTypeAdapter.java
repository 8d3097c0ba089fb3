/*
 * Lists cost types and keeps at most one of them selected, keyed by cost type code. setItems fills
 * the list and may preselect a code, and toggleSelection flips a row. Because the backing map
 * evicts its eldest entry once it holds more than one, selecting a new row drops the old choice
 * without notice. A row is drawn checked when its code is the selected key, and getSelectedItem
 * returns that single entry or null.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import app.reimburse.adapter.CostTypeViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.invoice.ItemBinder;

public class ExpenseTypeAdapter extends RecyclerView.Adapter<CostTypeViewHolder> {

    final LayoutInflater inflater;
    private List<ApplyCommonBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Eviction runs after each put, so the map never keeps more than one entry.
     */
    private Map<String, ApplyCommonBean.DataBean.ListBean> selectedItems = new LinkedHashMap<String, ApplyCommonBean.DataBean.ListBean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ApplyCommonBean.DataBean.ListBean> eldest) {
            return size() > 1;
        }
    };

    private ItemBinder listener;

    public ExpenseTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only the first item with a matching code is stored; if none matches, the current selection
     * stays as it was.
     */
    private void selectByCostTypeCode(String costTypeCode) {
        for (ApplyCommonBean.DataBean.ListBean item : items) {
            if (costTypeCode.equals(item.getCostTypeCode())) {
                selectedItems.put(costTypeCode, item);
                break;
            }
        }
    }

    /**
     * Items are appended rather than replaced, so calling this twice shows both lists one after
     * the other.
     */
    public void setItems(List<ApplyCommonBean.DataBean.ListBean> items, String dtCostCommonType) {
        this.items.addAll(items);
        if (!TextUtils.isEmpty(dtCostCommonType)) {
            selectByCostTypeCode(dtCostCommonType);
        }
        notifyDataSetChanged();
    }

    /**
     * With at most one entry, the loop ends on that entry; an empty map gives null.
     */
    public ApplyCommonBean.DataBean.ListBean getSelectedItem() {
        if (selectedItems == null || selectedItems.size() < 1) return null;
        Set<String> itemId = selectedItems.keySet();
        if (itemId.size() > 0) {
            ApplyCommonBean.DataBean.ListBean select = null;
            for (String id : itemId) {
                select = selectedItems.get(id);
            }
            return select;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(CostTypeViewHolder holder, int position) {
        // Rows that share a code share a key, so they show as selected together.
        final String costTypeCode = items.get(position).getCostTypeCode();
        holder.bind(items.get(position), selectedItems.containsKey(costTypeCode));
    }

    @Override
    public CostTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.select_expense_type_item, parent, false);
        CostTypeViewHolder viewHolder = new CostTypeViewHolder(inflate);
        // A holder only gets the listener that was set before the holder was created; setListener
        // does not update existing holders.
        viewHolder.setItemClickListener(listener);
        return viewHolder;
    }

    /**
     * Returns the new state of the tapped row. Example: with A selected, toggling B stores B,
     * evicts A and returns true; toggling B again empties the selection and returns false.
     */
    public boolean toggleSelection(int position) {
        final String costTypeCode = items.get(position).getCostTypeCode();
        if (selectedItems.containsKey(costTypeCode)) {
            selectedItems.remove(costTypeCode);
            notifyDataSetChanged();
            return false;
        } else {
            selectedItems.put(costTypeCode, items.get(position));
            notifyDataSetChanged();
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

}
