/*
 * Shows a list of MuiltItemBean rows, each bound by a MuiltItemViewHolder, with the layout for new
 * holders chosen by the useDefaultLayout flag. setItems copies the given elements into the
 * adapter's own list and refreshes every row.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;

import java.util.ArrayList;
import java.util.List;

import app.viewholder2.MuiltItemViewHolder;

/**
 * Declared with the raw adapter type, so the bind step must cast the holder; the cast holds
 * because onCreateViewHolder only builds MuiltItemViewHolder.
 */
public class MoreItemViewAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List<MuiltItemBean> items = new ArrayList<>();
    private boolean useDefaultLayout = true;

    public MoreItemViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = useDefaultLayout ? inflater.inflate(R.layout.collection_item_layout, parent, false) :
                inflater.inflate(R.layout.ash_collection_item_layout, parent, false);
        return new MuiltItemViewHolder(view);
    }

    public void setItems(List<MuiltItemBean> items) {
        this.items.clear();
        // A null argument throws here, after the old rows have already been cleared.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MuiltItemBean item = items.get(position);
        ((MuiltItemViewHolder) holder).bind(item);
    }
}
