/*
 * Shows a row of title chips in which an item's selected flag drives both the view's selected
 * state and its text color: white when selected and the color_333333 resource otherwise. The
 * context passed in is used only to resolve those colors.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.android.sgcc.hotel.bean.HotelDynamicBean;

import java.util.List;

public class HotelListInfoTitleAdapter extends BaseQuickAdapter<HotelDynamicBean, BaseViewHolder> {

    private Context context;

    public HotelListInfoTitleAdapter(List<HotelDynamicBean> data,Context context) {
        super(R.layout.hotel_private_item_list_info_title_content_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDynamicBean item) {
        int tvTitle = R.id.tv_hotel_list_title_item;
        helper.getView(tvTitle).setSelected(item.isSelected());
        helper.setTextColor(tvTitle,item.isSelected()? context.getResources().getColor(R.color.color_white):context.getResources().getColor(R.color.color_333333));
        helper.setText(tvTitle, item.getName());
    }
}
