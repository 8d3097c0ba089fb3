/*
 * Lists file-sort entries, giving every row's holder the same sort index and callback. The
 * callback reaches a holder only when the holder is created, and the index only when a row is
 * bound. So setCallback must run before the first layout, and setSelectedIndex before the refresh
 * that should show it.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FileSortBean;

import java.util.ArrayList;
import java.util.List;

import app.approval2.PicSortViewHolder;
import app.invoice.ItemBinder;

public class FileSortInnerAdapter extends RecyclerView.Adapter<PicSortViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; setFiles may pass null, which getItemCount reads
     * as zero rows.
     */
    private List<FileSortBean> files = new ArrayList<>();
    private final LayoutInflater inflater;
    private ItemBinder callback;
    private int selectedIndex = 0;

    public FileSortInnerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PicSortViewHolder holder, int position) {
        holder.setSortType(selectedIndex);
        holder.bind(files.get(position));
    }

    @Override
    public PicSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.file_sort_inner_layout, parent, false);
        PicSortViewHolder holder = new PicSortViewHolder(view);
        holder.setPicCallback(callback);
        return holder;
    }

    public void setFiles(List<FileSortBean> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(PicSortViewHolder holder, int position, List<Object> payloads) {
        // Defers to the RecyclerView default, which ignores payloads and calls the two-argument
        // bind, so a partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setCallback(ItemBinder callback) {
        this.callback = callback;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
