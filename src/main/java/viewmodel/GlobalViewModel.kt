/*
 * Relays order and cost-center selections as Bundles through two replaying shared flows. A
 * collector that subscribes after an emit still receives the most recent value.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GlobalViewModel : ViewModel() {

    companion object {}

    init {
        Logger.logDebug("GlobalViewModel", "GlobalViewModel创建")
    }

    /**
     * With replay = 1, only the latest Bundle is kept per flow, and earlier ones are not replayed
     * to new collectors.
     */
    private val orderEvents = MutableSharedFlow<Bundle>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val orderEventsFlow: SharedFlow<Bundle> = orderEvents

    private val costCenterEvents = MutableSharedFlow<Bundle>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val costCenterEventsFlow: SharedFlow<Bundle> = costCenterEvents

    fun emitOrder(orderNumber: String?, selectCode: String?) {
        val bundle = Bundle()
        bundle.putString("orderNumber", orderNumber)
        bundle.putString("select_code", selectCode)
        // tryEmit never suspends; with DROP_OLDEST it always succeeds, replacing a value that a
        // slow collector has not yet taken.
        orderEvents.tryEmit(bundle)
    }

    fun emitCostCenter(currentCostCenterName: String?, currentCostCenterId: String, data: ApplyCommonBean?) {
        val bundle = Bundle()
        bundle.putString("currentCostCenterName", currentCostCenterName)
        bundle.putString("currentCostCenterId", currentCostCenterId)
        bundle.putParcelable("data", data)
        costCenterEvents.tryEmit(bundle)
    }
}
