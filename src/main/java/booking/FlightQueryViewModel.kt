package booking

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.mapTimeoutError
import app.ext.printStackIfDebug
import app.flight.api.PublicFlightApiManager
import com.android.sgcc.flightlib.bean.KCheck4OneWayBean
import com.android.sgcc.flightlib.bean.KPbFlightCityListDataBean
import com.android.sgcc.flightlib.bean.KUpdateCityDataBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.result.BookingResult
import app.result.ErrorResult
import app.result.RequestResult

class FlightQueryViewModel : ViewModel() {

    /**
     * The manager instance is fetched on first use.
     */
    private val service by lazy {
        PublicFlightApiManager.instance
    }

    private val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText

    private val mutableCount = MutableLiveData<Int>()
    val count = mutableCount

    private val mutableType = MutableLiveData<BookingResult>()
    val type: LiveData<BookingResult> = mutableType

    private val mutableStatus = MutableLiveData<Pair<Int, String>>()
    val status: LiveData<Pair<Int, String>> = mutableStatus

    private val mutableAlert = MutableLiveData<Pair<Int, String>>()
    val alert: LiveData<Pair<Int, String>> = mutableAlert

    private val mutableDate = MutableLiveData<Long>()
    val date: LiveData<Long> = mutableDate

    private val mutableCheckResult = MutableSharedFlow<RequestResult<KBaseBean<KCheck4OneWayBean>>>()
    val checkResult: SharedFlow<RequestResult<KBaseBean<KCheck4OneWayBean>>> = mutableCheckResult

    suspend fun checkCityUpdate(maxDate: Long): RequestResult<KBaseBean<KUpdateCityDataBean>> {
        // Any exception from the call becomes a 503 body carrying its message, so callers get an
        // RequestResult instead of a thrown error.
        return service.toResult(runCatching {
            // 调用服务
            service.checkCityUpdate(maxDate)
        }.also {
            it.onFailure(Throwable::printStackIfDebug)
        }.getOrElse {
            // 异常时返回 503
            KBaseBean(503, it.message, null)
        })
    }

    /**
     * 拉取服务器全部城市列表
     */
    suspend fun getCityList(): RequestResult<KBaseBean<KPbFlightCityListDataBean>> {
        // Same handling as checkCityUpdate: a failure turns into a 503 body passed through
        // toResult.
        return service.toResult(runCatching {
            // 调用服务
            service.getCityList()
        }.also {
            it.onFailure(Throwable::printStackIfDebug)
        }.getOrElse {
            // 异常时返回 503
            KBaseBean(503, it.message, null)
        })
    }

    fun setCount(count: Int) {
        mutableCount.value = count
    }

    fun setDate(date: Long) {
        mutableDate.value = date
    }

    fun setType(newType: BookingResult) {
        mutableType.value = newType
    }

    fun setText(newType: String) {
        mutableText.value = newType
    }

    fun setStatus(err: Int, string: String) {
        mutableStatus.value = Pair.create(err, string)
    }

    /**
     * The pair is stored as (err, string), the reverse of this method's parameter order. err
     * defaults to 0.
     */
    fun setAlert(string: String, err: Int = 0) {
        mutableAlert.value = Pair.create(err, string)
    }

    fun verificationApplicationForm(
        activity: String,
        customerNo: String,
        isRelation: String,
        tripType: String,
        userNo: String
    ) {
        viewModelScope.launch {
            // Covers both the request and toResult. Any exception becomes an ErrorResult whose error
            // goes through mapTimeoutError, and a result is emitted either way.
            val result = try {
                service.verificationApplicationForm(
                    activity, customerNo, isRelation, tripType, userNo
                ).let {
                    service.toResult(it)
                }
            } catch (exception: Exception) {
                ErrorResult(error = exception.mapTimeoutError())
            }
            // The shared flow has no replay, so a result emitted while nothing collects is not
            // delivered later.
            mutableCheckResult.emit(result)
        }
    }
}
