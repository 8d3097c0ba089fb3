/*
 * Inspects each non-upload HTTP response after the call completes, reads its body once and hands
 * on a copy rebuilt from the same text. For a successful response it decrypts the text when
 * HttpConfig reports encryption. If the result is a JSON object with a statusCode field, two codes
 * invoke the registered "Login" action and three others call HeaderManager's clearAndRetry. Failed
 * responses are only logged.
 */
package net.interceptor

import app.callback5.ActionRegistry
import app.ext.isJsonObjectOrArray
import app.ext.printStackIfDebug
import app.request.isUploadUrl
import app.request.readBodyString
import com.evtevia.trip.net.ads.HeaderManager
import gg.AppLogger
import ig.HttpConfig
import ig.UrlEncoder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class FailureStatusInterceptor : Interceptor {
    companion object {
        private const val TAG = "FailureStatusInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // The call runs first, and every check below applies to the finished response.
        val response = chain.proceed(request)
        // Upload responses pass through untouched, so their body is never read here.
        if (isUploadUrl(url)) {
            return response
        }
        val isSuccessful = response.isSuccessful

        val responseBody = response.body ?: return response

        val contentType = responseBody.contentType()

        AppLogger.info(TAG, "contentType = $contentType")

        // Reading consumes the body, so each return below wraps this same string in a new body
        // with the original content type.
        val responseBodyStr = responseBody.readBodyString()
        AppLogger.verbose(msg = "$TAG -> url = $url")
        AppLogger.verbose(msg = "$TAG -> isSuccessful = $isSuccessful")
        if (isSuccessful) {
            // Decryption serves only the parsing; the body handed on is still the raw string.
            val plaintText = if (HttpConfig.isEncrypted()) {
                UrlEncoder.decrypt(responseBodyStr)
            } else {
                responseBodyStr
            }
            if (plaintText.isNullOrEmpty() || !plaintText.isJsonObjectOrArray()) {
                AppLogger.warn(TAG, "接口：$url 返回数据不是Json")
                AppLogger.error(msg = "$TAG -> responseBodyStr = $responseBodyStr")

                val newResponse = responseBodyStr.toResponseBody(contentType)
                return response.newBuilder()
                    .body(newResponse)
                    .build()
            }
            AppLogger.debug(TAG, "接口：$url 返回数据是Json")

            val newResponse = responseBodyStr.toResponseBody(contentType)

            try {
                // A JSON array passes the check above but makes this constructor throw, as does a
                // missing or non-integer statusCode; the catch then lets the response through
                // unchanged.
                val jsonObject1 = JSONObject(plaintText)

                val statusCode = jsonObject1.getInt("statusCode")

                // Any other code, including a success code, triggers nothing.
                when (statusCode) {
                    90001 -> {
                        ActionRegistry.getAction("Login")?.invoke(true)
                    }
                    90003 -> {
                        ActionRegistry.getAction("Login")?.invoke(false)
                    }
                    99000, 99001, 99002 -> {
                        //重新获取header在进行尝试
                        HeaderManager.getInstance().clearAndRetry()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackIfDebug()
            }

            return response.newBuilder()
                .body(newResponse)
                .build()
        } else {
            AppLogger.warn(TAG, "接口：$url 请求失败")

            AppLogger.error(msg = "$TAG -> code = ${response.code}")
            AppLogger.error(msg = "$TAG -> message = ${response.message}")
            AppLogger.error(msg = "$TAG -> responseBodyStr = $responseBodyStr")
            val newResponse = responseBodyStr.toResponseBody(contentType)

            return response.newBuilder()
                .body(newResponse)
                .build()
        }
    }
}
