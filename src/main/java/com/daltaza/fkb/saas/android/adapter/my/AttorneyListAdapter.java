/*
 * Feeds a RecyclerView with authorization list entries, inflating every row from one layout and
 * binding it through AuthorizationViewHolder. setData replaces the backing list, addData appends a
 * page and clearData empties it, and each of them repaints the whole list. The click handler is
 * handed to a holder only when the holder is created, so setListener has to run before the list
 * first lays out rows.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AuthorizationBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.authorization.ui.AuthorizationViewHolder;

public class AttorneyListAdapter extends RecyclerView.Adapter<AuthorizationViewHolder> {

    /**
     * Adapter-owned list: setData and addData copy the caller's entries in, so later edits to the
     * caller's list show only after the next set or add call.
     */
    private final List<AuthorizationBean.DataBean.ListBean> items = new ArrayList<>();

    private final LayoutInflater inflater;

    private ItemBinder listener;

    public AttorneyListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<AuthorizationBean.DataBean.ListBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<AuthorizationBean.DataBean.ListBean> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public AuthorizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.attorney_list_item, parent, false);
        AuthorizationViewHolder holder = new AuthorizationViewHolder(view);
        // With no listener set, the holder gets none, and onBindViewHolder never applies one
        // later, so rows created before setListener stay without a click handler.
        if (listener != null) {
            holder.setItemClickListener(listener);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public AuthorizationBean.DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    public int getBeanId(int position){
        // Like getItem, this throws IndexOutOfBoundsException for a position outside 0 to
        // getItemCount()-1.
        return items.get(position).getId();
    }

    @Override
    public void onBindViewHolder(AuthorizationViewHolder holder, int position) {
        AuthorizationBean.DataBean.ListBean listBean = items.get(position);
        holder.bind(listBean);
    }
}
