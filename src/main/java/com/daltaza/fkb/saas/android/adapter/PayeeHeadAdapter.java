/*
 * Shows payee entries in a RecyclerView with one row layout. Each row gets a PayeeViewHolder that
 * receives the click callback when it is created.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import app.reimburse.adapter.PayeeViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;

import java.util.List;

/**
 * 收款方列表
 */
public class PayeeHeadAdapter extends RecyclerView.Adapter<PayeeViewHolder> {

    final LayoutInflater inflater;
    /**
     * Has no setter and no default here, and getItemCount reads it directly, so it must be
     * assigned before the list is laid out.
     */
    List<PayeeListBean.DataBean.ListBean> items;
    ItemBinder listener;

    public PayeeHeadAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    /**
     * 渲染列表项item布局
     */
    @Override
    public PayeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.city_history_item, parent, false);
        PayeeViewHolder holder = new PayeeViewHolder(view);
        // The listener is read at creation time, so it has to be set before rows are inflated.
        holder.setItemClickListener(listener);
        return holder;
    }

    /**
     * 获取列表长度
     */
    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * 渲染列表项item内容
     */
    @Override
    public void onBindViewHolder(PayeeViewHolder viewHolder, int pos) {

        viewHolder.bind(items.get(pos));
    }
}
