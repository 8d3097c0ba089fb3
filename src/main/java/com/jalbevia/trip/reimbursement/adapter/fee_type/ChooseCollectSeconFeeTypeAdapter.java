/*
 * Holds second-level fee groups for a RecyclerView and leaves each row's view creation and binding
 * to ChooseCollectSecondFeeTypeHolder. The single collect click listener stored here is pushed
 * into each holder as it is bound. getItems exposes the live backing list to callers.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import holder.ChooseCollectSecondFeeTypeHolder;

import listener.CollectItemClickListener;

public class ChooseCollectSeconFeeTypeAdapter extends RecyclerView.Adapter<ChooseCollectSecondFeeTypeHolder> {

    private List<SecondFeeTypeBean.DataBean.ListBeanX> items = new ArrayList<>();
    private final LayoutInflater inflater;
    CollectItemClickListener listener;


    public ChooseCollectSeconFeeTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public ChooseCollectSecondFeeTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChooseCollectSecondFeeTypeHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(ChooseCollectSecondFeeTypeHolder holder, int position) {
        holder.bind(items.get(position));
        // Set on each bind because holders are recycled across positions; a listener changed later
        // reaches a row only when that row is bound again.
        holder.setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<SecondFeeTypeBean.DataBean.ListBeanX> items) {
        this.items.clear();
        // A null list empties the adapter and refreshes; an empty list takes the normal path and
        // gives the same result.
        if (null==items){
            this.notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(CollectItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the internal list itself, so changes made through it do not trigger
     * notifyDataSetChanged.
     */
    public List<SecondFeeTypeBean.DataBean.ListBeanX> getItems() {
        return items;
    }
}
