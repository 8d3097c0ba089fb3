/*
 * A row holder built on BaseViewHolder whose bindFlight takes one FlightListBean from the flight
 * result data.
 */
package com.android.sgcc.flightlib.vh

import android.view.View
import com.android.sgcc.flightlib.bean.FlightResultBean.DataBean.FlightListBean
import com.chad.library.adapter.base.BaseViewHolder

class FlightInfoViewHolder(view: View) : BaseViewHolder(view) {

    fun bindFlight(bean: FlightListBean) {
    }
}
