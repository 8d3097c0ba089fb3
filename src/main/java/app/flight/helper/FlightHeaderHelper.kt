package app.flight.helper

import app.passenger2.RequestHeaders

/**
 * 描述: 私人机票请求头辅助类
 */
class FlightHeaderHelper private constructor() {

    /**
     * The private-flight headers are one set for the whole app: the query screen stores the
     * booking token through RequestHeaders, and every request built here must carry it.
     */
    private val shared: RequestHeaders
        get() = RequestHeaders.acquire()

    /**
     * 获取请求头
     */
    val headers: Map<String, String>
        get() = shared.buildHeaders()

    /**
     * 获取Token请求头
     */
    val tokenHeaders: Map<String, String>
        get() = shared.authHeaders

    /**
     * 添加请求头
     */
    fun putHeader(key: String, value: String) {
        shared.putHeader(key, value)
    }

    /**
     * 设置Token
     */
    fun setToken(token: String?) {
        shared.setToken(token)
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
