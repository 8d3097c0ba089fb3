/*
 * Shows ListBean fee entries in a RecyclerView, with SecondFeeTypeItemHolder building and binding
 * each row; no click listener is kept here.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import holder.SecondFeeTypeItemHolder;

public class SecondFeeTypeItemAdapter extends RecyclerView.Adapter<SecondFeeTypeItemHolder> {

    private List<ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public SecondFeeTypeItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SecondFeeTypeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SecondFeeTypeItemHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(SecondFeeTypeItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all rows with the given list, which must not be null because it goes straight to
     * addAll after the clear; an empty list just shows no rows.
     */
    public void setData(List<ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
}
