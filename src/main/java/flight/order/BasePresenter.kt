/*
 * Sends order-related requests through a retry HTTP client and turns their outcomes into toasts, a
 * logout call and callback notifications. Subclasses call hasError on successful String or
 * BaseBean responses and handleError on transport errors. Both read statusCode, where 200 means
 * success and 10204 triggers logout through the shared FlightBookingStore listener. lastMessage
 * keeps the last server msg that hasError or handleError extracted.
 */
package flight.order

import android.os.Bundle
import android.text.TextUtils
import app.callback.ResultListener
import app.callbacks.FlightBookingStore
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.json.getIntOrDefault
import app.json.JsonObjects
import app.json.getStringOrDefault
import app.json.parseObjectOrNull
import listener.UiMessenger
import toast.ToastUtils2

open class BasePresenter(val callBack: ResultListener) {

    /**
     * Set by the owner; subclasses call it with a safe call, so messages sent while it is null are
     * dropped.
     */
    var view: UiMessenger? = null
    var lastMessage: String? = null
        private set
    private val gson = Gson()

    protected fun handleError(e: java.lang.Exception?, content: String?) {
        // Only a JsonSyntaxException leads to reading the body; every other exception, including
        // null, shows the fixed network message.
        if (e is JsonSyntaxException) {
            // An HTML body is not a parsable error response
            if (!TextUtils.isEmpty(content) && content?.contains("<") != true) {
                val baseBean: BaseBean? = gson.fromJson(content, BaseBean::class.java)
                if (baseBean != null) {
                    lastMessage = baseBean.msg
                    showToast(lastMessage)

                    val statusCode = baseBean.statusCode
                    if (statusCode == 10204) {
                        logout()
                    }
                }
            }
        } else {
            val message = "网络不稳定"
            showToast(message)
        }
    }

    /**
     * Example: '{"statusCode":500,"msg":"x"}' sets lastMessage to "x", toasts it when isShow is
     * true and returns true, while a non-JSON string parses to null, giving code -1, an empty
     * lastMessage and true.
     */
    protected fun hasError(response: Any?, isShow: Boolean = true): Boolean {
        if (response is String) {
            val json = response.parseObjectOrNull()
            val msg = json?.getStringOrDefault("msg") ?: ""
            this.lastMessage = msg
            val code = json?.getIntOrDefault("statusCode") ?: -1

            if (code != 200) {
                if (code == 10204) {
                    // After logout this String branch shows no toast and falls through to the
                    // final return true.
                    logout()
                } else {
                    if (isShow) {
                        showToast(lastMessage)
                    }
                    return true
                }
            } else {
                return false
            }
        } else if (response == null) {
            return true
        } else if (response is BaseBean) {
            when (val statusCode = response.statusCode) {
                200 -> return false
                10204 -> logout()
                else -> {
                    val msg = response.msg
                    this.lastMessage = msg
                    if (isShow) {
                        showToast(lastMessage)
                    }
                }
            }
            return true
        }
        return true
    }

    private fun showToast(message: String?) {
        ToastUtils2.show(message)
    }

    protected fun logout() {
        // If no callback is registered, logout does nothing.
        FlightBookingStore.getInstance().callback?.onLoginRequired()
    }

    /**
     * The dictionary's "data" array as Bundles holding its "key" and "value" strings, the form the
     * reason popups read.
     */
    protected fun toReasonBundles(result: String): List<Bundle> {
        val array = JsonObjects.parse(result).optJSONArray("data") ?: return emptyList()
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
            Bundle().apply {
                putString("key", it.optString("key"))
                putString("value", it.optString("value"))
            }
        }
    }
}
