/*
 * Adapts a list of MainEntity head items into rows inflated from item_asset_number_head, each
 * showing the entity's code next to a delete icon. setData replaces the list and the delete
 * listener together and redraws every row. Each bind then passes that shared listener to the row
 * holder, so a delete click reaches the owner with the item and its position.
 */
package com.jalbevia.trip.reimbursement.adapter.asset_number.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

class AssetNumberHeadAdapter extends RecyclerView.Adapter<AssetNumberHeadItemHolder> {
    private final LayoutInflater inflater;
    List<MainEntity> items;
    AssetNumberHeadItemHolder.AssetNumberHeadDeleteListener listener;

    public AssetNumberHeadAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AssetNumberHeadItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssetNumberHeadItemHolder(inflater.inflate(R.layout.item_asset_number_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AssetNumberHeadItemHolder holder, int position) {
        // Skips binding when the list is null or shorter than position, which leaves the holder
        // with whatever it showed before.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position), position);
            holder.setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setData(List<MainEntity> headItems, AssetNumberHeadItemHolder.AssetNumberHeadDeleteListener listener) {
        this.items = headItems;
        this.listener = listener;
        notifyDataSetChanged();
    }
}
