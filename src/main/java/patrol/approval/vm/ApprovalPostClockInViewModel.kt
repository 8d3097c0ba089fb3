/*
 * Sends approve and reject requests for a post-clock-in approval and publishes each outcome
 * through its own LiveData. Both methods build a JSON body on the calling thread. They then,
 * inside viewModelScope, read the base URL, request headers and default client, post to a flow
 * endpoint, read the response text and parse it into a KBaseBean of KApprovalResultBean.
 * Interrupted I/O and timeouts become a -400 bean with a retry message, other exceptions become
 * null, and the result is wrapped before being published.
 */
package patrol.approval.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import environment.EnvironmentKey
import app.callback.Result
import com.evtevia.trip.business.approval.data.KApprovalResultBean
import com.evtevia.trip.net.bean.KBaseBean
import app.config.ServerConfig
import app.http.HttpApi
import app.http.buildRequestBody
import app.http.defaultClient
import app.http.getService
import app.http.parseBeanSuspending
import app.http.readStringSuspending
import app.json.printStackTraceIfDebug
import app.ext.putInt
import app.ext.putObject
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.captcha.HeaderConfig
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class ApprovalPostClockInViewModel : ViewModel() {

    /**
     * Each action has its own private mutable holder exposed read-only, so pass observers never
     * receive reject results and the reverse.
     */
    private val rejectResult: MutableLiveData<Result<KBaseBean<KApprovalResultBean>>> = MutableLiveData()
    val rejectResultLiveData: LiveData<Result<KBaseBean<KApprovalResultBean>>> = rejectResult

    private val passResult: MutableLiveData<Result<KBaseBean<KApprovalResultBean>>> = MutableLiveData()
    val passResultLiveData: LiveData<Result<KBaseBean<KApprovalResultBean>>> = passResult

    fun passPostClockIn(id: String, bussId: String, imageId: String, msg: String) {
        val jsonObj = JSONObject().apply {
            putObject("id", id)
            putObject("msg", msg)
            putObject("bussId", bussId)
            // An empty imageId leaves the field out. Otherwise imageId must be numeric:
            // Integer.valueOf runs before the coroutine starts, so a NumberFormatException would
            // reach the caller.
            if (!TextUtils.isEmpty(imageId)) {
                putInt("imageId", Integer.valueOf(imageId))
            }
        }

        val body = jsonObj.toString().buildRequestBody()

        viewModelScope.launch {
            val appKey = ServerConfig.BASE_URL
            val headersMap = HeaderConfig.getInstance().requestHeader
            val client = defaultClient
            val resultBean: KBaseBean<KApprovalResultBean>? = try {
                // Timeouts are passed in whole seconds and truncated, so a 30000 ms connect
                // timeout gives 30 and a 1500 ms one gives 1.
                val apiKey = EnvironmentKey(appKey, (client.connectTimeoutMillis / 1000).toLong(), (client.readTimeoutMillis / 1000).toLong())
                val api = getService(apiKey, client)
                val response = api.postSuspend("flow/pub/approve", headersMap, body)
                val json = response.readStringSuspending()
                json.parseBeanSuspending(
                    type = KApprovalResultBean::class.java
                )
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // SocketTimeoutException extends InterruptedIOException, so any interrupted I/O
                // becomes code -400 with a retry message, and every other exception yields null.
                if (e is SocketTimeoutException || e is InterruptedIOException) {
                    KBaseBean(-400, "网络超时，请重试。(-400)", null)
                } else null
            }
            // This runs after the try on the main-thread viewModelScope, so observers get a
            // wrapped result, possibly built from null, for every exception caught above.
            passResult.value = HttpApi.ResultFactory.wrapResult(resultBean, true)
        }
    }

    fun rejectPostClockIn(id: String, bussId: String, msg: String) {
        val jsonObj = JSONObject().apply {
            putObject("id", id)
            putObject("msg", msg)
            putObject("bussId", bussId)
            // Only the reject request carries bussType, and always with this fixed value.
            putObject("bussType", "30")
        }

        val body = jsonObj.toString().buildRequestBody()

        viewModelScope.launch {
            val appKey = ServerConfig.BASE_URL
            val headersMap = HeaderConfig.getInstance().requestHeader
            val client = defaultClient
            val resultBean: KBaseBean<KApprovalResultBean>? = try {
                val apiKey = EnvironmentKey(appKey, (client.connectTimeoutMillis / 1000).toLong(), (client.readTimeoutMillis / 1000).toLong())
                val api = getService(apiKey, client)
                val response = api.postSuspend("flow/pub/refuse", headersMap, body)
                val json = response.readStringSuspending()
                json.parseBeanSuspending(
                    type = KApprovalResultBean::class.java
                )
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                if (e is SocketTimeoutException || e is InterruptedIOException) {
                    KBaseBean(-400, "网络超时，请重试。(-400)", null)
                } else null
            }
            rejectResult.value = HttpApi.ResultFactory.wrapResult(resultBean, true)
        }
    }

}
