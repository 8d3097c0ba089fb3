package patrol.clockin

import ag.UserSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.captcha.HeaderConfig
import app.ext.printStackIfDebug
import app.ext.putObject
import app.request.ResponseHandler
import app.request.defaultClient
import app.request.getService
import app.request.parseResponse
import app.request.readStringSuspending
import app.request.toRequestBody
import callback.Result2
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
     * replay = 1 hands the latest selected pair to collectors that start after it was picked.
     */
    private val cityPairSource = MutableSharedFlow<Pair<String, String>>(replay = 1)
    val cityPairs: SharedFlow<Pair<String, String>> = cityPairSource

    /**
     * Posts the date as {"clockInDate": ...}. Every call ends by setting draftResult, whether the
     * request succeeds, times out or fails otherwise.
     */
    fun getPostMarkDraftByDateNew(clockInDate: String) {
        val payload = JSONObject().apply {
            putObject("clockInDate", clockInDate)
        }.toString()
        val requestBody = payload.toRequestBody()
        viewModelScope.launch {
            val token = UserSession.getToken()
            val headers = HeaderConfig.getInstance().requestHeader
            val config = defaultClient
            val baseBean: KBaseBean<KPostClockInDraftBean>? = try {
                // Both client values are divided by 1000 before use, so 15000 is passed as 15.
                val envKey = EnvironmentKey(
                    token,
                    config.i() / 1000,
                    config.f() / 1000
                )
                val service = getService(envKey, config)
                val response = service.postSuspend(
                    "clockin/postMarkDraftNew",
                    headers,
                    requestBody
                )
                val body = response.readStringSuspending()
                body.parseResponse<KPostClockInDraftBean>()
            } catch (exception: Exception) {
                exception.printStackIfDebug()
                // Only timeouts become a bean, with code -400 and a retry message; every other
                // failure yields null for ResponseHandler to wrap.
                when (exception) {
                    is SocketTimeoutException, is InterruptedIOException ->
                        KBaseBean(-400, "网络超时，请重试。(-400)", null)
                    else -> null
                }
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            draftResultSource.value = ResponseHandler.wrapResult(baseBean, true)
        }
    }

    fun setDateMillis(value: Long) {
        dateMillisSource.value = value
    }

    fun selectCityPair(cityPair: Pair<String, String>) {
        // Non-suspending, so UI code can call it; the new pair replaces the replayed one.
        cityPairSource.tryEmit(cityPair)
    }
}
