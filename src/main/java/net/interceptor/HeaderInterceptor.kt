package net.interceptor

import app.captcha.HeaderConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the app's request headers (HeaderConfig: token, version, device, transport mode, uniID)
 * on every request that does not carry the header already.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((key, value) in HeaderConfig.getInstance().requestHeaders) {
            if (request.header(key) == null && value.isNotEmpty()) {
                // Header values must be ASCII; a device name that is not is left out.
                runCatching { builder.header(key, value) }
            }
        }
        return chain.proceed(builder.build())
    }
}
