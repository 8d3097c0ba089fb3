/*
 * Sends one HTTP request per client through Retrofit's ApiService, keeping its settings in a
 * RequestInfo that the chained setters fill. The constructor seeds the environment key and base
 * URL. Callers then set url, header, content, class, id and parse type, and call request or
 * requestJson. request checks completeness and enqueues a POST or GET, then sends the reply
 * through handleGetResponse or handlePostResponse into parseAndDeliver, which converts the body by
 * Gson or Moshi, or passes it raw for String. requestJson always posts and parses with Gson.
 */
package app.request

import app.parse.ParseType
import app.ext.printStackIfDebug
import callback.ResponseCallback
import callback.ResponseHandler
import callback.Result2
import callback.TextCallback
import callback.ThrowableResult
import callback.ValueResult
import com.hjq.toast.ToastUtils
import com.evtevia.trip.net.bean.KBaseBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import environment.EnvironmentKey
import gg.AppLogger
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Parses the responses of requests set to ParseType.MOSHI_TYPE. */
private val moshi: Moshi by lazy { Moshi.Builder().build() }

/**
 * Java callers reach this as sharedMoshi(); the Moshi instance is built lazily on the first call
 * and reused afterwards.
 */
@JvmName("sharedMoshi")
fun getMoshi(): Moshi = moshi

/**
 * The key supplies both the environment and the base URL; okHttpClient is handed to getService on
 * every request or requestJson call.
 */
class ApiClient(
    key: EnvironmentKey,
    private val okHttpClient: OkHttpClient = defaultClient
) {

    // 请求信息
    class RequestInfo {
        var key: EnvironmentKey? = null // 环境参数
        /**
         * setClazz writes the same class here and in clazz, so the "type or clazz" test in
         * isIncomplete passes once it is called.
         */
        var type: Type? = null
        var clazz: Class<*>? = null
        /**
         * Echoed back in every callback so one handler can tell requests apart; incomplete-request
         * errors report -1 instead.
         */
        var id: Int = -1
        /**
         * setUrl strips this prefix from absolute URLs so url holds only the relative path.
         */
        var baseUrl: String = ""
        var url = ""
        var header: Map<String, String> = HashMap()
        var content = ""
        /**
         * request matches "Post" and "Get" exactly; any other value enqueues nothing and invokes
         * no callback.
         */
        var method = "Post"
        var parseType = ParseType.GSON_TYPE

        /**
         * Rules depend on the request kind: url "ads" needs content but may have empty headers;
         * "Get" needs headers but may have empty content; every other request needs all four
         * strings. Each kind also needs type or clazz. For example, a GET with empty content and a
         * non-empty header map counts as complete.
         */
        fun isIncomplete(): Boolean {
            return when {
                "ads" == this.url -> {
                    this.baseUrl.isEmpty() || url.isEmpty() || content.isEmpty() || (type == null && clazz == null)
                }
                "Get" == this.method -> {
                    this.baseUrl.isEmpty() || url.isEmpty() || header.isEmpty() || (type == null && clazz == null)
                }
                else -> {
                    this.baseUrl.isEmpty() || url.isEmpty() || header.isEmpty() || content.isEmpty() || (type == null && clazz == null)
                }
            }
        }

        override fun toString(): String {
            return "RequestInfo(id=$id, baseUrl=$baseUrl, url=$url, header=$header, content=$content, type=$type, class=$clazz, parseType=$parseType)"
        }
    }

    /**
     * Holds the most recently enqueued Retrofit call; it is assigned before enqueue runs.
     */
    private var call: Call<ResponseBody>? = null
    private val requestInfo: RequestInfo by lazy { RequestInfo() }
    /**
     * The constructor key is non-null, so requestInfo.key is set here and getService is reached in
     * request.
     */
    init {
        requestInfo.key = key
        requestInfo.baseUrl = key.baseUrl
    }

    /**
     * The order matters: a missing clazz fails first, then a TextCallback gets the raw JSON before
     * any parsing. A String target receives the text unchanged, and other targets are parsed by
     * parseType. Parse exceptions are not caught here; they reach the try blocks in the response
     * handlers.
     */
    private fun <T> parseAndDeliver(callBack: ResponseCallback<T>, json: String) {
        val clazz = requestInfo.clazz
        if (clazz == null) {
            callBack.onError(RuntimeException("数据异常，请稍候再试"), requestInfo.id, "")
            return
        }
        (callBack as? TextCallback<T>)?.onText(json, requestInfo.id)
        if (clazz == String::class.java) {
            callBack.onSuccess(json as T, requestInfo.id)
        } else {
            when (requestInfo.parseType) {
                ParseType.GSON_TYPE -> {
                    callBack.onSuccess(
                        gson.fromJson<T>(json, clazz as Type),
                        requestInfo.id
                    )
                }
                ParseType.MOSHI_TYPE -> {
                    val type = Types.getRawType(clazz.javaClass)
                    val adapter = defaultMoShi.adapter<T>(type)
                    callBack.onSuccess(adapter.fromJson(json) as T, requestInfo.id)
                }
                else -> {}
            }
        }
    }
    /**
     * Same flow as handlePostResponse, plus debug logging of the status code, message and error
     * body before branching.
     */
    private fun <T> handleGetResponse(response: Response<ResponseBody>, callBack: ResponseCallback<T>) {
        val code = response.code()
        val m = response.message()
        val errorBody = response.errorBody()
        val errorBodyStr = errorBody?.readBodyString()
        AppLogger.debug(msg = "OkHttpApi#execute#Get -> code = $code")
        AppLogger.debug(msg = "OkHttpApi#execute#Get -> message = ${m}")
        AppLogger.debug(msg = "OkHttpApi#execute#Get -> errorBodyStr = $errorBodyStr")
        // Only 2xx codes are treated as success; a 204 with an empty body still ends in the
        // "request failed" error.
        if (code in 200..299) {
            try {
                val body = response.body()?.readBodyString()
                if (body.isNullOrEmpty()) {
                    callBack.onError(RuntimeException("请求失败，请检查后再试"), requestInfo.id, "")
                } else {
                    parseAndDeliver(callBack, body)
                }
            } catch (e: Exception) {
                e.printStackIfDebug()
                callBack.onError(e, requestInfo.id, "")
            }
        } else {
            // The code is shown negated in the text, e.g. 404 gives "(-404)". The same text is
            // toasted, used as the exception message and passed as the third argument.
            val message = "网络超时，请重试。(-$code)"
            ToastUtils.show(message)
            callBack.onError(RuntimeException(message), requestInfo.id, message)
        }
    }
    /**
     * Handles a POST reply: a 2xx body is parsed, and an empty body, a parse exception or a
     * non-2xx code each produce exactly one onError call.
     */
    private fun <T> handlePostResponse(response: Response<ResponseBody>, callBack: ResponseCallback<T>) {
        val code = response.code()
        if (code in 200..299) {
            try {
                val body = response.body()?.readBodyString()
                if (body.isNullOrEmpty()) {
                    callBack.onError(RuntimeException("请求失败，请检查后再试"), requestInfo.id, "")
                } else {
                    parseAndDeliver(callBack, body)
                }
            } catch (e: Exception) {
                e.printStackIfDebug()
                callBack.onError(e, requestInfo.id, "")
            }
        } else {
            val message = "网络超时，请重试。(-$code)"
            ToastUtils.show(message)
            callBack.onError(RuntimeException(message), requestInfo.id, message)
        }
    }
    /**
     * Entry point for ResponseCallback users. An incomplete request fails at once with id -1;
     * otherwise the method picks the Retrofit call by requestInfo.method and hands the result to
     * the matching handler.
     */
    fun <T> request(callBack: ResponseCallback<T>) {
        if (requestInfo.isIncomplete()) {
            callBack.onError(RuntimeException("Incomplete request information, $requestInfo"), -1, "")
            return
        }
        val url = requestInfo.url
        val header = requestInfo.header
        val body = requestInfo.content.toRequestBody()
        val apiService = requestInfo.key?.let { getService(it, okHttpClient) }
        when (requestInfo.method) {
            "Post" -> {
                apiService
                    ?.post(url, header, body)
                    ?.also { call = it }
                    ?.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            t.printStackIfDebug()
                            callBack.onError(t as Exception, requestInfo.id, "")
                        }
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            handlePostResponse(response, callBack)
                        }
                    })
            }
            "Get" -> {
                apiService
                    ?.get(url, header)
                    ?.also { call = it }
                    ?.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            callBack.onError(t as Exception, requestInfo.id, "")
                        }
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            handleGetResponse(response, callBack)
                        }
                    })
            }
        }
    }

    /**
     * Always issues a POST, whatever method is set. It adds a clazz check, parses with Gson
     * regardless of parseType, and replaces any parse exception with a generic "jsonException"
     * failure.
     */
    fun <T> requestJson(responseHandler: ResponseHandler<T>) {
        if (requestInfo.isIncomplete()) {
            responseHandler.onFailure(RuntimeException("Incomplete request information, $requestInfo"), -1)
            return
        }
        if (requestInfo.clazz == null) {
            responseHandler.onFailure(RuntimeException("clazz is null"), -1)
            return
        }
        val url = requestInfo.url
        val header = requestInfo.header
        val body = requestInfo.content.toRequestBody()
        val apiService = requestInfo.key?.let { getService(it, okHttpClient) }
        apiService?.post(url, header, body)?.also { call = it }?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackIfDebug()
                responseHandler.onFailure(t, requestInfo.id)
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    response.body()?.readBodyString().let {
                        val response: T = gson.fromJson(it, requestInfo.clazz as Type)
                        responseHandler.onResponse(response, requestInfo.id)
                    }
                } catch (e: Exception) {
                    responseHandler.onFailure(RuntimeException("jsonException"), requestInfo.id)
                }
            }
        })
    }

    /**
     * Returns this so setters can be chained into a builder-style call sequence.
     */
    fun setClazz(clazz: Class<*>): ApiClient {
        this.requestInfo.clazz = clazz
        this.requestInfo.type = clazz
        return this
    }

    fun setUrl(url: String): ApiClient {
        when {
            this.requestInfo.baseUrl.isEmpty() -> {
                this.requestInfo.url = url
            }
            url.startsWith(this.requestInfo.baseUrl, true) -> {
                this.requestInfo.url = url.replace(this.requestInfo.baseUrl, "", false)
            }
            else -> {
                this.requestInfo.url = url
            }
        }
        return this
    }

    /**
     * Returns the same instance, not a copy; setters called afterwards change this client.
     */
    fun asBuilder(): ApiClient = this

    fun setContent(content: String): ApiClient {
        this.requestInfo.content = content
        return this
    }

    /**
     * Keeps the map reference itself; an empty map makes GET and POST requests incomplete.
     */
    fun setHeader(map: Map<String, String>): ApiClient {
        this.requestInfo.header = map
        return this
    }

    fun setId(id: Int): ApiClient {
        this.requestInfo.id = id
        return this
    }

    fun setParseType(parseType: ParseType): ApiClient {
        this.requestInfo.parseType = parseType
        return this
    }

    companion object {
        /**
         * Only statusCode 200 gives a ValueResult. A null result or any other code gives a
         * ThrowableResult carrying the server msg, or a default text when msg is missing. The
         * toast is shown only if isShowToast is true.
         */
        fun <T> wrapResult(
            result: KBaseBean<T>?,
            isShowToast: Boolean
        ): Result2<KBaseBean<T>> {
            return when (result?.statusCode) {
                200 -> ValueResult(result)
                else -> {
                    val msg = result?.msg ?: "网络请求失败，请稍候再试"
                    if (isShowToast) {
                        ToastUtils.show(msg)
                    }
                    ThrowableResult(result, RuntimeException(msg))
                }
            }
        }
    }
}
