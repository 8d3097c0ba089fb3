/*
 * Central networking setup. It lazily builds shared OkHttp clients with interceptor chains and
 * Moshi and Gson instances. It also provides helpers for multipart uploads, request bodies, MIME
 * lookup and reading or parsing responses into KBaseBean. Services come from getService, which
 * checks serviceCache, then falls back to getRetrofit and retrofitCache, then to createRetrofit
 * with the given client. Both caches are keyed by EnvironmentKey and are filled on first use. The
 * client passed on the first request for a key stays bound to that key afterwards.
 * progressListener is a global hook that both progress-reporting clients invoke on every progress
 * update.
 */
@file:JvmName("NetworkExtendKt")

package app.request

import adapter.FallbackAdapter
import app.ext.printStackIfDebug
import com.google.gson.Gson
import com.evtevia.trip.net.bean.KBaseBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import environment.EnvironmentKey
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor
import net.interceptor.ProgressInterceptor
import net.interceptor.TimeoutInterceptor
import gg.AppLogger
import ig.HttpConfig
import ig.UrlEncoder
import java.io.File
import java.lang.reflect.Type
import java.net.URLConnection
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.converter.moshi.MoshiConverterFactory

// -- Global settings ----------------------------------------------------------

var progressListener: ((Float) -> Unit)? = null

/**
 * Holds one Retrofit per EnvironmentKey; an entry is never replaced once created, so its base URL
 * and client are fixed from the first call.
 */
private val retrofitCache = HashMap<EnvironmentKey, Retrofit>()

/**
 * Holds the ApiService proxy per EnvironmentKey, filled only by getService.
 */
private val serviceCache = HashMap<EnvironmentKey, ApiService>()

val gson: Gson by lazy { Gson() }

/**
 * FallbackAdapter is added before KotlinJsonAdapterFactory, and Moshi consults added adapters in
 * that order, so it gets first chance at the types it handles.
 */
val defaultMoShi: Moshi by lazy {
    Moshi.Builder()
        .add(FallbackAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
}

// -- OkHttp clients -----------------------------------------------------------

/** Default 30s client with JWT, header, and progress interceptors. */
val defaultClient: OkHttpClient by lazy {
    // OkHttp runs application interceptors in the order they are added, so JwtInterceptor handles
    // the outgoing request before HeaderInterceptor, FailureStatusInterceptor and
    // ProgressInterceptor.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(JwtInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .addInterceptor(ProgressInterceptor { progress ->
            progressListener?.invoke(progress)
            // progress is a fraction, so 0.25 is logged as "progress = 25.0%".
            AppLogger.debug("Network", "progress = ${progress * 100}%")
        })
        .build()
}

/** 2-second timeout client. */
val shortTimeoutClient: OkHttpClient by lazy {
    // Only the connect and call timeouts are set here, but the 2000 ms call timeout bounds the
    // whole call. Disabling retryOnConnectionFailure stops OkHttp from silently trying another
    // connection after a failure.
    OkHttpClient.Builder()
        .connectTimeout(2000, TimeUnit.MILLISECONDS)
        .callTimeout(2000, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .addInterceptor(TimeoutInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .build()
}

/** 30s client with timeout + progress interceptors. */
val progressClient: OkHttpClient by lazy {
    // Matches defaultClient's timeouts and progress reporting, but puts TimeoutInterceptor first
    // and runs HeaderInterceptor before JwtInterceptor.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(TimeoutInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .addInterceptor(ProgressInterceptor { progress ->
            progressListener?.invoke(progress)
            AppLogger.debug("Network", "progress = ${progress * 100}%")
        })
        .build()
}

// -- Multipart helpers -------------------------------------------------------

/** Build a [MultipartBody.Part] for file upload with automatic MIME detection. */
fun buildFilePart(name: String, file: File): MultipartBody.Part {
    // The file name alone decides the type, e.g. "photo.jpg" maps to "image/jpeg", and unknown
    // extensions fall back to "multipart/form-data".
    val mimeType = getMimeType(file)
    // toMediaTypeOrNull yields null for an unparseable string, in which case the part body carries
    // no content type.
    val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
    // The part's filename is file.name, so the server sees the local name and not a path.
    return MultipartBody.Part.createFormData(name, file.name, body)
}

// -- Retrofit builder --------------------------------------------------------

fun createRetrofit(baseUrl: String, okhttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .client(okhttpClient)
        // Replies reach the callbacks on the main thread, as Retrofit's Android platform does.
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .addConverterFactory(MoshiConverterFactory.create(defaultMoShi))
        .addConverterFactory(app.gsonconverter.GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build()

// -- OkHttp factory functions --------------------------------------------------

fun createOkHttpClient(
    connectTime: Long,
    callTime: Long = 30,
    readTime: Long = 30,
    writeTime: Long = 30,
): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(connectTime, TimeUnit.SECONDS)
        .callTimeout(callTime, TimeUnit.SECONDS)
        .readTimeout(readTime, TimeUnit.SECONDS)
        .writeTimeout(writeTime, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .build()

/** Create a custom OkHttpClient with specific connect timeout. */
fun createClient(connectTime: Long): OkHttpClient =
    createOkHttpClient(connectTime)

/** Create a custom OkHttpClient with specific timeouts. */
fun createClient(connectTime: Long, callTime: Long, readTime: Long): OkHttpClient =
    createOkHttpClient(connectTime, callTime, readTime)

/**
 * Get or create a cached Retrofit instance for the given [EnvironmentKey].
 */
fun getRetrofit(key: EnvironmentKey, okhttpClient: OkHttpClient): Retrofit =
    retrofitCache.getOrPut(key) { createRetrofit(key.baseUrl, okhttpClient) }

// -- Service retrieval --------------------------------------------------------

fun getService(
    key: EnvironmentKey,
    okhttpClient: OkHttpClient = defaultClient,
): ApiService {
    // Logs the keys already cached before the lookup, which shows whether this call will create a
    // new service.
    AppLogger.debug("EnvironmentHost", "apiServiceMap2 key = ${serviceCache.keys}")
    // okhttpClient is used only when key is missing. A later call with a different client for a
    // cached key returns the service built with the first client.
    return serviceCache.getOrPut(key) {
        getRetrofit(key, okhttpClient).create(ApiService::class.java)
    }
}

// -- URL utils ----------------------------------------------------------------

fun isUploadUrl(url: String): Boolean =
    url.contains("fastdfs/upload/doc/business") ||
    url.contains("fastdfs/upload/doc/business/v2") ||
    url.contains("fastdfs/upload/image/sample") ||
    url.contains("fastdfs/upload/image/sample/v2")

// -- Response body reading ----------------------------------------------------

fun ResponseBody.readBodyString(): String =
    runCatching {
        // Any exception from string() is logged via printStackIfDebug and replaced by an empty
        // string, so a failed read looks the same as an empty body.
        string()
    }.onFailure { it.printStackIfDebug() }.getOrElse { "" }

// -- JSON parsing -------------------------------------------------------------

/**
 * Parse JSON string to [KBaseBean][com.evtevia.trip.net.bean.KBaseBean] wrapper.
 *
 * @param moshi Moshi instance for JSON deserialization.
 * @param type Reflection type of the inner payload `T`.
 * @return The parsed bean, or `null` on decode failure.
 */
fun <T> String.toBean(moshi: Moshi = defaultMoShi, type: Type): KBaseBean<T>? {
    // Builds the type KBaseBean<type>; for example, String::class.java gives KBaseBean<String>.
    // The adapter is created outside runCatching, so a type Moshi cannot adapt throws instead of
    // returning null.
    val adapter: JsonAdapter<KBaseBean<T>> = moshi.adapter(
        Types.newParameterizedType(KBaseBean::class.java, type)
    )
    return runCatching {
        // The result is null both when decoding throws and when the JSON is the literal null;
        // failures here are not logged.
        adapter.fromJson(this)
    }.getOrNull()
}

/**
 * Parse JSON into a [KBaseBean] on [Dispatchers.Default].
 * Returns `null` on decode failure.
 */
suspend fun <T> String.toBeanSuspending(
    moshi: Moshi = defaultMoShi,
    type: Type,
): KBaseBean<T>? {
    // The adapter is resolved on the caller's thread, and only decoding moves to
    // Dispatchers.Default.
    val adapter: JsonAdapter<KBaseBean<T>> = moshi.adapter(
        Types.newParameterizedType(KBaseBean::class.java, type)
    )
    return withContext(Dispatchers.Default) {
        runCatching {
            // The labelled this is needed because a bare this inside the withContext block refers
            // to the CoroutineScope, not the JSON string.
            adapter.fromJson(this@toBeanSuspending)
        }.onFailure { it.printStackIfDebug() }
            .getOrNull()
    }
}

// -- Request body encryption --------------------------------------------------

fun String.toRequestBody(): RequestBody {
    // The raw parameters are logged before any encoding, so the log always shows the plain text.
    AppLogger.info("Network", "原始参数 = $this")
    // HttpConfig.isEncrypted picks the branch on every call. When it is true, the string passed
    // through UrlEncoder.encode is sent under the "application/jsonx" media type instead of plain
    // JSON.
    return if (HttpConfig.isEncrypted()) {
        val rsaEncrypt = UrlEncoder.encode(this)
        AppLogger.info("Network", "加密参数 = $rsaEncrypt")
        rsaEncrypt.toRequestBody("application/jsonx;charset=utf-8".toMediaType())
    } else {
        // This resolves to OkHttp's toRequestBody extension taking a MediaType, not to this
        // function, which takes no arguments, so there is no recursion.
        this.toRequestBody("application/json;charset=utf-8".toMediaType())
    }
}

// -- MIME type detection -------------------------------------------------------

fun getMimeType(file: File): String =
    URLConnection.getFileNameMap().getContentTypeFor(file.name) ?: "multipart/form-data"

// -- Suspend stream reading ---------------------------------------------------

/**
 * Read the response body string on an IO-bound coroutine thread.
 * Returns an empty string if reading fails.
 */
suspend fun ResponseBody.readStringSuspending(): String =
    withContext(Dispatchers.IO) {
        // This is the same fallback as readBodyString, but the blocking read runs on
        // Dispatchers.IO; any failure is logged and yields an empty string.
        runCatching {
            string()
        }.onFailure { it.printStackIfDebug() }.getOrElse { "" }
    }
