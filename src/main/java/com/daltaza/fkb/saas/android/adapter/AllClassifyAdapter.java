/*
 * RecyclerView adapter for SListBean rows, each inflated from all_classify_item and bound together
 * with one shared selectedIndex. setData replaces the rows and the selection together and
 * refreshes the whole list. A null list is ignored, which keeps the old rows and the old
 * selection, while an empty list clears them.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AllClassifyBean;

import java.util.ArrayList;
import java.util.List;

import classify.AllClassifyViewHolder;

public class AllClassifyAdapter extends RecyclerView.Adapter<AllClassifyViewHolder> {
    private final List<AllClassifyBean.DataBean.SListBean> items = new ArrayList<>();
    final LayoutInflater inflater;

    /**
     * The same value is passed to every row's bind, so changing it takes a setData call, which
     * also redraws all rows.
     */
    int selectedIndex;

    public AllClassifyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AllClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.all_classify_item, parent, false);
        return new AllClassifyViewHolder(inflate);
    }

    public void setData(List<AllClassifyBean.DataBean.SListBean> list, int selectedIndex) {
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AllClassifyViewHolder holder, int position) {
        // The holder receives the whole selectedIndex rather than a per-row flag, so it has to
        // compare it itself.
        holder.bind(items.get(position), selectedIndex);
    }

}
