/*
 * Holds the state of a patrol calendar screen and sends a recall request for a form. The two
 * chosen dates live in LiveData. The remarks text and a remarks Bundle go through shared flows
 * that replay their latest value, so collectors that start later still receive it.
 * recallPostClockIn builds a JSON body and posts it inside viewModelScope. When the request and
 * parse step finishes, it publishes one wrapped result to recallResult.
 */
package patrol.approval.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.Result
import app.http.HttpApi.ResultFactory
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
import com.evtevia.trip.business.approval.data.KRecallBean
import com.evtevia.trip.net.bean.KBaseBean
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ZallaRoViewModel : ViewModel() {

    private val mutableFirstDate = MutableLiveData<Date>()
    val firstDate: LiveData<Date> = mutableFirstDate

    private val mutableSecondDate = MutableLiveData<Date>()
    val secondDate: LiveData<Date> = mutableSecondDate

    private val mutableRecallResult = MutableLiveData<Result<KBaseBean<KRecallBean>>>()
    val recallResult: LiveData<Result<KBaseBean<KRecallBean>>> = mutableRecallResult

    /**
     * With a replay of one, a collector that subscribes later still gets the most recent remarks
     * string.
     */
    private val mutableRemarks = MutableSharedFlow<String>(1)
    val remarks: SharedFlow<String> = mutableRemarks

    /**
     * Only the last Bundle is kept for late collectors, and the caller's Bundle object itself is
     * what they receive.
     */
    private val mutableRemarksBundle = MutableSharedFlow<Bundle>(replay = 1)
    val remarksBundle: SharedFlow<Bundle> = mutableRemarksBundle

    /**
     * formNumber is sent as bussId with a fixed bussType of 30. The JSON body is built on the
     * calling thread before the coroutine starts.
     */
    fun recallPostClockIn(formNumber: String) {
        val param = JSONObject().apply {
            JsonObjects.putObject(this, "bussId", formNumber)
            JsonObjects.putInt(this, "bussType", 30)
        }
        val requestBody = param.toString().buildRequestBody()
        viewModelScope.launch {
            var responseBean: KBaseBean<KRecallBean>? = null
            // Base URL, headers and client are read outside the try. Only service creation, the post,
            // the body read and the parse are covered by the catch below.
            val key = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeaders
            val client = defaultClient
            try {
                // Timeouts are passed in whole seconds by integer division: a 15000 ms timeout
                // becomes 15, and anything under 1000 ms becomes 0.
                val service = getService(
                    EnvironmentKey(
                        key,
                        connectTime = (client.connectTimeoutMillis / 1000).toLong(),
                        callTime = (client.readTimeoutMillis / 1000).toLong()
                    ),
                    client
                )
                val response = service.postSuspend("flow/pub/recall", headers, requestBody)
                val body = response.readStringSuspending()
                responseBean =
                    body.parseBeanSuspending(type = KRecallBean::class.java)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // Timeouts become a -400 result; any other failure leaves no bean
                responseBean = when (e) {
                    is SocketTimeoutException, is InterruptedIOException ->
                        KBaseBean<KRecallBean>(-400, "网络超时，请重试。(-400)", null)

                    else -> null
                }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. Each call that reaches this line posts one result, carrying the parsed bean,
            // the -400 timeout bean or null.
            mutableRecallResult.value =
                ResultFactory.wrapResult(responseBean, true)
        }
    }

    /**
     * Uses setValue, so this and setSecondDate must be called on the main thread.
     */
    fun setFirstDate(newDate: Date) {
        mutableFirstDate.value = newDate
    }

    fun setSecondDate(newDate: Date) {
        mutableSecondDate.value = newDate
    }

    fun clearRemarks() {
        mutableRemarks.tryEmit("")
    }

    fun setRemarksBundle(newRemarksBundle: Bundle) {
        mutableRemarksBundle.tryEmit(newRemarksBundle)
    }
}
