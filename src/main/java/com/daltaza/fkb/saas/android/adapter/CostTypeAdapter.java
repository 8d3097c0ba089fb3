/*
 * Lists cost type entries in a RecyclerView. addItems appends each new batch rather than replacing
 * the list. Each holder gets the click listener when created and binds its own entry, and the
 * adapter keeps no selection state.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.CostTypeHolder;

public class CostTypeAdapter extends RecyclerView.Adapter<CostTypeHolder> {

    private final LayoutInflater inflater;
    private final List<CostTypeBean.DataBean.OrgdicListBean> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so it must be set before the first holders are created.
     */
    private ItemBinder cityClickListener;

    public CostTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    // 追加数据
    public void addItems(List<CostTypeBean.DataBean.OrgdicListBean> cities) {
        // Appends without clearing, so passing the same list twice shows each entry twice. A null
        // list throws NullPointerException.
        items.addAll(cities);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(CostTypeHolder holder, int position) {
        holder.bind(items.get(position));
        // This runs after bind, so any click listener on the whole row view is removed, even one
        // set during bind.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public CostTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cost_type_item, parent, false);
        CostTypeHolder holder = new CostTypeHolder(v);
        holder.setOnItemClickListener(cityClickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCityClickListener(ItemBinder cityClickListener) {
        this.cityClickListener = cityClickListener;
    }


}
