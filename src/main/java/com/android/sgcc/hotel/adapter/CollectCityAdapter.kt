/*
 * Binds each collected city to a row that shows its name and content and hides the date block. The
 * delete view is registered with the base adapter's child-click mechanism, so delete taps go
 * through that path. A tap anywhere else on the row goes to clickListener with the row's layout
 * position, the city name (empty when null) and the tvCity view.
 */
package com.android.sgcc.hotel.adapter

import android.content.Context
import android.widget.TextView
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelCollectCityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CollectCityAdapter(private val context: Context, private val cityList: List<HotelCollectCityBean>) :
    BaseQuickAdapter<HotelCollectCityBean, BaseViewHolder>(R.layout.item_hotel_collect_city, cityList) {

    /**
     * Told of a tap on a city row: its position, the city and the row's name view.
     */
    private var clickListener: ((position: Int, code: String, label: TextView) -> Unit)? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnClickListener(listener: (position: Int, code: String, label: TextView) -> Unit) {
        clickListener = listener
    }

    override fun convert(baseViewHolder: BaseViewHolder, hotelCollectCityBean: HotelCollectCityBean) {
        baseViewHolder.setText(R.id.tvCity, hotelCollectCityBean.cityName)
        baseViewHolder.setText(R.id.tvInCity, hotelCollectCityBean.content)
        baseViewHolder.addOnClickListener(R.id.tvDelete)
        baseViewHolder.setGone(R.id.layoutCityDate, false)
        // The listener is read at tap time, so one set after binding still receives taps. Taps
        // before any listener is set do nothing.
        baseViewHolder.itemView.setOnClickListener {
            clickListener?.invoke(baseViewHolder.layoutPosition, hotelCollectCityBean.cityName.orEmpty(),
                baseViewHolder.getView(R.id.tvCity))
        }
    }
}
