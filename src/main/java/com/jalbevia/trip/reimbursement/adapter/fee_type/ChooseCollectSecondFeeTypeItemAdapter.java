/*
 * Shows collectable fee entries in a RecyclerView, with ChooseCollectSecondFeeTypeItemHolder
 * creating and binding each row. On each bind the holder receives both the item and the current
 * collect click listener, so taps go from the holder to whichever listener was last set here.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import holder.ChooseCollectSecondFeeTypeItemHolder;

import listener.CollectItemClickListener;

public class ChooseCollectSecondFeeTypeItemAdapter extends RecyclerView.Adapter<ChooseCollectSecondFeeTypeItemHolder> {

    private List<ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    CollectItemClickListener listener;

    public ChooseCollectSecondFeeTypeItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ChooseCollectSecondFeeTypeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChooseCollectSecondFeeTypeItemHolder.create(parent, inflater);
    }

    @Override
    public void onBindViewHolder(ChooseCollectSecondFeeTypeItemHolder holder, int position) {
        holder.bind(items.get(position));
        // Reassigned on every bind, since a recycled holder may come from another position.
        holder.setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is cleared and then passed to addAll, so the argument must not be null; an empty
     * list simply shows no rows.
     */
    public void setData(List<ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(CollectItemClickListener listener) {
        this.listener = listener;
    }
}
