/*
 * Feeds a RecyclerView with business list entries. Each row inflates one item layout, and an
 * OrderItemHolder binds the entry to it. The adapter owns its list: setItems copies the entries
 * in, while removeItem and clearItems change that list. Every change ends with a full
 * notifyDataSetChanged, so the view redraws all rows.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.OrderItemHolder;

public class BusinessRelateDocAdapter extends RecyclerView.Adapter<OrderItemHolder> {
    /**
     * This is the adapter's own list. getItems returns it live, so changes made through that
     * reference reach the screen only after some later notify call.
     */
    private final List<BusinessListBean.DataBean.ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public BusinessRelateDocAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void removeItem(int pos) {
        // pos must be in 0..size-1, otherwise ArrayList throws IndexOutOfBoundsException.
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.dt_business_relate_item_layout, parent, false);
        return new OrderItemHolder(v);
    }

    public void setItems(List<BusinessListBean.DataBean.ListBean> items) {
        this.items.clear();
        // setItems copies, so later edits to the caller's list do not reach the adapter. A null
        // argument makes addAll throw NullPointerException.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<BusinessListBean.DataBean.ListBean> getItems(){
        return items;
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

}
