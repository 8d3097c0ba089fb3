/*
 * Renders room-count choices as grid cells, each showing the bean's count and switching its
 * background and text color on the bean's selected flag. Selection lives only in the beans, so a
 * cell changes its look only after its bean is updated and the item is bound again.
 */
package com.evtevia.tmc.hotel.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelRoomCountBean;

import java.util.List;

/**
 * 房间数网格列表
 */
public class HotelRoomCountGridAdapter extends BaseQuickAdapter<HotelRoomCountBean, BaseViewHolder> {

    /**
     * The cell layout is fixed here; callers pass only the beans.
     */
    public HotelRoomCountGridAdapter(@Nullable List<HotelRoomCountBean> data) {
        super(R.layout.hotel_private_item_room_count_grid_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomCountBean item) {
        helper.setText(R.id.tv_room_count, item.getCount());
        // Selected cells get the stroked background with orange text, and all others get the gray
        // background with dark text. Both branches set both properties, so a recycled cell never
        // keeps the previous row's look.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv_room_count, R.drawable.hotel_private_shape_radius_4_sroke_deep_green);
            helper.setTextColor(R.id.tv_room_count, ContextCompat.getColor(mContext, R.color.color_ff7619));
        } else {
            helper.setBackgroundRes(R.id.tv_room_count, R.drawable.hotel_private_shape_radius_4_bg_gray);
            helper.setTextColor(R.id.tv_room_count, ContextCompat.getColor(mContext, R.color.color_313333));
        }
    }
}
