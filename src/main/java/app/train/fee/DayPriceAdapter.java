/*
 * Shows one row per daily price entry, each bound by a DateWeekViewHolder inflated from
 * item_house_price_layout. setDayPrices replaces the held entries and redraws every row.
 */
package app.train.fee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fee.ui.DateWeekViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import java.util.ArrayList;
import java.util.List;

public class DayPriceAdapter extends RecyclerView.Adapter<DateWeekViewHolder> {
    /**
     * The adapter keeps its own list, so later changes to the caller's list show up only after
     * another setDayPrices call.
     */
    private final List<TrainFeeConfirmBean.DataBean.DayPriceListBean> dayPrices = new ArrayList<>();

    @Override
    public DateWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_price_layout, parent, false);
        return new DateWeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateWeekViewHolder holder, int position) {
        holder.bind(dayPrices.get(position));
    }

    @Override
    public int getItemCount() {
        return dayPrices.size();
    }

    public void setDayPrices(List<TrainFeeConfirmBean.DataBean.DayPriceListBean> dayPriceList) {
        // Clearing before adding replaces the old entries instead of appending to them.
        dayPrices.clear();
        dayPrices.addAll(dayPriceList);
        notifyDataSetChanged();
    }
}
