/*
 * Shows a list of address search results, with one SimpleAddressViewHolder per entry. setAddresses
 * replaces the adapter's own list, and the click listener is handed to each holder when it is
 * created.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

import app.didi.holder.SimpleAddressViewHolder;

/**
 * 搜索结果
 */
public class SearchAddressListAdapter extends RecyclerView.Adapter<SimpleAddressViewHolder> {
    /**
     * The adapter's own list. setAddresses copies entries into it rather than keeping the caller's
     * list.
     */
    private final List<DidiAddressBean> addresses = new ArrayList<>();
    final LayoutInflater inflater;
    /**
     * Passed to holders only in onCreateViewHolder, so holders created before a later
     * setClickListener call keep the earlier listener.
     */
    private ItemBinder clickListener;

    public SearchAddressListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears first and then adds, so the shown rows are exactly the new data. The whole list is
     * refreshed.
     */
    public void setAddresses(List<DidiAddressBean> data) {
        addresses.clear();
        addresses.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_search, parent, false);
        SimpleAddressViewHolder holder = new SimpleAddressViewHolder(view);
        holder.setListener(clickListener);
        return holder;
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleAddressViewHolder holder, int position) {
        // Each holder binds the address at the same position.
        holder.bind(addresses.get(position));
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }
}
