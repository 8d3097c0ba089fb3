/*
 * Keeps one shared, insertion-ordered header map that is filled once with device and platform
 * values, then refreshed with content-type and uniID on every buildHeaders call; authHeaders
 * derives a token-bearing copy from it.
 */
package app.passenger2

import android.os.Build
import ig.HttpConfig
import app.util.Logger
import com.evtevia.trip.net.ads.HeaderManager

/**
 * 请求头相关方法
 */
class RequestHeaders private constructor() {
    //所有参数共用
    private val headers: MutableMap<String, String> = LinkedHashMap()
    /**
     * Read only by authHeaders, where null is sent as an empty string.
     */
    private var token: String? = null

    init {
        headers["platform"] = "2"
        headers["tmcVersion"] = "11"
        headers["deviceType"] = Build.BRAND + " " + Build.MODEL
        headers["systemVersion"] = "Android " + Build.VERSION.RELEASE
        headers["encFlag"] = "2"
    }

    fun buildHeaders(): Map<String, String> {
        // The content type follows the encryption switch at call time, so each build overwrites
        // the previous value.
        if (HttpConfig.isEncrypted()) {
            headers["content-type"] = "application/jsonx;charset=utf-8"
        } else {
            headers["content-type"] = "application/json;charset=utf-8"
        }
        val uniID = HeaderManager.getInstance().firstString
        putHeader("uniID", uniID)
        Logger.logDebug("PrivateFlightHeaderHelper", "请求头 = $headers")
        // Returns the shared map itself, so later putHeader calls also change what earlier callers
        // hold.
        return headers
    }

    val authHeaders: Map<String, String>
        get() {
            // Copying keeps the removal of content-type and the added token out of the shared map.
            val authHeaders = buildHeaders().toMutableMap()
            authHeaders.remove("content-type")
            authHeaders["token"] = token ?: ""
            return authHeaders
        }

    fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    fun setToken(token: String?) {
        this.token = token
    }

    private object SingletonHolder {
        private val INSTANCE = RequestHeaders()
        fun getInstance(): RequestHeaders {
            return INSTANCE
        }
    }

    companion object {
        private val instance = SingletonHolder.getInstance()

        @JvmStatic
        @Synchronized
        fun acquire(): RequestHeaders = instance
    }
}
