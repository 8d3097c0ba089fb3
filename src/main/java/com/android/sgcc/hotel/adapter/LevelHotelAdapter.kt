/*
 * Binds each collected hotel's name, trading area and price into a row. The list passed in is the
 * adapter's own data, so removals made on it by LevelCityAdapter show after notifyItemRemoved.
 */
package com.android.sgcc.hotel.adapter

import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelObj
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 酒店列表
 */
class LevelHotelAdapter(
    private val cityList: MutableList<HotelObj>
) : BaseQuickAdapter<HotelObj, BaseViewHolder>(
    R.layout.item_hotel_collect_level_hotel,
    cityList
) {

    override fun convert(holder: BaseViewHolder, item: HotelObj) {
        holder.setText(R.id.tv_collect_hotel_name, item.hotelName)
        holder.setText(R.id.tv_collect_hotel_area, item.tradingArea)
        // A null or empty price shows blank; otherwise it gets a ¥ prefix, so "300" shows as
        // "¥300".
        holder.setText(R.id.tv_collect_hotel_price, if (item.price.isNullOrEmpty()) "" else "¥${item.price}")
    }
}
