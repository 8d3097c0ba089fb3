/*
 * Response envelope extending BaseBean whose nullable data carries the check-in details payload.
 */
package com.evtevia.trip.cio.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class KCIOCheckInDetailsBean(
    val data: KCIOCheckInDetailsDataBean?
) : BaseBean() {
    companion object {
        private const val serialVersionUID = -9084060980203409942L
    }
}
