/*
 * Multi-select list of ActType entries whose selection is kept in a map keyed by code. Holders get
 * the click listener when created and are bound with whether their code is selected; callers
 * change the selection through toggleItem or selectAllSelectable and read it with
 * getSelectedItems.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ActType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import reimburse.supplement.head.SelectPersonViewHolder;

import toast.ToastUtils2;

import app.invoice.ItemBinder;

public class SelectPersonMore extends RecyclerView.Adapter<SelectPersonViewHolder> {
    private final LayoutInflater inflater;
    private final List<ActType> items = new ArrayList<>();
    /**
     * TreeMap keyed by code, so selection is tracked by code rather than by object, and
     * getSelectedItems returns items ordered by code.
     */
    private final Map<Long, ActType> selected = new TreeMap<>();
    private ItemBinder listener;

    public SelectPersonMore(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without clearing, so repeated calls grow the list.
     */
    public void addItems(List<ActType> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<ActType> getSelectedItems() {
        Collection<ActType> values = selected.values();
        // Returns a new list, so changing it does not change the selection.
        return new ArrayList<>(values);
    }

    @Override
    public SelectPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_reimburse_item, parent, false);
        SelectPersonViewHolder personViewHolder = new SelectPersonViewHolder(view);
        // The listener is read at creation, so setListener has to be called before the first
        // layout.
        personViewHolder.setListener(listener);
        return personViewHolder;
    }

    @Override
    public void onBindViewHolder(SelectPersonViewHolder holder, int position) {
        ActType item = items.get(position);
        holder.bind(item, selected.containsKey(item.getCode()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void toggleItem(int position) {
        ActType item = items.get(position);
        if (selected.containsKey(item.getCode())) {
            // The last selected item cannot be deselected: a toast is shown and the selection
            // stays. Example: with one code selected, tapping it again leaves it selected.
            if (selected.size() == 1) {
                ToastUtils2.show(R.string.reimbursement_cannot_be_empty);
                return;
            }
            selected.remove(item.getCode());
        } else {
            selected.put(item.getCode(), item);
        }
        notifyDataSetChanged();

    }

    /**
     * Selects from the list passed in, not from the shown items; entries that cannot be selected
     * are skipped and already selected codes are just overwritten.
     */
    public void selectAllSelectable(List<ActType> items) {
        for (ActType item : items) {
            if (item.isCanSelect()) {
                selected.put(item.getCode(), item);
            }
        }
        notifyDataSetChanged();

    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
