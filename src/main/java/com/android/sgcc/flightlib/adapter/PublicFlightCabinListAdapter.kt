/*
 * Lists cabin choices through BaseQuickAdapter, inflating item_public_flight_cabin_layout per row
 * and handing each bean to PublicFlightCabinViewHolder.
 */
package com.android.sgcc.flightlib.adapter

import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean.DataBean.CabinListBean
import com.android.sgcc.flightlib.vh.PublicFlightCabinViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 选择舱等表适配器
 */
class PublicFlightCabinListAdapter(data: List<CabinListBean>?) :
    BaseQuickAdapter<CabinListBean, PublicFlightCabinViewHolder>(
        R.layout.item_public_flight_cabin_layout,
        data
    ) {
    /**
     * A null bean is skipped, so that holder is not rebound.
     */
    override fun convert(
        helper: PublicFlightCabinViewHolder,
        bean: CabinListBean?
    ) {
        if (bean != null) {
            helper.bindCabin(bean)
        }
    }
}
