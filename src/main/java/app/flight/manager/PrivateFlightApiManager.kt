/*
 * Sends three POST requests to the private flight service through one shared manager. Each
 * suspending call puts one field into a JSON object and turns it into a request body. It then gets
 * the service for the private flight base URL with the shared client, builds headers from
 * RequestHeaders, and posts to a fixed path. The response text is parsed into a KBaseBean of the
 * matching bean class. Callers can pass that bean to mapResult to turn its status code into a
 * result type.
 */
package app.flight.manager

import app.config.ApiConfig
import app.exception.BusinessException
import app.exception.DataException
import app.exception.NetworkException
import app.exception.ValidationException
import environment.EnvironmentKey
import app.http.buildRequestBody
import app.http.getService
import app.http.parseBeanSuspending
import app.http.readStringSuspending
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor
import app.json.putObject
import app.passenger2.RequestHeaders
import com.evtevia.tmc.flight.bean.KPrivateCityInfoBean
import com.evtevia.tmc.flight.bean.KPrivateCityUpdateBean
import com.evtevia.tmc.flight.bean.KPrivateTokenBean
import com.evtevia.trip.net.bean.KBaseBean
import okhttp3.OkHttpClient
import org.json.JSONObject
import result.BaseResult
import result.ErrorResult
import result.StatusResult
import result.SuccessResult
import result.ThrowableResult
import java.util.concurrent.TimeUnit

/**
 * 私有机票接口管理类
 */
class PrivateFlightApiManager {
    /**
     * The client is built on first use by the initializer object. Kotlin's default lazy mode is
     * synchronized, so callers that arrive together at the first use still share one client.
     */
    private val client by lazy(ApiClientInitializer)
    private object ApiClientInitializer : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            // All three timeouts are 60000 ms, or 60 s. OkHttp runs interceptors in the order they
            // are added: headers, token, failure status.
            return OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(JwtInterceptor())
                .addInterceptor(FailureStatusInterceptor())
                .build()
        }
    }

    private object SingletonHolder {
        private val INSTANCE = PrivateFlightApiManager()
        fun getInstance() = INSTANCE
    }

    companion object {
        /**
         * Every caller shares the holder's single manager, and with it the one lazily built
         * client.
         */
        @JvmStatic
        val instance: PrivateFlightApiManager = SingletonHolder.getInstance()
    }

    /**
     * 获取城市最新数据
     * @param maxDate 时间最大值
     */
    suspend fun cityDataUpdate(maxDate: String): KBaseBean<KPrivateCityUpdateBean> {
        val json = JSONObject().apply {
            putObject("maxDate", maxDate)
        }
        val body = json.toString().buildRequestBody()
        val service = getService(EnvironmentKey(ApiConfig.payApiUrl, 60L, 60L), client)
        val map: Map<String, String> = RequestHeaders.acquire().buildHeaders()
        // The path is relative to the base URL in the EnvironmentKey, and headers are built again for each
        // request.
        val result = service.postSuspend("dictionary/isUpdateCityList", map, body)
        return result.readStringSuspending().parseBeanSuspending<KPrivateCityUpdateBean>(type = KPrivateCityUpdateBean::class.java) ?: KBaseBean()
    }

    /**
     * 根据城市code获取城市信息
     * @param autoNaviCityCode 城市Code
     */
    suspend fun getCityInfoByCityCode(autoNaviCityCode: String): KBaseBean<KPrivateCityInfoBean> {
        val json = JSONObject().apply {
            putObject("autonaviCityCode", autoNaviCityCode)
        }
        val body = json.toString().buildRequestBody()
        val service = getService(EnvironmentKey(ApiConfig.payApiUrl, 60L, 60L), client)
        val map: Map<String, String> = RequestHeaders.acquire().buildHeaders()
        val result = service.postSuspend("dictionary/getCityInfo", map, body)
        return result.readStringSuspending().parseBeanSuspending<KPrivateCityInfoBean>(type = KPrivateCityInfoBean::class.java) ?: KBaseBean()
    }

    /**
     * 获取机票Token
     */
    suspend fun getPrivateFlightToken(): KBaseBean<KPrivateTokenBean> {
        // The current app token is the body's only field, posted to the token refresh path.
        val token = AppConfig.getInstance().getToken()
        val json = JSONObject().apply {
            putObject("token", token)
        }
        val body = json.toString().buildRequestBody()
        val service = getService(EnvironmentKey(ApiConfig.payApiUrl, 60L, 60L), client)
        val map: Map<String, String> = RequestHeaders.acquire().buildHeaders()
        val result = service.postSuspend("private/token/refresh/token", map, body)
        return result.readStringSuspending().parseBeanSuspending<KPrivateTokenBean>(type = KPrivateTokenBean::class.java) ?: KBaseBean()
    }

    /**
     * 按状态码将接口结果转换为 Result 类型
     */
    fun <T> mapResult(result: KBaseBean<T>?): BaseResult<KBaseBean<T>> {
        // A null bean gives a null statusCode and falls to the else branch, where toString() on
        // the null msg gives the text "null".
        return when (result?.statusCode) {
            200 -> SuccessResult(result)
            // Only 10204 gives an ErrorResult. Each fallback text is used only when the bean's msg
            // is null.
            10204 -> ErrorResult(throwable = DataException(result?.msg ?: "Token已失效，请重新登录"))
            99001 -> ThrowableResult(throwable = ValidationException(result?.msg ?: "网络异常，请稍后再试"))
            10000000 -> ThrowableResult(throwable = NetworkException(result?.msg ?: "供应商调用失败"))
            // Both codes give a StatusResult that keeps the code, for example code = 1200001. The
            // -1 fallback is never reached, because a matched code means result is non-null.
            1105015, 1200001 -> StatusResult(statusCode = result?.statusCode ?: -1, throwable = BusinessException(result?.msg ?: "航班价格发生变动，请重新查询"))
            else -> ThrowableResult(throwable = RuntimeException(result?.msg.toString()))
        }
    }
}
