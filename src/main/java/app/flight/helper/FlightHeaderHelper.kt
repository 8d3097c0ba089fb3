package app.flight.helper

import android.os.Build
import com.evtevia.trip.net.ads.HeaderManager
import ig.HttpConfig
import app.util.LogUtils2

/**
 * 描述: 私人机票请求头辅助类
 */
class FlightHeaderHelper private constructor() {
    
    /**
     * 请求头Map
     */
    private val headerMap: MutableMap<String, String> = LinkedHashMap()
    
    /**
     * 初始化
     */
    init {
        headerMap["platform"] = "2"
        headerMap["tmcVersion"] = "11"
        // 设备型号
        headerMap["deviceType"] = "${Build.BRAND} ${Build.MODEL}"
        // 系统版本
        headerMap["systemVersion"] = "Android ${Build.VERSION.RELEASE}"
        headerMap["encFlag"] = "2"
    }
    
    /**
     * 获取请求头
     */
    val headers: Map<String, String>
        get() {
            // 设置ContentType
            if (HttpConfig.isEncrypted()) {
                // The content type is rewritten on every read, so it follows the current encrypt
                // mode.
                headerMap["content-type"] = "application/jsonx;charset=utf-8"
            } else {
                headerMap["content-type"] = "application/json;charset=utf-8"
            }

            // 设置uniID
            val uniId = HeaderManager.getInstance().firstString
            putHeader("uniID", uniId)
            LogUtils2.logDebugWithTag("PrivateFlightHeaderHelper", "请求头 = $headerMap")
            // This returns the shared internal map, not a copy. Later putHeader calls and reads
            // change what callers already hold.
            return headerMap
        }
    
    /**
     * 获取Token请求头
     */
    val tokenHeaders: Map<String, String>
        get() {
            val headers = this.headers
            // The copy lets content-type be removed and the token added without altering the
            // shared map.
            val map = headers.toMutableMap()
            // 移除contentType
            map.remove("content-type")
            // A null token is sent as an empty string, so the token key is always present.
            map["token"] = token ?: ""
            return map
        }
    
    /**
     * Token
     */
    private var token: String? = null
    
    /**
     * 添加请求头
     */
    fun putHeader(key: String, value: String) {
        // Entries stay in the shared map and appear in every later headers read.
        headerMap[key] = value
    }
    
    /**
     * 设置Token
     */
    fun setToken(token: String?) {
        this.token = token
    }
    
    /**
     * 单例模式
     */
    companion object {
        /**
         * 获取单例
         */
        @JvmStatic
        @get:Synchronized
        val instance: FlightHeaderHelper = Holder.instance4
    }
    
    /**
     * 私人机票请求头辅助类单例
     */
    private object Holder {
        val instance4: FlightHeaderHelper = FlightHeaderHelper()
    }
}
