/*
 * Feeds QuickBean entries into a grid with one grid_item_layout cell per entry. addItems appends
 * and clearItems empties, and both then rebind every cell. The click callback from setListener is
 * handed to each holder when it is created.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.QuickBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ItemClickCallback;

import app.viewholder.QuickViewHolder;

public class SelectGridAdapter extends RecyclerView.Adapter<QuickViewHolder> {
    private final LayoutInflater inflater;
    private final List<QuickBean> items = new ArrayList<>();

    private ItemClickCallback listener;

    public SelectGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without removing existing entries; call clearItems first to replace them.
     */
    public void addItems(List<QuickBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item_layout, parent, false);
        QuickViewHolder holder = new QuickViewHolder(view);
        // Captured at creation: holders made before setListener keep the earlier callback, so set
        // it first.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position) {
        // Position is always below getItemCount, so the lookup stays in range.
        holder.bind(items.get(position));
    }
}
