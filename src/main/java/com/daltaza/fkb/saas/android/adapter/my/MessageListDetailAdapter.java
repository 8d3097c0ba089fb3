/*
 * Presents message detail entries. setData copies the given entries into the adapter's own list
 * and repaints everything. Each MessageDetailViewHolder receives the click callback when it is
 * created, so setCallback must run before rows appear for them to report clicks.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MessageDetailBean;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.authorization.ui.MessageDetailViewHolder;

public class MessageListDetailAdapter extends RecyclerView.Adapter<MessageDetailViewHolder> {

    /**
     * Adapter-owned copy of the entries; a null list passed to setData throws from addAll after
     * the old entries have been cleared.
     */
    private List<MessageDetailBean.DataBean.ListBean> items = new ArrayList<>();
    private OnItemClickListener callback;

    final LayoutInflater inflater;

    public MessageListDetailAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<MessageDetailBean.DataBean.ListBean> list){
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setCallback(OnItemClickListener callback){
        this.callback = callback;
    }

    @Override
    public MessageDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_detail_item, parent, false);
        MessageDetailViewHolder holder = new MessageDetailViewHolder(view);
        // Hands over the callback current at creation, possibly null; holders already created keep
        // whatever callback they received.
        holder.setCallback(callback);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MessageDetailViewHolder holder, int position) {
         // The position stays within items, because getItemCount returns its size.
         MessageDetailBean.DataBean.ListBean listBean = items.get(position);
        holder.bind(listBean);
    }
}
