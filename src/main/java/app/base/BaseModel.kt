package app.base

import app.callback.ResultListener
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import org.json.JSONObject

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
}
