/*
 * Lists arrival hours as "H:00" entries and highlights the one that matches the time passed to the
 * constructor.
 */
package com.android.sgcc.hotel.adapter.multilevel;

import com.android.sgcc.hotel.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelArrivalTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String selectedTime;

    public HotelArrivalTimeAdapter(List<String> data, String selectedTime) {
        super(R.layout.item_select_hotel_arrive_time, data);
        this.selectedTime = selectedTime;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String s) {
        // An hour such as "14" becomes "14:00". A row highlights only when selectedTime matches
        // that full string exactly, and a null selectedTime never matches.
        String name = s + ":00";
        viewHolder.setText(R.id.tv_arriva_time, name);
        viewHolder.getView(R.id.tv_arriva_time).setSelected(name.equals(selectedTime));
    }
}
