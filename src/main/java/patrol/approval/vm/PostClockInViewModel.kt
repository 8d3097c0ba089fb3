/*
 * Loads a clock-in draft for a given date, and holds the clock-in time and a pair of city strings
 * for the screen. loadPostMarkDraftByDate builds a JSON body and gets a service keyed by the
 * server's base URL. It posts to clockin/postMarkDraftNew, parses the reply into
 * KPostClockInDraftBean and publishes one wrapped result to draftResult. The time is plain
 * LiveData. The city pair sits in a shared flow that replays its last value, so collectors that
 * start later still get the last pair.
 */
package patrol.approval.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.Result
import app.http.ResultFactory
import app.http.buildRequestBody
import app.http.defaultClient
import app.http.getService
import environment.EnvironmentKey
import app.http.parseBeanSuspending
import app.http.readStringSuspending
import app.json.JsonObjects
import app.json.printStackTraceIfDebug
import app.config.ServerConfig
import app.captcha.HeaderConfig
import com.evtevia.trip.business.patrol.data.KPostClockInDraftBean
import com.evtevia.trip.net.bean.KBaseBean
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class PostClockInViewModel : ViewModel() {

    private val mutableClockInTime = MutableLiveData<Long>()
    val clockInTime: LiveData<Long> = mutableClockInTime

    private val mutableDraftResult = MutableLiveData<Result<KBaseBean<KPostClockInDraftBean>>>()
    val draftResult: LiveData<Result<KBaseBean<KPostClockInDraftBean>>> = mutableDraftResult

    /**
     * Replay of one keeps the latest pair for late collectors. setCityPair uses tryEmit, so it can
     * be called from code that is not suspending.
     */
    private val mutableCityPair = MutableSharedFlow<Pair<String, String>>(replay = 1)
    val cityPair: SharedFlow<Pair<String, String>> = mutableCityPair

    /**
     * clockInDate is sent unchanged under the key clockInDate. The code does not check its format.
     */
    fun loadPostMarkDraftByDate(clockInDate: String) {
        val param = JSONObject().apply {
            JsonObjects.putObject(this, "clockInDate", clockInDate)
        }
        val requestBody = buildRequestBody(param.toString())
        viewModelScope.launch {
            var responseBean: KBaseBean<KPostClockInDraftBean>? = null
            // These three values are obtained before the try, so only the service, request, read
            // and parse steps fall under the catch.
            val key = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeaders
            val client = defaultClient
            try {
                // Millisecond timeouts are truncated to seconds: a 10500 ms read timeout becomes
                // 10.
                val service = getService(
                    EnvironmentKey(
                        key,
                        connectTimeout = client.connectTimeoutMillis / 1000,
                        readTimeout = client.readTimeoutMillis / 1000
                    ),
                    client
                )
                val response = service.postSuspend("clockin/postMarkDraftNew", headers, requestBody)
                val body = readStringSuspending(response)
                responseBean =
                    body.parseBeanSuspending(beanClass = KPostClockInDraftBean::class.java)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // Timeouts become a -400 result; any other failure leaves no bean
                responseBean = when (e) {
                    is SocketTimeoutException, is InterruptedIOException ->
                        KBaseBean<KPostClockInDraftBean>(-400, "网络超时，请重试。(-400)", null)

                    else -> null
                }
            }
            // Runs on the main dispatcher after the try/catch, so observers get the parsed bean,
            // the -400 timeout bean or null as one result.
            mutableDraftResult.value =
                ResultFactory.wrapResult(responseBean, true)
        }
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setClockInTime(clockInTime: Long) {
        mutableClockInTime.value = clockInTime
    }

    fun setCityPair(cityPair: Pair<String, String>) {
        mutableCityPair.tryEmit(cityPair)
    }
}
