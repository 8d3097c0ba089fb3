/*
 * Passes TripCrossBusinessBean events from postEvent to observers: beans go into the private
 * mutableEvents and are read only through events.
 */
package app.trip.cross

import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.TripCrossBusinessBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TripCrossViewModel: ViewModel() {
    private val mutableEvents: MutableSharedFlow<TripCrossBusinessBean> = MutableSharedFlow(1)
    val events: SharedFlow<TripCrossBusinessBean> = mutableEvents

    fun postEvent(bean: TripCrossBusinessBean) {
        mutableEvents.tryEmit(bean)
    }

}
