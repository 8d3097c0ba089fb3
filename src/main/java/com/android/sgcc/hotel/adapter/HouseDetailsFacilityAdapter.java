/*
 * Fills a room's facility list with one row per facility, putting the bean's name and value into
 * two text views.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** **************************************************************************
 *
 * 酒店房间详情的适配器
 *
 ****************************************************************************
 */
public class HouseDetailsFacilityAdapter extends BaseQuickAdapter<HotelRoomDetailsBean.FacilityListBeanX, BaseViewHolder> {

    /**
     * The row layout is fixed here, so callers supply only the facility list.
     */
    public HouseDetailsFacilityAdapter(List<HotelRoomDetailsBean.FacilityListBeanX> data) {
        super(R.layout.item_house_details_facility,data);
    }

    /** A facility's name and value, as given. */
    @Override
    protected void convert(BaseViewHolder helper, HotelRoomDetailsBean.FacilityListBeanX item) {
        helper.setText(R.id.tv_info_name, item.name);
        helper.setText(R.id.tv_info_value, item.value);
    }
}
