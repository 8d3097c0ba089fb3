/*
 * Replaces the Cache-Control header of every request with no-cache, no-store and fixed age limits
 * before passing it on.
 */
package net.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder counts whole seconds, so 50 milliseconds yields max-age=0 while max-stale
        // and min-fresh become 50.
        val cacheControl = CacheControl.Builder()
            .noCache()
            .noStore()
            .maxAge(50, TimeUnit.MILLISECONDS)
            .maxStale(50, TimeUnit.SECONDS)
            .minFresh(50, TimeUnit.SECONDS)
            .build()

        val request = chain
            .request()
            .newBuilder()
            .cacheControl(cacheControl)
            .build()

        return chain.proceed(request)
    }
}
