/*
 * Renders a mixed list of fee entries in which each item's header flag chooses between a collect
 * header row (FeeTypeCollectVH) and an ordinary fee row (SecondFeeTypeItemHolder). getItemViewType
 * drives onCreateViewHolder, and onBindViewHolder checks the holder type again before binding.
 * Only ordinary rows are clickable. Their taps reach the adapter's listener with the row position
 * and the holder's root view, and the caller can look up the tapped entry with getItem.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import holder.FeeTypeCollectVH;
import holder.SecondFeeTypeItemHolder;

import listener.OnItemClickListener;

public class FeeTypeCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public FeeTypeCollectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    // 0: collect header row, 1: normal fee type row
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeaderFlag() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets an ordinary fee row.
        if (viewType == 0) {
            return FeeTypeCollectVH.create(parent, inflater);
        }
        return SecondFeeTypeItemHolder.create(parent, inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are bound and return early, so they never get a click listener.
        if (holder instanceof FeeTypeCollectVH) {
            ((FeeTypeCollectVH) holder).bind(items.get(position));
            return;
        }

        if (holder instanceof SecondFeeTypeItemHolder) {
            final SecondFeeTypeItemHolder itemHolder = (SecondFeeTypeItemHolder) holder;
            itemHolder.bind(items.get(position));
            // The lambda reads listener at tap time, so a listener set after binding still
            // receives taps; when it is null, taps do nothing.
            itemHolder.setOnItemClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, itemHolder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<ListBean> items) {
        this.items.clear();
        // Clearing first means null or empty input leaves the adapter empty and still refreshes
        // the view.
        if (items == null || items.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ListBean getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
