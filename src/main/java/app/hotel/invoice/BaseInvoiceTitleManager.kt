package app.hotel.invoice

import android.content.Context
import app.callback.ResultListener
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import org.json.JSONObject
import toast.ToastUtils2

/**
 * Base of the invoice-header requests: the screen's context and listener, and the check of a
 * reply's statusCode (200 is success; any other code is an error whose msg is shown).
 */
open class BaseInvoiceTitleManager(protected val context: Context, protected val callBack: ResultListener) {

    /** True unless the reply, a BaseBean or its JSON text, carries statusCode 200. */
    protected fun isErrorResponse(response: Any?): Boolean {
        val statusCode: Int
        val message: String?
        when (response) {
            is BaseBean -> {
                statusCode = response.statusCode
                message = response.msg
            }
            is String -> {
                val json = try {
                    JSONObject(response)
                } catch (e: Exception) {
                    null
                }
                statusCode = json?.optInt("statusCode", 0) ?: -1
                message = json?.optString("msg", "")
            }
            else -> return true
        }
        if (statusCode == 200) {
            return false
        }
        if (!message.isNullOrEmpty()) {
            ToastUtils2.show(message)
        }
        return true
    }
}
