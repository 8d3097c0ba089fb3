/*
 * Passes TripCrossBusinessBean events from postEvent to observers: beans go into the private
 * mutableEvents and are read only through events.
 */
package app.trip.cross

import androidx.lifecycle.m0_2
import com.daltaza.fkb.saas.android.bean.TripCrossBusinessBean
import tq.o
import tq.r_2
import tq.t_2

class TripCrossViewModel: m0_2() {
    private val mutableEvents: o<TripCrossBusinessBean> = t_2.b(1, 0, null, 6, null)
    val events: r_2<TripCrossBusinessBean> = mutableEvents

    fun postEvent(bean: TripCrossBusinessBean) {
        mutableEvents.b(bean)
    }

}
