/*
 * Shows closure list entries in unlock-time rows, each inflated from its own layout and bound by
 * UnlockTimeViewHolder. setData replaces the contents and appendData adds further entries after
 * the existing ones. Both copy the given entries into the adapter's list and repaint the whole
 * list.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;

import java.util.ArrayList;
import java.util.List;

import app.authorization.ui.UnlockTimeViewHolder;

public class ClosureUnclockListAdapter extends RecyclerView.Adapter<UnlockTimeViewHolder> {
    /**
     * The adapter owns this list, so later changes to a list passed in do not alter the rows.
     */
    private List<ClosureListBean.DataBean.ListBean> items = new ArrayList<>();

    private final LayoutInflater inflater;

    public ClosureUnclockListAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void appendData(List<ClosureListBean.DataBean.ListBean> list){
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<ClosureListBean.DataBean.ListBean> list){
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public UnlockTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_unlocked_layout, parent, false);
        return new UnlockTimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(UnlockTimeViewHolder holder, int position) {
        // Valid positions run from 0 to items.size()-1, matching getItemCount.
        holder.bind(items.get(position));
    }
}
