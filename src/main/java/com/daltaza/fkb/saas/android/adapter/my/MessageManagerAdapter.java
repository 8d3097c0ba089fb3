/*
 * Shows message-setting rows, each of which reports through a SwitchCallback, with
 * MessageManagerViewHolder binding every entry. setData replaces the entries and repaints. The
 * callback is attached only when it is non-null at holder creation, so it has to be registered
 * before the list lays out rows.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MsgManagerBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.SwitchCallback;
import app.authorization.ui.MessageManagerViewHolder;

public class MessageManagerAdapter extends RecyclerView.Adapter<MessageManagerViewHolder> {

    /**
     * Final and owned by the adapter; setData clears it and copies the new entries in rather than
     * keeping the caller's list.
     */
    private final List<MsgManagerBean.MsgBean> items = new ArrayList<>();

    private final LayoutInflater inflater;

    private SwitchCallback listener;

    public MessageManagerAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<MsgManagerBean.MsgBean> list){
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MessageManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_manager_item, parent, false);
        MessageManagerViewHolder holder = new MessageManagerViewHolder(view);
        // Holders created while no listener is set get none, and binding never supplies one later.
        if (listener != null){
            holder.setListener(listener);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(SwitchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MessageManagerViewHolder holder, int position) {
        // Valid positions run from 0 to items.size()-1, as reported by getItemCount.
        MsgManagerBean.MsgBean msgBean = items.get(position);
        holder.bind(msgBean);
    }
}
