/*
 * Sends JSON POST requests to the private flight backend and maps the status codes in its replies
 * to resource states. Each of the three suspend calls builds a one-key JSON body and resolves a
 * service for ApiConfig.PRIVATE_FLIGHT_BASE_URL over the shared, lazily built OkHttp client. It
 * then attaches headers from FlightHeaderHelper, reads the reply as a string and parses it into a
 * KBaseBean of its bean type. Callers can pass that bean to mapStatusResult.
 */
package flight.manager

import app.ext.putObject
import app.flight.helper.FlightHeaderHelper
import app.request.getService
import app.request.parseResponse
import app.request.readStringSuspending
import app.request.toRequestBody
import app.result.ErrorResource
import app.result.FailedResource
import app.result.Resource
import app.result.StatusResource
import app.result.SuccessResource
import bd.ApiConfig
import com.evtevia.tmc.flight.bean.KPrivateCityInfoBean
import com.evtevia.tmc.flight.bean.KPrivateCityUpdateBean
import com.evtevia.tmc.flight.bean.KPrivateTokenBean
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import errors.DataException
import errors.ParameterException
import errors.ResourceException
import errors.StateException
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor
import org.json.JSONObject
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class PrivateFlightApiManager private constructor() {

    companion object {
        val instance: PrivateFlightApiManager = SingletonHolder.instance
    }

    /**
     * Built on the first read of httpClient; Kotlin's default lazy is synchronized, so concurrent
     * first calls get one client. Interceptors run in the order added: header, JWT, then failure
     * status.
     */
    private val client: OkHttpClient by lazy {
        // Each limit is 60000 ms (60 s); callTimeout bounds the whole call, not just one phase.
        val unit = TimeUnit.MILLISECONDS
        OkHttpClient.Builder()
            .connectTimeout(60000L, unit)
            .readTimeout(60000L, unit)
            .callTimeout(60000L, unit)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(JwtInterceptor())
            .addInterceptor(FailureStatusInterceptor())
            .build()
    }

    suspend fun cityDataUpdate(maxDate: String): KBaseBean<KPrivateCityUpdateBean> {
        // maxDate is sent exactly as given, with no format check here.
        val json = JSONObject().apply { putObject("maxDate", maxDate) }
        val requestBody = json.toString().toRequestBody()
        // Headers are fetched again for every request, so the next call picks up any change in
        // FlightHeaderHelper.
        val response = getService(
            EnvironmentKey(
                baseUrl = ApiConfig.PRIVATE_FLIGHT_BASE_URL,
                connectionTimeout = 60,
                readTimeout = 60
            ),
            httpClient
        ).postSuspend(
            url = "dictionary/isUpdateCityList",
            headers = FlightHeaderHelper.instance.getHeaders(),
            requestBody = requestBody
        ).readStringSuspending()
        return parseResponse(response, kClass = KPrivateCityUpdateBean::class.java)
    }

    suspend fun getCityInfoByCityCode(autoNaviCityCode: String): KBaseBean<KPrivateCityInfoBean> {
        val json = JSONObject().apply { putObject("autonaviCityCode", autoNaviCityCode) }
        val requestBody = json.toString().toRequestBody()
        val response = getService(
            EnvironmentKey(
                baseUrl = ApiConfig.PRIVATE_FLIGHT_BASE_URL,
                connectionTimeout = 60,
                readTimeout = 60
            ),
            httpClient
        ).postSuspend(
            url = "dictionary/getCityInfo",
            headers = FlightHeaderHelper.instance.getHeaders(),
            requestBody = requestBody
        ).readStringSuspending()
        return parseResponse(response, kClass = KPrivateCityInfoBean::class.java)
    }

    suspend fun getPrivateFlightToken(): KBaseBean<KPrivateTokenBean> {
        // Whatever CityRouteStore holds when this runs is sent as the token value, unchecked.
        val tmcToken = CityRouteStore.instance.getInfoToken()
        val body = JSONObject().apply { putObject("token", tmcToken) }
        val requestBody = body.toString().toRequestBody()
        val response = getService(
            EnvironmentKey(
                baseUrl = ApiConfig.PRIVATE_FLIGHT_BASE_URL,
                connectionTimeout = 60,
                readTimeout = 60
            ),
            httpClient
        ).postSuspend(
            url = "private/token/refresh/token",
            headers = FlightHeaderHelper.instance.getHeaders(),
            requestBody = requestBody
        ).readStringSuspending()
        return parseResponse<KPrivateTokenBean>(response, kClass = KPrivateTokenBean::class.java)
    }

    // Maps the backend status code to the matching resource state.
    fun <T> mapStatusResult(result: KBaseBean<T>?): Resource<KBaseBean<T>> {
        // Only the status code picks the branch; a present msg replaces the fixed fallback text. A
        // null result has no status code and falls to else, where result?.msg.toString() yields
        // the text "null".
        return when (result?.statusCode) {
            // Only 200 counts as success, and the whole bean is wrapped, not just its payload.
            200 -> SuccessResource(result)
            10000000 -> {
                ErrorResource(exception = ResourceException(result?.msg ?: "供应商调用失败"))
            }

            99001 -> {
                ErrorResource(exception = StateException(result?.msg ?: "网络异常，请稍候再试"))
            }

            // 10204 yields a FailedResource rather than an ErrorResource, so callers can tell it
            // apart.
            10204 -> {
                FailedResource(exception = DataException(result?.msg ?: "Token已失效，请重新登录"))
            }

            // Both codes keep the backend code: 1105015 arrives as StatusResource(code = 1105015)
            // with a ParameterException.
            1200001, 1105015 -> {
                StatusResource(
                    code = result?.statusCode ?: -1,
                    exception = ParameterException(result?.msg ?: "航班价格发生变动，请重新查询")
                )
            }

            else -> ErrorResource(exception = RuntimeException(result?.msg.toString()))
        }
    }

    /**
     * Reading this property triggers the lazy build of client.
     */
    private val httpClient: OkHttpClient
        get() = client

    /**
     * With the constructor private, this holder's instance is the only one; a Kotlin object is
     * initialized once, on first access.
     */
    private object SingletonHolder {

        val instance = PrivateFlightApiManager()
    }
}
