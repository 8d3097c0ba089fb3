/*
 * Lists approvers and tracks which ones are chosen, keyed by adapter position. selectItem records
 * a position and rebinds, and each holder is told whether its position is in the selection;
 * getSelectedItems returns a copy of the chosen beans. The selection map exists only after
 * setSelectionLimit or the first onCreateViewHolder call. setSelectionLimit replaces the map and
 * drops earlier choices.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ActorListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.invoice.ItemBinder;

import app.viewholder.ActorViewHolder;

public class SelectApproveAdapter extends RecyclerView.Adapter<ActorViewHolder> {
    private final LayoutInflater inflater;
    private final List<ActorListBean> items = new ArrayList<>();
    /**
     * Keys are positions, so selecting the same position twice keeps one entry.
     */
    private Map<Integer,ActorListBean> selectedItems;
    private ItemBinder listener;

    public SelectApproveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    public void addItems(List<ActorListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void selectItem(int i) {
        // Negative positions such as NO_POSITION are ignored; the map must already exist.
        if (i < 0) return;
        selectedItems.put(i,items.get(i));
        notifyDataSetChanged();
    }

    public List<ActorListBean> getSelectedItems() {
        Collection<ActorListBean> values = selectedItems.values();
        // Returns a new list whose order follows the map: insertion order under a limit,
        // unspecified for the default HashMap.
        return new ArrayList<>(values);
    }

    @Override
    public ActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_approve_enable_text_layout,
                parent, false);
        ActorViewHolder holder = new ActorViewHolder(view);
        // Created lazily only if setSelectionLimit has not already installed a bounded map.
        if (selectedItems == null) {
            selectedItems = new HashMap<>();
        }
        // The listener is captured at creation, so set it before holders are made.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ActorViewHolder holder, int position) {
        holder.bind(items.get(position),selectedItems.containsKey(position));
    }

    public void setSelectionLimit(int i) {
        // Insertion-ordered map that evicts its oldest entry once the size exceeds i. Example with
        // i = 2: selecting 0, 1, then 3 drops 0. Re-selecting a kept position does not move it to
        // the newest slot.
        selectedItems = new LinkedHashMap<Integer,ActorListBean>(){
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > i;
            }
        };
    }
}
