package app.base

import android.util.Log
import app.callback.ResultListener
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import org.json.JSONObject
import toast.ToastUtils2

/**
 * Base of the request models that report to a view through ResultListener: onSuccess2 with the
 * answer, onFailure2 with only the request id.
 */
open class BaseModel(val callback: ResultListener) {

    /**
     * True when an answer must not be used: null, a bean whose status code is not 200 or 201, or
     * a JSON text whose statusCode says so. A text without a statusCode counts as usable.
     */
    fun checkBean(bean: Any?): Boolean {
        return when (bean) {
            null -> true
            is BaseBean -> bean.statusCode != 200 && bean.statusCode != 201
            is String -> try {
                val json = JSONObject(bean)
                json.has("statusCode") && json.optInt("statusCode") != 200 && json.optInt("statusCode") != 201
            } catch (e: Exception) {
                true
            }
            else -> false
        }
    }

    /**
     * As checkBean; with showMessage a flagged answer's msg, where it has one, is shown as a toast.
     */
    fun checkBean(bean: Any?, showMessage: Boolean): Boolean {
        val flagged = checkBean(bean)
        if (flagged && showMessage) {
            val msg = when (bean) {
                is BaseBean -> bean.msg
                is String -> try { JSONObject(bean).optString("msg") } catch (e: Exception) { null }
                else -> null
            }
            if (!msg.isNullOrEmpty()) {
                ToastUtils2.show(msg)
            }
        }
        return flagged
    }

    /** A request that failed in transport: logged, and a generic network message is shown. */
    fun reportError(e: Exception?, msg: String?) {
        Log.w("BaseModel", msg, e)
        ToastUtils2.show("网络不稳定")
    }
}
