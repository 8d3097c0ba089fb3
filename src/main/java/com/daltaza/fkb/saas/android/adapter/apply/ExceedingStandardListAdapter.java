/*
 * Shows a list of over-standard entries, one row per ListBean, each inflated from a single layout
 * and filled by the holder's bind method. Callers replace or extend the adapter's own list through
 * the two setters, and each setter triggers a full refresh.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardListBean;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.ExceedingStandardHolder;

public class ExceedingStandardListAdapter extends RecyclerView.Adapter<ExceedingStandardHolder> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; the setters copy the caller's elements in rather than keeping the
     * caller's list.
     */
    private List<ExceedingStandardListBean.ResultBean.ListBean> items = new ArrayList<>();

    public ExceedingStandardListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ExceedingStandardListBean.ResultBean.ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so a second page of 10 after the first 10 gives 20 rows; a
     * null argument throws from addAll.
     */
    public void addItems(List<ExceedingStandardListBean.ResultBean.ListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ExceedingStandardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exceeding_standard_list_item_layout, parent, false);
        return new ExceedingStandardHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExceedingStandardHolder holder, int position) {
        ExceedingStandardListBean.ResultBean.ListBean item = items.get(position);
        holder.bind(item);
    }
}
