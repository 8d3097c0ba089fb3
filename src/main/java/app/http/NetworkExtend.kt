/*
 * Builds and caches the Retrofit plumbing for network calls: lazily created OkHttp clients, a
 * shared Moshi instance, and one Retrofit and ApiService per EnvironmentKey. A caller normally goes
 * through getService, which reuses cached objects, or falls back to getRetrofit and
 * createRetrofit. Request bodies come from buildRequestBody, which encrypts when HttpConfig
 * is on, and file uploads come from createFormPart. Responses are read with readBodyString or
 * readStringSuspending and decoded into a KBaseBean wrapper by parseBean or parseBeanSuspending.
 * The top-level progressCallback is shared state that the progress-reporting clients read on every
 * progress event.
 */
package app.http

import environment.EnvironmentKey
import com.google.gson.Gson
import com.evtevia.trip.net.bean.KBaseBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import app.gsonconverter.GsonConverterFactory
import ig.HttpConfig
import ig.UrlEncoder
import net.interceptor.TimeoutInterceptor
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.ProgressInterceptor
import net.interceptor.JwtInterceptor
import adapter.FallbackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import gg.AppLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.json.printStackTraceIfDebug
import java.io.File
import java.lang.reflect.Type
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * Plain HashMap keyed by EnvironmentKey; the first OkHttpClient passed for a key is baked into the cached
 * Retrofit, so later calls with a different client get the original one back.
 */
private val retrofitCache = HashMap<EnvironmentKey, Retrofit>()
/**
 * Caches the ApiService per key, so the client argument to getService only matters on the first
 * call for that key.
 */
private val serviceCache = HashMap<EnvironmentKey, ApiService>()

// ========================================
// OkHttp 客户端配置
// ========================================

val defaultClient: OkHttpClient by lazy {
    // OkHttp runs application interceptors in the order they are added, so here signing happens
    // before headers are added, then error handling, then progress.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(JwtInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .addInterceptor(ProgressInterceptor {
            // Reads the shared progressCallback at each event, so whichever callback is set at
            // that moment receives it; a value of 0.25 logs "progress = 25.0%".
            progressCallback?.invoke(it)
            AppLogger.debug("Network", "progress = ${it * 100}%")
        }).build()
}

val progressClient: OkHttpClient by lazy {
    // Same timeouts as defaultClient, but ConnectionInterceptor runs first and headers are added
    // before signing.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(TimeoutInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor())
        .addInterceptor(ProgressInterceptor {
            progressCallback?.invoke(it)
            AppLogger.debug("Network", "progress = ${it * 100}%")
        }).build()
}

val shortTimeoutClient: OkHttpClient by lazy {
    // The 2000 ms call timeout bounds the whole call, including read and write, and a failed
    // connection is not retried.
    OkHttpClient.Builder()
        .connectTimeout(2000, TimeUnit.MILLISECONDS)
        .callTimeout(2000, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .addInterceptor(TimeoutInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor()).build()
}

val defaultMoShi: Moshi by lazy {
    // JsonAdapterFactory is added before Moshi's built-in adapters, so its adapters take
    // precedence for the types it handles.
    Moshi.Builder().add(FallbackAdapter()).add(KotlinJsonAdapterFactory()).build()
}

val gson: Gson by lazy { Gson() }

fun createFormPart(name: String, file: File): MultipartBody.Part {
    val mediaType = guessContentType(file)
    // If the guessed type string cannot be parsed, the media type is null and the part is sent
    // without one.
    val requestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, file.name, requestBody)
}

/**
 * All values are in seconds. For example, buildClient(5) gives a 5 s connect timeout and 30 s for
 * the other three.
 */
fun buildClient(
    connectTime: Long,
    callTime: Long = 30,
    readTime: Long = 30,
    writeTime: Long = 30
): OkHttpClient {
    return OkHttpClient.Builder()
        .connectTimeout(connectTime, TimeUnit.SECONDS)
        .callTimeout(callTime, TimeUnit.SECONDS)
        .readTimeout(readTime, TimeUnit.SECONDS)
        .writeTimeout(writeTime, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(JwtInterceptor())
        .addInterceptor(FailureStatusInterceptor()).build()
}

fun createRetrofit(baseUrl: String, okhttpClient: OkHttpClient): Retrofit {
    // Retrofit asks converter factories in registration order, so Moshi gets the first chance at
    // every type.
    return Retrofit.Builder()
        .client(okhttpClient)
        // Replies reach the callbacks on the main thread, as Retrofit's Android platform does.
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .addConverterFactory(MoshiConverterFactory.create(defaultMoShi))
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl).build()
}

fun getRetrofit(key: EnvironmentKey, okhttpClient: OkHttpClient): Retrofit {
    var retrofit = retrofitCache[key]
    if (retrofit == null) {
        retrofit = createRetrofit(key.baseUrl, okhttpClient)
        retrofitCache[key] = retrofit
    }
    return retrofit
}

fun getService(key: EnvironmentKey, okhttpClient: OkHttpClient = defaultClient): ApiService {
    AppLogger.debug("EnvironmentHost", "apiServiceMap2 key = ${serviceCache.keys}")
    var service = serviceCache[key]
    if (service == null) {
        service = getRetrofit(key, okhttpClient).create(ApiService::class.java)
        serviceCache[key] = service
    }
    return service
}

fun buildClientWithConnectTimeout(connectTime: Long): OkHttpClient {
    return buildClient(connectTime)
}

fun buildClientWithTimeouts(
    connectTime: Long,
    callTime: Long,
    readTime: Long
): OkHttpClient {
    // The write timeout keeps buildClient's 30 s default.
    return buildClient(connectTime, callTime, readTime)
}

fun isFastdfsUploadUrl(url: String): Boolean {
    // Plain substring match anywhere in the URL, so a query string or host prefix does not prevent
    // a match.
    return url.contains("fastdfs/upload/doc/business")
            || url.contains("fastdfs/upload/doc/business/v2")
            || url.contains("fastdfs/upload/image/sample")
            || url.contains("fastdfs/upload/image/sample/v2")
}

fun ResponseBody.readBodyString(): String {
    // string() consumes the body; any failure yields "", so callers cannot tell an empty body from
    // a failed read.
    return runCatching {
        string()
    }.onFailure {
        it.printStackTraceIfDebug()
    }.getOrElse { "" }
}

fun <T> String.parseBean(
    moshi: Moshi = defaultMoShi,
    type: Type
): KBaseBean<T>? {
    // Wraps the requested type, so a type of User yields an adapter for KBaseBean<User>.
    val wrapper = Types.newParameterizedType(KBaseBean::class.java, type)
    val adapter: JsonAdapter<KBaseBean<T>> = moshi.adapter(wrapper)
    // Only parsing is guarded: malformed JSON or a JSON null gives null, while an error from the
    // adapter lookup above propagates.
    return runCatching {
        adapter.fromJson(this)
    }.getOrNull()
}

suspend fun <T> String.parseBeanSuspending(
    moshi: Moshi = defaultMoShi,
    type: Type
): KBaseBean<T>? {
    val wrapper = Types.newParameterizedType(KBaseBean::class.java, type)
    val adapter: JsonAdapter<KBaseBean<T>> = moshi.adapter(wrapper)
    // Parsing runs on Dispatchers.Default, off the caller's thread, and failures are printed only
    // in debug builds.
    return withContext(Dispatchers.Default) {
        runCatching {
            adapter.fromJson(this@parseBeanSuspending)
        }.onFailure {
            it.printStackTraceIfDebug()
        }.getOrNull()
    }
}

fun String.buildRequestBody(): RequestBody {
    AppLogger.info("Network", "原始参数 = $this")
    // When encryption is on, the body is the RSA output sent as application/jsonx. Otherwise it is
    // the raw string sent as application/json.
    return if (HttpConfig.isEncrypted()) {
        val encryptStr: String = UrlEncoder.encode(this)
        AppLogger.info("Network", "加密参数 = $encryptStr")
        encryptStr.toRequestBody("application/jsonx;charset=utf-8".toMediaType())
    } else {
        this.toRequestBody("application/json;charset=utf-8".toMediaType())
    }
}

fun guessContentType(file: File): String {
    val fileNameMap = URLConnection.getFileNameMap()
    val fileName = file.name
    // The lookup uses only the file name's extension, so an unknown or missing extension falls
    // back to multipart/form-data.
    return fileNameMap.getContentTypeFor(fileName) ?: "multipart/form-data"
}

suspend fun ResponseBody.readStringSuspending(): String {
    // Blocking body I/O is moved to Dispatchers.IO, with the same "" fallback as readBodyString.
    return withContext(Dispatchers.IO) {
        runCatching {
            string()
        }.onFailure {
            it.printStackTraceIfDebug()
        }.getOrElse { "" }
    }
}

/**
 * Global and nullable; while it is null, progress is only logged.
 */
var progressCallback: ((Float) -> Unit)? = null
