/*
 * Holds the state of a clock-in screen: a selected date in milliseconds, the result of loading a
 * clock-in draft for a date, and the latest city pair. getPostMarkDraftByDateNew posts the date to
 * the server in viewModelScope. When it completes, it publishes either a value or a failure to
 * draftResult, so observers get one result for each finished call. Dates and city pairs are only
 * stored and republished.
 */
package patrol.clockin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.printStackIfDebug
import app.ext.putObject
import app.request.defaultClient
import app.request.getService
import app.request.toBeanSuspending
import app.request.readStringSuspending
import app.request.toRequestBody
import callback.Result2
import callback.ThrowableResult
import callback.ValueResult
import com.evtevia.trip.business.patrol.data.KPostClockInDraftBean
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class PostClockInViewModel : ViewModel() {
    private val dateMillisSource = MutableLiveData<Long>()
    val dateMillis: LiveData<Long> = dateMillisSource

    private val draftResultSource = MutableLiveData<Result2<KBaseBean<KPostClockInDraftBean>>>()
    val draftResult: LiveData<Result2<KBaseBean<KPostClockInDraftBean>>> = draftResultSource

    /**
     * A replay of one hands a new collector the most recently selected pair.
     */
    private val cityPairSource = MutableSharedFlow<Pair<String, String>>(replay = 1)
    val cityPairs: SharedFlow<Pair<String, String>> = cityPairSource

    fun getPostMarkDraftByDateNew(clockInDate: String) {
        val payload = JSONObject().apply {
            putObject("clockInDate", clockInDate)
        }.toString()
        // The body is built before launching, from a JSON object with the single clockInDate
        // field.
        val requestBody = payload.toRequestBody()
        viewModelScope.launch {
            val baseUrl = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeader
            val config = defaultClient
            val baseBean: KBaseBean<KPostClockInDraftBean>? = try {
                // Timeouts become whole seconds by integer division: 15000 ms gives 15, and 1500
                // ms gives 1.
                val envKey = EnvironmentKey(
                    baseUrl,
                    config.connectTimeoutMillis / 1000L,
                    config.readTimeoutMillis / 1000L
                )
                val service = getService(envKey, config)
                val response = service.postSuspend(
                    "clockin/postMarkDraftNew",
                    headers,
                    requestBody
                )
                // Any exception from the request, the reading or the parsing lands in the catch
                // below.
                val body = response.readStringSuspending()
                body.toBeanSuspending<KPostClockInDraftBean>(type = KPostClockInDraftBean::class.java)
            } catch (exception: Exception) {
                exception.printStackIfDebug()
                // Only timeouts become a bean, with code -400 and a retry message; every other
                // failure yields null, wrapped below as a failure.
                when (exception) {
                    is SocketTimeoutException, is InterruptedIOException ->
                        KBaseBean(-400, "网络超时，请重试。(-400)", null)
                    else -> null
                }
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            // Status 200 is a value; anything else, or no bean, a failure carrying the bean.
            draftResultSource.value = if (baseBean?.statusCode == 200) {
                ValueResult(baseBean)
            } else {
                // For a timeout the bean has code -400, so the failure's message is its retry
                // text. With no bean, the message falls back to the generic one.
                ThrowableResult(baseBean, RuntimeException(baseBean?.msg ?: "请求失败"))
            }
        }
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setDateMillis(value: Long) {
        dateMillisSource.value = value
    }

    fun selectCityPair(cityPair: Pair<String, String>) {
        // tryEmit does not suspend, and its Boolean result is ignored.
        cityPairSource.tryEmit(cityPair)
    }
}
