/*
 * Displays first-level fee type entries in a RecyclerView, inflating one row layout per entry and
 * passing each entry, along with one shared selected index, to the holder's bind method. Callers
 * replace the whole list through setItems, which also sets that index before refreshing every row.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import detail.holder.FeeTypeViewHolder;

public class BusinessChooseFeeLargeCollectAdapter extends RecyclerView.Adapter<FeeTypeViewHolder> {
    private final LayoutInflater inflater;
    private final List<FirstFeeTypeBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * The same index goes to every row's bind, and only setItems changes it.
     */
    private int selectedPosition;

    public BusinessChooseFeeLargeCollectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public FeeTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.buisness_choose_fee_large_collect_item, parent, false);
        return new FeeTypeViewHolder(view);
    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list
     * show only after another setItems call.
     */
    public void setItems(List<FirstFeeTypeBean.DataBean.ListBean> items, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FeeTypeViewHolder holder, int position) {
        holder.bind(items.get(position), selectedPosition);
    }
}
