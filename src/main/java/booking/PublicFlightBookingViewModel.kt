/*
 * Backs a flight booking screen's passenger step: it keeps the employee list, a Bundle, and
 * progress visibility as LiveData, and keeps loading and dialog flags in replaying SharedFlows.
 * queryPassengerInfo reads the trip code and cabin group from the booking manager, asks the
 * passenger API manager for passenger info and turns the reply into a Resource. The result goes
 * out on a non-replaying flow, so the screen must already be collecting before the query finishes.
 */
package booking

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flight.api.FlightBookingManager
import app.flight.api.PublicFlightApiManager
import com.android.sgcc.flightlib.bean.KPbFlightPassengerInfoBean
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import com.evtevia.trip.net.bean.KBaseBean
import app.ext.mapTimeoutError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import resource.Resource

class PublicFlightBookingViewModel : ViewModel() {

    /**
     * Lazy, so neither singleton is fetched until queryPassengerInfo first runs.
     */
    private val passengerRepository by lazy { PublicFlightApiManager.getInstance() }
    private val flightRepository by lazy { FlightBookingManager.getInstance() }

    private val mutableEmployees =
        MutableLiveData<List<ReserveEmployeeBean.DataBean.EmployeeListBean?>>()
    val employees: LiveData<List<ReserveEmployeeBean.DataBean.EmployeeListBean?>> = mutableEmployees

    private val mutableBundle = MutableLiveData<Bundle>()
    val bundle: LiveData<Bundle> = mutableBundle

    /**
     * replay = 1 gives a new collector the latest loading flag at once.
     */
    private val loadingChannel = MutableSharedFlow<Boolean>(replay = 1)
    val loadingFlow: SharedFlow<Boolean> = loadingChannel

    /**
     * Public and mutable, so any holder of the ViewModel can emit; late collectors also get the
     * last value.
     */
    val dialogChannel = MutableSharedFlow<Boolean>(replay = 1)

    fun setBundle(bundle: Bundle) {
        mutableBundle.value = bundle
    }

    fun setEmployees(newList: List<ReserveEmployeeBean.DataBean.EmployeeListBean?>) {
        mutableEmployees.value = newList
    }

    fun setLoading(loading: Boolean) {
        // tryEmit does not suspend, so this can be called from ordinary UI code outside a
        // coroutine.
        loadingChannel.tryEmit(loading)
    }

    /**
     * No replay or buffer: a result emitted while nothing collects is dropped.
     */
    private val passengerInfoChannel =
        MutableSharedFlow<Resource<KBaseBean<KPbFlightPassengerInfoBean>>>()
    val passengerInfoFlow: SharedFlow<Resource<KBaseBean<KPbFlightPassengerInfoBean>>> = passengerInfoChannel

    /**
     * A plain list, not observable; changes to it notify nobody.
     */
    val selectedBundles = mutableListOf<Bundle>()

    fun queryPassengerInfo() {
        viewModelScope.launch {
            val result = try {
                val tripCode = flightRepository.tripCode
                val cabinBean = flightRepository.cabinGroup
                // With no cabin group both ids fall back to 0, e.g. a null cabinGroup gives
                // queryPassengerInfo(tripCode, 0, 0).
                val controlId = cabinBean?.controlId ?: 0
                val groupId = flightRepository.cabinGroup?.groupId ?: 0
                val bean = passengerRepository.queryPassengerInfo(
                    tripCode,
                    controlId,
                    groupId
                )
                passengerRepository.toResult(bean)
            } catch (e: Exception) {
                // Any exception thrown while reading the repositories or calling the API becomes
                // an error Resource, with its message taken from mapTimeoutError.
                Resource.Error(message = e.mapTimeoutError())
            }

            // Both the success and the error path end here; emit suspends until current collectors
            // take the value.
            passengerInfoChannel.emit(result)
        }
    }

    /**
     * Starts false so observers see the progress hidden before any call.
     */
    private val mutableProgressVisible = MutableLiveData(false)
    val progressVisible: LiveData<Boolean> = mutableProgressVisible

    fun setProgressVisible(visible: Boolean) {
        mutableProgressVisible.value = visible
    }
}
