package app.request

import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.printStackIfDebug
import callback.Result2
import callback.ThrowableResult
import callback.ValueResult
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import okhttp3.RequestBody

/**
 * Posts a body to a backend path with the common headers and wraps the parsed answer: status 200
 * gives a ValueResult, anything else (or a failed request) a ThrowableResult carrying the bean.
 */
object RequestManager {

    suspend inline fun <reified T> request(url: String, body: RequestBody): Result2<KBaseBean<T>> =
        request(url, body, T::class.java)

    suspend fun <T> request(url: String, body: RequestBody, clazz: Class<T>): Result2<KBaseBean<T>> {
        val bean: KBaseBean<T>? = runCatching {
            getService(EnvironmentKey(ServerConfig.BASE_URL))
                .postSuspend(url, HeaderConfig.getInstance().requestHeader, body)
                .readStringSuspending()
                .toBeanSuspending<T>(type = clazz)
        }.onFailure { it.printStackIfDebug() }.getOrNull()
        return if (bean?.statusCode == 200) {
            ValueResult(bean)
        } else {
            ThrowableResult(bean, RuntimeException(bean?.msg ?: "网络请求失败，请稍后再试"))
        }
    }
}
