/*
 * BaseBean envelope whose nullable data holds the seat grid and departure time.
 */
package com.evtevia.trip.cio.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

/**
 * 选座接口
 */
data class KCIOCheckInSeatBean(
    val data: KCIOCheckInSeatDataBean?
) : BaseBean() {
    companion object {
        private const val serialVersionUID = -7654340349893118559L
    }
}
