/*
 * Shows a list of strings as menu rows. setItems replaces the contents and redraws everything. A
 * tap on a row reports its position to the click listener, if one is set.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;

import app.reimbursement.MenuItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class RTSListMenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    private final LayoutInflater inflater;
    private OnItemClickListener clickListener;
    /**
     * The adapter's own list. setItems copies the elements into it, so later changes to the
     * caller's list do not show.
     */
    private List<String> items = new ArrayList<>();

    public RTSListMenuAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

    }

    public void setItems(List<String> items) {
        // Clearing first makes this a replacement rather than an append. A null argument throws
        // after the old items are already gone.
        clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(inflater.inflate(R.layout.rts_item_list_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        holder.bind(position, items.get(position));

        // The position is captured at bind time and sent to whichever listener is set when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sends no change notification. Callers other than setItems must notify the adapter
     * themselves.
     */
    public void clear() {
        items.clear();
    }
}
