/*
 * RecyclerView adapter for popup-window option rows built from PopWindowItemBean. addItems appends
 * to the existing rows instead of replacing them, and it ignores null or empty input. Each holder
 * is given selectCallback when it is created, so setSelectCallback has to be called before the
 * list first lays out its rows; holders made earlier keep whatever callback, possibly null, was
 * set at the time.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.PopWindowItemHolder;

public class ApplyTypeAdapter extends RecyclerView.Adapter<PopWindowItemHolder> {
    private final List<PopWindowItemBean> items = new ArrayList<>();
    private ItemBinder selectCallback;
    final LayoutInflater inflater;

    public ApplyTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PopWindowItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.apply_type_item, parent, false);
        PopWindowItemHolder popWindowItemHolder = new PopWindowItemHolder(inflate);
        // The callback is captured once per holder here, not on each bind.
        popWindowItemHolder.setOnItemClickListener(selectCallback);
        return popWindowItemHolder;
    }

    public void addItems(List<PopWindowItemBean> list) {
        if (list != null && !list.isEmpty()) {
            // Appends to the current rows, so calling this twice with the same list shows every
            // entry twice.
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
     */
    public PopWindowItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull PopWindowItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setSelectCallback(ItemBinder selectCallback) {
        this.selectCallback = selectCallback;
    }
}
