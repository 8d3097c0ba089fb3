/*
 * Publishes TripCrossBusinessBean events to collectors; replay of one lets late collectors still
 * receive the most recently published bean.
 */
package trip.cross

import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.TripCrossBusinessBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TripCrossViewModel : ViewModel() {

    private val mutableEvents = MutableSharedFlow<TripCrossBusinessBean>(replay = 1)
    val events: SharedFlow<TripCrossBusinessBean> = mutableEvents

    fun publish(bean: TripCrossBusinessBean) {
        mutableEvents.tryEmit(bean)
    }
}
