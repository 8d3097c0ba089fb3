/*
 * Extends BaseBean with a nullable data payload of processing records.
 */
package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class HotelProcessingBean(
    val data: HotelProcessingDataBean?
) : BaseBean()
