/*
 * Keeps a list of apply records for a RecyclerView and offers calls to replace, append, clear,
 * remove and read entries; each change redraws all rows. The ItemBinder is handed straight to each
 * holder when the holder is created, so clicks never pass through the adapter.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiApplyListBean;

import java.util.ArrayList;
import java.util.List;

import app.didi.holder.ApplyRecordViewHolder;
import app.invoice.ItemBinder;

public class DidiApplyListItemAdapter extends RecyclerView.Adapter<ApplyRecordViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The adapter owns this list; callers' lists are copied into it.
     */
    private final List<DidiApplyListBean.DataBean.ResultBean> results = new ArrayList<>();
    private ItemBinder itemClickListener;


    public DidiApplyListItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setResults(List<DidiApplyListBean.DataBean.ResultBean> results) {
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    public void addResults(List<DidiApplyListBean.DataBean.ResultBean> results) {
        // Adds after the existing entries without clearing them.
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    public void clearResults() {
        this.results.clear();
        notifyDataSetChanged();
    }

    public void removeResult(int position) {
        // position must be within 0 to size minus 1, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        this.results.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public ApplyRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.didi_apply_item_layout, parent, false);
        ApplyRecordViewHolder holder = new ApplyRecordViewHolder(itemView);
        // The listener is read when the holder is built, so setOnItemClickListener must be called
        // before rows are created. Holders made earlier keep the listener they had.
        holder.setListener(itemClickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DidiApplyListBean.DataBean.ResultBean getResult(int position) {
        // Takes the same index range as removeResult.
        return this.results.get(position);
    }

    @Override
    public void onBindViewHolder(ApplyRecordViewHolder holder, int position) {
        holder.bind(results.get(position));
    }
}
