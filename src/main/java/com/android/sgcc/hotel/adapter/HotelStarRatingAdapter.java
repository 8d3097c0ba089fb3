package com.android.sgcc.hotel.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The star levels of the corporate hotel's level filter: one label per level, selected while the
 * level is chosen.
 */
public class HotelStarRatingAdapter extends BaseQuickAdapter<HotelStarBean, BaseViewHolder> {

    public HotelStarRatingAdapter(@Nullable List<HotelStarBean> data) {
        super(R.layout.item_pb_hotel_star_rating_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelStarBean item) {
        TextView nameView = helper.getView(R.id.item_pb_hotel_star_rating_name_view);
        nameView.setText(item.getName());
        nameView.setSelected(item.isSelected());
    }
}
