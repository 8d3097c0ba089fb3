/*
 * Fills the basic-information rows of the room details page, one name and value pair per facility
 * bean.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

import java.util.List;

/**
 * 房间详情页-》基本信息
 **/
public class HouseDetailsFacilityAdapter extends BaseQuickAdapter<PrivateHotelRoomDetailsBean.FacilityListBeanX, BaseViewHolder> {
    /**
     * The layout is fixed here; the caller supplies only the facility list.
     */
    public HouseDetailsFacilityAdapter(List<PrivateHotelRoomDetailsBean.FacilityListBeanX> list) {
        super(R.layout.hotel_private_item_house_details_facility, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateHotelRoomDetailsBean.FacilityListBeanX item) {
        // Name and value are written as given, with no empty-value check.
        helper.setText(R.id.tv_info_name, item.name);
        helper.setText(R.id.tv_info_value, item.value);
    }
}
