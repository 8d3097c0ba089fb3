/*
 * Wraps the body of upload requests in a ProgressRequestBody, so each reported write position
 * becomes a fraction of the total and is passed to the optional progressBlock. All other requests,
 * and uploads with no body, proceed unchanged.
 */
package net.interceptor

import app.request.isUploadUrl
import gg.AppLogger
import net.progress.ProgressRequestBody
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * 网络请求的进度监听拦截器
 */
class ProgressInterceptor(private val progressBlock: ((Float) -> Unit)?) : Interceptor {
    companion object {
        private const val TAG = "ProgressInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url.toString()
        // 仅上传接口需要监听进度
        if (!isUploadUrl(url)) {
            return chain.proceed(originalRequest)
        }

        val body = originalRequest.body ?: return chain.proceed(originalRequest)

        // The fraction is rounded to two decimals through text: 1 of 3 bytes formats as "0.33".
        // Locale.US keeps a dot as the decimal separator so toFloat can parse it back.
        val progressListener: (currentLength: Long, totalLength: Long) -> Unit = { currentLength, totalLength ->
            val progressText = "%.2f".format(Locale.US, currentLength / totalLength.toFloat())
            val progress = progressText.toFloat()
            progressBlock?.invoke(progress)
            AppLogger.debug(TAG, "currentLength = $currentLength,totalLength = $totalLength, progress = ${progress * 100}%")
        }

        val progressRequestBody = ProgressRequestBody(body, progressListener)

        return chain.proceed(
            originalRequest
                .newBuilder()
                .method(originalRequest.method, progressRequestBody)
                .build()
        )
    }
}
