/*
 * Lists business documents in a RecyclerView, one business_item_layout row per bean, each bound by
 * BusinessListViewHolder. replaceItems, addItems and clearItems change the held list and redraw
 * every row, and the position getters let callers read a row's audit state and order number.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import java.util.ArrayList;
import java.util.List;

import detail.holder.BusinessListViewHolder;

public class BusinessListAdapter extends RecyclerView.Adapter<BusinessListViewHolder> {

    private final LayoutInflater inflater;
    private final List<BusinessListBean.DataBean.ListBean> items = new ArrayList<>();

    public BusinessListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void replaceItems(List<BusinessListBean.DataBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows instead of replacing them; the whole list is still redrawn.
     */
    public void addItems(List<BusinessListBean.DataBean.ListBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string only when the list is empty; on a non-empty list the position must
     * be in range or get throws.
     */
    public String getAuditStateAt(int position) {
        if (items.size() == 0) {
            return "";
        } else {
            return items.get(position).getAuditState();
        }
    }

    public String getXmlOrderNoAt(int position) {
        if (items.size() == 0) {
            return "";
        } else {
            return items.get(position).getXmlOrderNo();
        }
    }

    @Override
    public BusinessListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.business_item_layout, parent, false);
        return new BusinessListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BusinessListViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }
}
