/*
 * Lists arrival-time strings and marks as selected the one that equals the time given to the
 * constructor, which leaves the highlight to the row's state styling. No method changes that time,
 * so the selection stays fixed for the adapter's lifetime.
 */
package com.evtevia.tmc.hotel.adapter.multilevel;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

import java.util.List;

public class HotelArrivalTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selectedTime;
    private Context context;

    public HotelArrivalTimeAdapter(List<String> data, Context context, String selectedTime) {
        super(R.layout.hotel_private_item_select_hotel_arrive_time, data);
        this.context = context;
        this.selectedTime = selectedTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView helpView = helper.getView(R.id.tv_arrive_time);
        //判断是否被选中
        if (item.equals(selectedTime)) {
            helpView.setSelected(true);
        } else {
            helpView.setSelected(false);
        }
        helpView.setText(item);
    }
}
