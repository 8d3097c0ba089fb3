package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 功能：酒店提前离店房间列表结果
 */
public data class HotelEarlyDepartureRoomBean(val data: HotelEarlyDepartureRoomDataBean?) :
    BaseBean()
