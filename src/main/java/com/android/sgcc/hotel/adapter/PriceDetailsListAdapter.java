/*
 * Shows a per-night price breakdown. Each row gives the day with its breakfast, plus the night's
 * formatted price followed by "x" and the adapter's selectedPosition. The owner creates the
 * adapter with a context, supplies the list through setPriceList, and sets the multiplier through
 * setSelectedPosition. The latter setter is the only one that refreshes the rows.
 */
package com.android.sgcc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelPriceBean;

import app.hotel.support.AmountFormatter;
import app.util2.HighlightTextBuilder;

import java.util.List;

public class PriceDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setPriceList is called. getItemCount treats null as an empty list.
     */
    private List<HotelPriceBean> priceList;

    private final Context context;

    /**
     * Defaults to 0 until setSelectedPosition is called. Every row uses this value as its
     * multiplier.
     */
    private int selectedPosition;


    /**
     * No notify call happens here, so rows redraw only after a later refresh, such as
     * setSelectedPosition.
     */
    public void setPriceList(List<HotelPriceBean> priceList) {
        this.priceList = priceList;
    }

    public PriceDetailsListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView itself adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_price_details_layout, parent, false);
        return new PriceViewHolder(view);
    }

    /** A night's day and breakfast, and its price times the rooms (the selected position holds the room count). */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but PriceViewHolder.
        PriceViewHolder priceHolder = (PriceViewHolder) holder;
        HotelPriceBean price = priceList.get(position);
        // The text is roomDay, a separator string from resources, then breakfast. A null breakfast
        // is replaced by "".
        priceHolder.dateInfoView.setText(HighlightTextBuilder.create().append(price.roomDay)
                .append(context.getString(R.string.hotel_empty_one_blank)).append(price.breakfast == null ? "" : price.breakfast).toString());
        // For example, with selectedPosition 2 the text is the currency-flag string, then
        // AmountFormatter's rendering of the price, then "x2".
        priceHolder.moneyInfoView.setText(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag))
                .append(AmountFormatter.format(price.price)).append("x").append(selectedPosition).toString());
    }

    @Override
    public int getItemCount() {
        return priceList == null ? 0 : priceList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, because the multiplier appears in every row's price
     * text.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * The holder caches the row's views once at creation, so binding does not repeat the
     * findViewById lookups.
     */
    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateInfoView;
        private final TextView moneyInfoView;

        public LinearLayout layoutItem;

        PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.ll_item);
            dateInfoView = itemView.findViewById(R.id.tv_date_info);
            moneyInfoView = itemView.findViewById(R.id.tv_money_info);
        }
    }
}
