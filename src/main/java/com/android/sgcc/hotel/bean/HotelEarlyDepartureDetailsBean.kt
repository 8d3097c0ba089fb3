package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 *
 * 酒店 - 提前离店 - 详情
 *
 */
data class HotelEarlyDepartureDetailsBean(val data: HotelEarlyDepartureDetailsDataBean?) :
    BaseBean()
