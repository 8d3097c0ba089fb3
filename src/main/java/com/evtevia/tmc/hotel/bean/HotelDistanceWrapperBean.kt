/*
 * Extends BaseBean with a nullable payload holding the distance item list.
 */
package com.evtevia.tmc.hotel.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class HotelDistanceWrapperBean(val data: HotelDistanceDataBean?): BaseBean()
