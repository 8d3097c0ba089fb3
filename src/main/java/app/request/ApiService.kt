/*
 * Declares Retrofit endpoints whose whole relative path is supplied at call time. Because encoded
 * is true, a value like "user/info" is inserted without escaping its slash. Each method takes
 * arbitrary headers through HeaderMap.
 */
package app.request

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody

interface ApiService {

    @POST("{path}")
    fun post(
        @Path("path", encoded = true) url: String,
        @HeaderMap header: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    @GET("{url}")
    fun get(
        @Path("url", encoded = true) url: String,
        @HeaderMap header: Map<String, String>
    ): Call<ResponseBody>

    @POST("{path}")
    suspend fun postSuspend(
        @Path("path", encoded = true) url: String,
        @HeaderMap header: Map<String, String>,
        @Body requestBody: RequestBody
    ): ResponseBody

    /**
     * Sends one multipart part plus a uniId header value alongside the other headers.
     */
    @Multipart
    @POST("{path}")
    fun postMultipart(
        @Path("path", encoded = true) url: String,
        @Header("uniId") unid: String,
        @HeaderMap header: Map<String, String>,
        @Part part: MultipartBody.Part
    ): Call<ResponseBody>

}
