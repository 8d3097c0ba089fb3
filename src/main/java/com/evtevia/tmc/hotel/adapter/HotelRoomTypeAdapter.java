/*
 * Shows star or room-type options as text chips. Each item's name goes into one TextView, and that
 * view's selected state mirrors the bean so the layout's state selectors draw the chosen look.
 */
package com.evtevia.tmc.hotel.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.android.sgcc.hotel.bean.HotelStarBean;

import java.util.List;

import app.util.LogUtils2;

public class HotelRoomTypeAdapter extends BaseQuickAdapter<HotelStarBean, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain the
     * item_private_hotel_star_rating_name_view id.
     */
    public HotelRoomTypeAdapter(int layoutResId, @Nullable List<HotelStarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelStarBean item) {
        // Every bind is logged with an empty tag and the item's string form.
        LogUtils2.logInfoWithTag("", "item = " + item);
        TextView view = (TextView) helper.getView(R.id.item_private_hotel_star_rating_name_view);
        view.setText(item.getName());
        view.setSelected(item.isSelected());
    }
}
