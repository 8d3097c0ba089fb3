/*
 * Shows a per-day price breakdown: each row pairs a date with its breakfast text, and a money line
 * built from a currency flag, the formatted day price, a multiplier sign and the room count. Call
 * setPrices before the list is laid out, because getItemCount reads the list directly. Call
 * setQuantity before binding, because every row shares the one count. Row taps go to an optional
 * position listener and are then reported to analytics click tracking.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelPriceBean;

import hotel.room.HotelRoomUtils;

import app.util2.HighlightTextBuilder;

import java.util.List;

public class PriceDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<HotelPriceBean> priceBeans;
    /**
     * Room count appended to every row's money text; it stays 0 until setQuantity is called.
     */
    private int roomNumber;
    private OnItemClickListener mItemClickListener;

    public PriceDetailsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PriceViewHolder priceViewHolder = (PriceViewHolder) holder;
        priceViewHolder.dateInfo.setText(HighlightTextBuilder.create()
                .append(priceBeans.get(position).roomDay)
                .append(context.getString(R.string.private_hotel_empty_one_blank))
                .append(priceBeans.get(position).breakfast)
                .toString());
        // For example, a price of 300 with roomNumber 2 gives the money flag, formatPriceText's
        // output for 300, the multiplier string, then 2.
        String text = HighlightTextBuilder.create()
                .append(context.getString(R.string.private_hotel_money_flag))
                .append(HotelRoomUtils.formatPriceText(priceBeans.get(position).price))
                .append(context.getString(R.string.private_hotel_x))
                .append(roomNumber)
                .toString();
        priceViewHolder.moneyInfo.setText(text);
        // Tracking runs whether or not a listener is present.
        priceViewHolder.itemLayout.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.hotel_private_item_confirm_hotel_money_details_list, parent, false);

        PriceViewHolder holder = new PriceViewHolder(view);

        // Storing the holder as the view's tag lets code that holds only the row view get back to
        // its holder.
        view.setTag(holder);

        return holder;
    }

    @Override
    public int getItemCount() {
        return priceBeans.size();
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateInfo;
        private final TextView moneyInfo;
        public LinearLayout itemLayout;

        PriceViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.ll_item);
            dateInfo = v.findViewById(R.id.tv_date_info);
            moneyInfo = v.findViewById(R.id.tv_money_info);
        }
    }

    public void setQuantity(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setPrices(List<HotelPriceBean> priceBeans) {
        this.priceBeans = priceBeans;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
