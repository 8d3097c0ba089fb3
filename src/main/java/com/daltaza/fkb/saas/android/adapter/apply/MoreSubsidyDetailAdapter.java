/*
 * Lists subsidy fee entries, each bound by a FeeViewHolder together with a shared detail tag.
 * Editability, the date range and the click callback are copied into a holder once, when it is
 * created, while the tag is read at every bind. So setEditable, setRange and setCallback affect
 * only holders created afterwards and belong before the first layout. setItems replaces both the
 * rows and the tag and refreshes all rows.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder2.FeeViewHolder;

public class MoreSubsidyDetailAdapter extends RecyclerView.Adapter<FeeViewHolder> {

    private final LayoutInflater inflater;
    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items = new ArrayList<>();
    private boolean editable;
    private long rangeStart;
    private long rangeEnd;
    private ItemBinder callback;
    private String detailTag;

    public MoreSubsidyDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items, String detailTag) {
        this.items.clear();
        this.items.addAll(items);
        this.detailTag = detailTag;
        notifyDataSetChanged();
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.more_subsidy_item, parent, false);
        FeeViewHolder holder = new FeeViewHolder(view);
        holder.setEditable(editable);
        holder.setDateRange(rangeStart, rangeEnd);
        holder.setItemClickListener(callback);
        return holder;
    }

    /**
     * Does not notify; rows already on screen keep the range their holder received at creation.
     */
    public void setRange(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCallback(ItemBinder callback) {
        this.callback = callback;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(FeeViewHolder holder, int position) {
        // The tag comes from the latest setItems call, so every row is bound with the same tag.
        holder.bindFee(items.get(position), detailTag);
    }
}
