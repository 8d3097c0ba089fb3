/*
 * Extends BaseBean with a nullable payload listing refund or change reasons.
 */
package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class HotelRefundChangeDescBean(
    val data: HotelRefundChangeDescDataBean?
) : BaseBean()
