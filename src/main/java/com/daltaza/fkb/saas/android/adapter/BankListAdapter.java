/*
 * RecyclerView adapter for bank card rows built from BankListBean.DataBean. setData replaces the
 * rows and clearItems empties them, and both redraw the whole list. Each BankCardHolder gets
 * selectCallback when it is created, so the callback has to be set before rows are laid out for it
 * to reach them.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BankListBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.BankCardHolder;

public class BankListAdapter extends RecyclerView.Adapter<BankCardHolder> {
    private ItemBinder selectCallback;
    private final LayoutInflater inflater;
    private final List<BankListBean.DataBean> items = new ArrayList<>();

    public BankListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list must not be null, because ArrayList.addAll throws NullPointerException for null.
     * The entries are copied into the adapter's own list.
     */
    public void setData(List<BankListBean.DataBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BankCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_list_item, parent, false);
        BankCardHolder holder = new BankCardHolder(view);
        // The callback is captured per holder at creation; changing it later does not update
        // holders that already exist.
        holder.setOnItemClickListener(selectCallback);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectCallback(ItemBinder selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
