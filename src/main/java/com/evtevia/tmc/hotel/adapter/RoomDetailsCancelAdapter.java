/*
 * Binds cancellation-policy entries into rows, putting each entry's name and value into tv_time
 * and tv_content. Both texts are tinted with one colour chosen from the entry's colour code. The
 * caller supplies a layout id, and that layout must contain both of those views.
 */
package com.evtevia.tmc.hotel.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.CancelPolicy;

import java.util.List;

public class RoomDetailsCancelAdapter extends BaseQuickAdapter<CancelPolicy.CancelPolicyItem, BaseViewHolder> {
    public RoomDetailsCancelAdapter(int layoutResId, List<CancelPolicy.CancelPolicyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancelPolicy.CancelPolicyItem item) {
        holder.setText(R.id.tv_time, item.name);
        holder.setText(R.id.tv_content, item.value);
        // A null or empty code takes color_ff4f4f, the same as the default branch, so only "1" and
        // "2" change the tint.
        if (TextUtils.isEmpty(item.colour)) {
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.color_ff4f4f));
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.color_ff4f4f));
        } else {
            // Codes are matched as exact strings: "1" gives color_333333 and "2" gives
            // color_16c9c5, while " 1" or "01" fall through to the default. Every branch sets both
            // views because recycled rows would otherwise keep an earlier colour.
            switch (item.colour){
                case "1":
                    holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.color_333333));
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.color_333333));
                    break;
                case "2":
                    holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.color_16c9c5));
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.color_16c9c5));
                    break;
                default:
                    holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.color_ff4f4f));
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.color_ff4f4f));
                    break;
            }
        }

    }
}
