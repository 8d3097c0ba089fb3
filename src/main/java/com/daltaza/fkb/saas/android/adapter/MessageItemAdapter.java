/*
 * Keeps message beans in one internal list that the setters replace, extend, shrink or mark read,
 * each time refreshing the whole list. Holders get the ItemBinder at creation and are bound to the
 * bean at their position. getData and getMessage expose the same beans, so edits to them show on
 * the next bind.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MessageListBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import message.MessageItemHolder;

public class MessageItemAdapter extends RecyclerView.Adapter<MessageItemHolder> {

    private final LayoutInflater inflater;
    private final List<MessageListBean.DataBean.PageVoBean.MessageBean> messages = new ArrayList<>();
    private ItemBinder listener;

    public MessageItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void replaceMessages(List<MessageListBean.DataBean.PageVoBean.MessageBean> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageListBean.DataBean.PageVoBean.MessageBean> list) {
        // Appends after the existing messages, whereas replaceMessages drops them first.
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void clearMessages(){
        messages.clear();
        notifyDataSetChanged();
    }

    public void removeMessage(int index){
        // index must be a valid position; the remaining rows shift up by one.
        messages.remove(index);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_order, parent, false);
        MessageItemHolder holder = new MessageItemHolder(view);
        // The listener is read only here, so setListener must come before rows are created.
        holder.setListener(listener);
        return holder;
    }

    public void markAllRead(){
        for (MessageListBean.DataBean.PageVoBean.MessageBean bean : messages) {
            // Sets readStatus to 1 on every loaded message, then redraws so each row rebinds with
            // the new state.
            bean.setReadStatus(1);
        }
        notifyDataSetChanged();
    }

    public List<MessageListBean.DataBean.PageVoBean.MessageBean> getData(){
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public MessageListBean.DataBean.PageVoBean.MessageBean getMessage(int index) {
        return messages.get(index);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageItemHolder holder, int position) {
        holder.bind(messages.get(position));
    }
}
