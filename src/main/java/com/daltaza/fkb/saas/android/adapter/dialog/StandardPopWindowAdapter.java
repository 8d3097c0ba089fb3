/*
 * Lists StandardListBean entries, with one hotel_order_standard_item_layout row each, bound by
 * StandardViewHolder. setStandards swaps in the caller's list and redraws all rows.
 */
package com.daltaza.fkb.saas.android.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.StandardViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.StandardListBean;

import java.util.ArrayList;
import java.util.List;

public class StandardPopWindowAdapter extends RecyclerView.Adapter<StandardViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
    private List<StandardListBean> standards = new ArrayList<>();

    public StandardPopWindowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public StandardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.hotel_order_standard_item_layout, parent, false);
        return new StandardViewHolder(itemView);
    }

    public void setStandards(List<StandardListBean> standards) {
        // Replaces the whole list; nothing is merged with the earlier entries.
        this.standards = standards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return standards.size();
    }

    @Override
    public void onBindViewHolder(StandardViewHolder holder, int position) {
        holder.bind(standards.get(position));
    }

}
