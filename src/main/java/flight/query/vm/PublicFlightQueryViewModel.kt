/*
 * Holds the state of a flight query screen and runs its network calls. Each setter assigns a
 * private MutableLiveData's value, which is exposed as read-only LiveData, so setters must be
 * called on the main thread. The two suspend loaders call the api manager inline and turn any
 * thrown error into a KBaseBean with code 503 before passing it to api.toResult, so callers always
 * get a Resource rather than an exception. The application-form check runs in viewModelScope
 * instead and publishes its result through checkResult, a SharedFlow with no replay, so only
 * collectors active at emit time receive it.
 */
package flight.query.vm

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.PublicFlightApiManager
import app.common.QueryType
import app.common.Resource
import app.common.ResourceError
import app.json.printStackTraceIfDebug
import app.json.toTimeoutIfInterrupted
import com.android.sgcc.flightlib.bean.KCheck4OneWayBean
import com.android.sgcc.flightlib.bean.KPbFlightCityListDataBean
import com.android.sgcc.flightlib.bean.KUpdateCityDataBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PublicFlightQueryViewModel : ViewModel() {
    /**
     * Resolved lazily, so the singleton is fetched only when a request or toResult first needs it.
     */
    private val api by lazy { PublicFlightApiManager.getInstance() }

    private val textMutable = MutableLiveData<String>()
    val text: LiveData<String> = textMutable

    private val selectedIndexMutable = MutableLiveData<Int>()
    val selectedIndex: MutableLiveData<Int> = selectedIndexMutable

    private val typeMutable = MutableLiveData<QueryType>()
    val type: LiveData<QueryType> = typeMutable

    private val pairMutable = MutableLiveData<Pair<Int, String>>()
    val pair: LiveData<Pair<Int, String>> = pairMutable

    private val secondaryPairMutable = MutableLiveData<Pair<Int, String>>()
    val secondaryPair: LiveData<Pair<Int, String>> = secondaryPairMutable

    private val dateMutable = MutableLiveData<Long>()
    val date: LiveData<Long> = dateMutable

    /**
     * With no replay and no extra buffer, emit suspends until every current collector has taken
     * the value, and a result emitted while nothing collects is lost.
     */
    private val checkFlow = MutableSharedFlow<Resource<KBaseBean<KCheck4OneWayBean>>>()
    val checkResult: SharedFlow<Resource<KBaseBean<KCheck4OneWayBean>>> = checkFlow

    suspend fun checkCityUpdate(maxDate: Long): Resource<KBaseBean<KUpdateCityDataBean>> {
        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // request still yields the fallback bean instead of ending the coroutine.
        val result = runCatching {
            api.checkCityUpdate(maxDate)
        }
        val bean = result.getOrElse { e ->
            e.printStackTraceIfDebug()
            KBaseBean(503, e.message, null)
        }
        return api.toResult(bean)
    }

    suspend fun getCityList(): Resource<KBaseBean<KPbFlightCityListDataBean>> {
        val result = runCatching {
            api.getCityList()
        }
        val bean = result.getOrElse { e ->
            e.printStackTraceIfDebug()
            KBaseBean(503, e.message, null)
        }
        return api.toResult(bean)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndexMutable.value = index
    }

    fun setDate(date: Long) {
        dateMutable.value = date
    }

    fun setType(newType: QueryType) {
        typeMutable.value = newType
    }

    fun setText(text: String) {
        textMutable.value = text
    }

    fun setPair(index: Int, value: String) {
        pairMutable.value = Pair(index, value)
    }

    /**
     * The parameters are in the reverse order of setPair, and index defaults to 0, so
     * setSecondaryPair("x") stores Pair(0, "x").
     */
    fun setSecondaryPair(value: String, index: Int = 0) {
        secondaryPairMutable.value = Pair(index, value)
    }

    fun verificationApplicationForm(
        applicationNo: String,
        userId: String,
        departCity: String,
        arriveCity: String,
        departDate: String
    ) {
        viewModelScope.launch {
            // Failures skip toResult and become a ResourceError directly; every caught exception
            // is first passed through toTimeoutIfInterrupted.
            val result: Resource<KBaseBean<KCheck4OneWayBean>> = try {
                val bean = api.verifyApplicationForm(applicationNo, userId, departCity, arriveCity, departDate)
                api.toResult(bean)
            } catch (e: Exception) {
                ResourceError(throwable = e.toTimeoutIfInterrupted())
            }
            // Runs on both the success and the failure path, so each call to
            // verificationApplicationForm emits exactly one value to checkResult.
            checkFlow.emit(result)
        }
    }
}
