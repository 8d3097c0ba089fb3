/*
 * Signs each outgoing request that lacks a non-empty uniID header with a freshly built JWT and
 * puts the token in that header. Requests that already carry a value are passed on unchanged.
 * Claims are built on every call, so each token has its own id and expiry.
 */
package net.interceptor

import android.util.Log
import app.ext.NetworkGuard
import ig.JwtEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.HashMap
import java.util.UUID

/**
 * JWT 拦截器
 */
class JwtInterceptor : Interceptor {
    companion object {
        private const val TAG = "JWTInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val uniId = request.header("uniID")

        val newRequest = if (uniId.isNullOrEmpty()) {
            attachToken(request)
        } else {
            request
        }

        return chain.proceed(newRequest)
    }

    private fun attachToken(request: Request): Request {
        val claims = createJwtClaims()
        val jwtToken = JwtEncoder.encode(claims)
        NetworkGuard.runIfNetworkAvailable {
            Log.i(TAG, "jwtToken generated")
        }

        return request.newBuilder()
            .removeHeader("uniID")
            .header("uniID", jwtToken)
            .build()
    }

    private fun createJwtClaims(): Map<String, String> {
        // Expiry is two minutes ahead in epoch seconds: 1,700,000,000,500 ms becomes 1,700,000,000
        // + 120 = 1,700,000,120.
        val exp = System.currentTimeMillis() / 1000 + 120
        Log.i(TAG, "exp = $exp")
        val map = HashMap<String, String>()
        val jti = UUID.randomUUID().toString()
        // A random UUID on each call keeps token ids distinct.
        map["jti"] = jti
        map["sub"] = "slapp"
        map["exp"] = exp.toString()
        return map
    }
}
