/*
 * Shows plain tip strings, one per row, with a footer view shown only under the last one. Binding
 * happens in the payload-aware onBindViewHolder override after the base binding, so convert has
 * nothing to do.
 */
package com.jalbevia.trip.train.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;

import java.util.List;

public class TrainTravelTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TrainTravelTipsAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call runs first, so the text and footer set here are applied last.
        super.onBindViewHolder(holder, position, payloads);
        holder.setText(R.id.tvTips, getItem(position));
        //  最后一条
        if (position == getData().size() - 1) {
            holder.setVisible(R.id.viewFooter, true);
        } else {
            holder.setGone(R.id.viewFooter, false);
        }
    }
}
