/*
 * Binds child manager results to rows inflated from one layout, via ChildManagerViewHolder.
 * setData replaces the entries and clearData empties them, and each is followed by a full repaint.
 * The ItemBinder handler is handed to each holder at creation, so it must be set before rows exist
 * in order to reach them.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.authorization.ui.ChildManagerViewHolder;

public class SetChildManagerListAdapter extends RecyclerView.Adapter<ChildManagerViewHolder> {

    /**
     * Adapter-owned list: setData copies the caller's entries in, and a null list passed to it
     * throws from addAll after the old entries are cleared.
     */
    private final List<ChildManagerBean.DataBean.Results> items = new ArrayList<>();

    private final LayoutInflater inflater;

    private ItemBinder listener;

    public SetChildManagerListAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<ChildManagerBean.DataBean.Results> list){
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public ChildManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.childmanager_list_item, parent, false);
        ChildManagerViewHolder holder = new ChildManagerViewHolder(view);
        // Passes the listener current at creation, possibly null; later setListener calls do not
        // reach holders that already exist.
        holder.setListener(listener);
        if (listener != null){
            holder.setListener(listener);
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

    @Override
    public void onBindViewHolder(ChildManagerViewHolder holder, int position) {
        ChildManagerBean.DataBean.Results childBean = items.get(position);
        // The position stays within items, because getItemCount returns its size.
        holder.bind(childBean);
    }
}
