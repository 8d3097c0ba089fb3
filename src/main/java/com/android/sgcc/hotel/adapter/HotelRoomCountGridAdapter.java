/*
 * Shows room-count choices as a grid of text cells. The selected cell gets the primary colour and
 * a themed border, and the others are drawn black with a grey border. Selection is read from each
 * bean's selected flag.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelRoomCountGridAdapter extends BaseQuickAdapter<HotelRoomCountBean, BaseViewHolder> {

    public HotelRoomCountGridAdapter(List<HotelRoomCountBean> data) {
        super(R.layout.item_hotel_room_count_grid_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomCountBean item) {
        helper.setText(R.id.text_view, item.getCount());
        // Both branches set colour and background, so a recycled cell never keeps the other
        // state's look.
        if (item.isSelected()) {
            helper.setTextColor(R.id.text_view, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundRes(R.id.text_view, R.drawable.shape_stroke_theme_4dp_radius_no_solid);
        } else {
            helper.setTextColor(R.id.text_view, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.text_view, R.drawable.shape_stroke_gray_4dp_radius_no_solid);
        }
    }
}
