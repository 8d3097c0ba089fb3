package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 功能：获取酒店提前离店详情
 */
public data class HotelEditEarlyDepartureDetailsBean(val data: HotelEditEarlyDepartureDetailsDataBean?) :
    BaseBean()
