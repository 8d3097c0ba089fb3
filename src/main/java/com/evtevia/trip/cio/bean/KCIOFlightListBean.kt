/*
 * Wraps a nullable flight list payload in the BaseBean response type.
 */
package com.evtevia.trip.cio.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class KCIOFlightListBean(
    val data: KCIOFlightListDataBean?
) : BaseBean()
{
    companion object{
        /**
         * Pins the version ID used by Java serialization.
         */
        private const val serialVersionUID = 8094209627332916853L
    }
}
