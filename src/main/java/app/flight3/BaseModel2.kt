/*
 * Shared base for the flight network models: it turns server responses and failures into error
 * messages, toasts and login-expiry handling. Subclasses call hasError on a successful response to
 * decide between DataCallback.onError3 and onData. They call handleError from request failure
 * callbacks. errorMessage keeps the last message taken from a response, so it can be read after an
 * error callback fires. Status 200 is success; status 10204 skips the message and goes to
 * handleLoginExpired instead.
 */
package app.flight3

import android.text.TextUtils
import app.callback.OnResultListener
import app.ext.getIntOrDefault
import app.ext.getStringOrDefault
import app.ext.parseJsonObject
import app.flight.api.FlightBookingManager
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import callback.DataCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import toast.ToastUtils2

open class BaseModel2(val callBack: DataCallback) {
    private val gson = Gson()
    @JvmField
    var view: OnResultListener? = null
    /**
     * Written only by handleError and hasError, and readable from outside but not settable.
     */
    var errorMessage: String? = null
        private set

    /**
     * 通用错误处理
     */
    protected fun handleError(e: Exception?, response: String?) {
        if (e is JsonSyntaxException) {
            // An empty body or one containing "<" is treated as non-JSON and dropped silently,
            // with no toast.
            if (TextUtils.isEmpty(response) || response?.contains("<") == true) {
                return
            }
            // A JSON syntax failure means the body did not fit the expected bean, so it is parsed
            // again as the generic BaseBean to read msg and statusCode.
            val bean = gson.fromJson(response, BaseBean::class.java)
            if (bean == null) {
                return
            }
            errorMessage = bean.msg
            showToast(errorMessage)
            if (bean.statusCode == 10204) {
                handleLoginExpired()
            }
            return
        }
        // Every other failure, including a null exception, gets the fixed network message.
        showToast("网络不稳定")
    }

    /**
     * 检查响应statusCode
     */
    protected fun hasError(response: Any?, isShow: Boolean = true): Boolean {
        if (response == null) {
            return true
        }
        // Any type other than String or BaseBean counts as an error, with no message and no toast.
        if (response !is String && response !is BaseBean) return true
        if (response is BaseBean) {
            if (response.statusCode == 200) {
                return false
            }

            if (response.statusCode != 10204) {
                errorMessage = response.msg
                if (isShow) {
                    showToast(errorMessage)
                }
                return true
            }
            handleLoginExpired()
            return true
        } else {
            // If the string is not valid JSON, jsonObject is null, so errorMessage becomes "" and
            // statusCode becomes -1; a missing statusCode key gives 0. Both cases return true.
            val jsonObject = (response as String).parseJsonObject()
            errorMessage = jsonObject?.getStringOrDefault("msg", "") ?: ""
            val statusCode = jsonObject?.getIntOrDefault("statusCode", 0) ?: -1
            if (statusCode == 200) {
                return false
            }

            if (statusCode != 10204) {
                if (isShow) {
                    showToast(errorMessage)
                }
                return true
            }
            handleLoginExpired()
            return true
        }
    }

    private fun showToast(message: String?) {
        ToastUtils2.show(message)
    }

    protected fun handleLoginExpired() {
        // If the manager has no state, nothing happens.
        FlightBookingManager.getInstance().getState()?.onLoginExpired()
    }
}
