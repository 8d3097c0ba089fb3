/*
 * Shows single-choice entries in select_single_item rows. Each holder is built with the current
 * itemStyle and listener, and it is bound with its entry plus selectedPosition, which starts as
 * NO_POSITION. setItems copies the caller's list into the adapter's own list before rebinding.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SelectSingleBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

import app.viewholder.SelectSingleViewHolder;

public class SelectSingleAdapter extends RecyclerView.Adapter<SelectSingleViewHolder> {
    private final List<SelectSingleBean.DataBean> items = new ArrayList<>();
    final LayoutInflater inflater;
    ItemBinder listener;
    int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Read only in onCreateViewHolder, so setItemStyle must come before rows are first laid out;
     * holders already created keep their style.
     */
    int itemStyle;

    public SelectSingleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears first, so null leaves the list empty.
     */
    public void setItems(List<SelectSingleBean.DataBean> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public SelectSingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_single_item,parent,false);
        SelectSingleViewHolder holder = new SelectSingleViewHolder(view,itemStyle);
        // The listener is also captured here, so later setListener calls reach only new holders.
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

    public SelectSingleBean.DataBean getItemAt(int position) {
        // No range check; position must lie in 0 to getItemCount() - 1.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(SelectSingleViewHolder holder, int position) {
        // Every row receives the same selectedPosition to compare with its own.
        holder.bind(items.get(position),selectedPosition);
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }
}
