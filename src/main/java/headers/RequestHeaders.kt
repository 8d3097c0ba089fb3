/*
 * Keeps one process-wide map of HTTP request headers, reached through instance. The constructor
 * sets encFlag and platform. buildHeaders refreshes Content-Type from the encryption setting and
 * uniID from HeaderManager on every call, then returns the live map itself. Later putHeader or
 * addDeviceInfo calls therefore also show up in maps returned earlier.
 */
package headers

import android.os.Build
import com.evtevia.trip.net.ads.HeaderManager
import ig.HttpConfig

/**
 * @description: 存放请求头参数
 */
class RequestHeaders private constructor() {
    private val headers: MutableMap<String, String>

    init {
        //init basic headers
        headers = HashMap()
        headers["encFlag"] = "2"
        headers["platform"] = "2"
    }

    fun buildHeaders(): Map<String, String> {
        if (HttpConfig.isEncrypted()) {
            headers["Content-Type"] = "application/jsonx;charset=utf-8"
        } else {
            headers["Content-Type"] = "application/json;charset=utf-8"
        }
        val firstString = HeaderManager.getInstance().firstString
        putHeader(
            "uniID",
            firstString
        )
        return headers
    }

    /**
     * 添加设备信息
     */
    fun addDeviceInfo() {
        headers["deviceType"] = Build.BRAND + " " + Build.MODEL
        headers["systemVersion"] = "Android " + Build.VERSION.RELEASE
    }

    /**
     * 添加请求头参数
     */
    fun putHeader(key: String, value: String) {
        // An existing key is overwritten, so the last value put wins.
        headers[key] = value
    }

    /**
     * 内部单例
     */
    object Holder {
        //最内部单例的请求头
        val requestHeaders: RequestHeaders = RequestHeaders()
    }

    companion object {
        /**
         * 获取单例
         */
        @JvmStatic
        @get:Synchronized
        val instance: RequestHeaders
            get() = Holder.requestHeaders
    }
}
