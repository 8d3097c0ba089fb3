/*
 * Wraps hour-time data in a BaseBean response whose payload may be null.
 */
package com.android.sgcc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

public data class HotelHourTimeBean(val data: HotelHourTimeDataBean?) : BaseBean()
