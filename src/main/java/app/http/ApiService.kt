/*
 * Declares the Retrofit endpoints that HttpApi calls. Each method takes a relative path that is
 * substituted into the template with encoded set to true, so slashes in it are sent unescaped,
 * plus a header map added to the request. get and post return a Call for asynchronous enqueueing,
 * postSuspend returns the body from a coroutine, and postMultipart sends one file part with a
 * uniId header.
 */
package app.http

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * 所有接口
 */

@Suppress("unused")
interface ApiService {
    @POST("{path}")
    suspend fun postSuspend(
        @Path("path", encoded = true) url: String,
        @HeaderMap header: Map<String, String>,
        @Body requestBody: RequestBody
    ): ResponseBody

    /**
     * A Get carries no body, which is why HttpApi's Get branch ignores the content it builds.
     */
    @GET("{url}")
    fun get(
        @Path("url", encoded = true) url: String,
        @HeaderMap header: Map<String, String>,
    ): Call<ResponseBody>

    @POST("{path}")
    fun post(
        @Path("path", encoded = true) url: String,
        @HeaderMap header: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    @Multipart
    @POST("{path}")
    fun postMultipart(
        @Path("path", encoded = true) url: String,
        @Header("uniId") unid: String,
        @HeaderMap header: Map<String, String>,
        @Part part: MultipartBody.Part,
    ): Call<ResponseBody>
}
