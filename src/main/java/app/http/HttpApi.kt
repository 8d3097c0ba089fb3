/*
 * Sends one HTTP request per instance and delivers its parsed result to a callback. Chained
 * setters fill a RequestInfo, whose key and base URL come from the constructor. execute or
 * executeTyped then checks that the request is complete, gets an ApiService for the key and
 * enqueues a Retrofit call. The response handlers check the status, read the body and pass it to
 * deliverBody, which parses it by clazz and parseType. ResultFactory then turns a parsed KBaseBean
 * into a SuccessResult or an ErrorResult by its statusCode.
 */
package app.http

import environment.EnvironmentKey
import app.callback.ErrorResult
import app.callback.Result
import app.callback.ResponseCallback
import app.callback.ResponseListener
import app.callback.SuccessResult
import app.callback.TextCallback
import app.json.printStackTraceIfDebug
import app.util.Logger
import app.parse.ParseType
import com.hjq.toast.ToastUtils
import com.evtevia.trip.net.bean.KBaseBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.HashMap
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The key fills apiKey and baseUrl in init, and okHttpClient is passed to getService each time a
 * request is sent.
 */
class HttpApi(key: EnvironmentKey, private val okHttpClient: OkHttpClient = defaultClient) {

    /**
     * Although lazy, it is created during construction because init writes to it straight away.
     */
    private val requestInfo by lazy { RequestInfo() }

    /**
     * Holds the call most recently enqueued by execute or executeTyped; each new send overwrites
     * it.
     */
    private var currentCall: Call<ResponseBody>? = null

    init {
        requestInfo.apiKey = key
        requestInfo.baseUrl = key.baseUrl
    }

    /**
     * 解析请求的数据
     */
    @Throws(IOException::class)
    private fun <T> deliverBody(callBack: ResponseCallback<T>, body: String) {
        // Without a target class nothing can be parsed, so the callback gets an error and
        // onSuccess never runs.
        val clazz = requestInfo.clazz
        if (clazz == null) {
            callBack.onError(RuntimeException("数据异常，请稍后再试"), requestInfo.id, "")
            return
        }
        (callBack as? TextCallback<T>)?.onText(body, requestInfo.id)
        // A String target skips parsing and hands the body over unchanged through an unchecked
        // cast.
        if (clazz == String::class.java) {
            callBack.onSuccess(body as T, requestInfo.id)
        } else {
            when (requestInfo.parseType) {
                ParseType.GSON_TYPE -> {
                    // Gson parses straight into clazz, used as the target Type.
                    callBack.onSuccess(gson.fromJson<T>(body, clazz as Type), requestInfo.id)
                }

                ParseType.MOSHI_TYPE -> {
                    val type: Type = clazz
                    // The Moshi path builds an adapter from defaultMoShi, and its fromJson result
                    // is cast to T.
                    val adapter: JsonAdapter<T> = defaultMoShi.adapter(type)
                    callBack.onSuccess(adapter.fromJson(body) as T, requestInfo.id)
                }
            }
        }
    }

    /**
     * Get请求结果处理
     * @param callBack 包含数据的回调，其中可能包含状态码不为200的请求结果
     */
    private fun <T> handleGetResponse(
        response: Response<ResponseBody>,
        callBack: ResponseCallback<T>
    ) {
        // code & message & bodyStr
        val code = response.code()
        val message = response.message()
        // The error body is read only so it can be logged below and plays no part in what the
        // callback receives.
        val errorBodyStr = response.errorBody()?.let {
            it.readBodyString()
        }
        Logger.log("OkHttpApi#execute#Get -> code = $code")
        Logger.log("OkHttpApi#execute#Get -> message = $message")
        Logger.log("OkHttpApi#execute#Get -> errorBodyStr = $errorBodyStr")
        // 请求已经成功
        if (code in 200..299) {
            // Everything inside this try is caught, including exceptions thrown by the callback's
            // own onSuccess inside deliverBody, so these all reach onError with an empty message.
            try {
                val bodyString = response.body()?.let { it.readBodyString() }
                // A missing body and an empty string are both reported as the same failure.
                if (bodyString.isNullOrEmpty()) {
                    callBack.onError(RuntimeException("请求失败，请检查后再试"), requestInfo.id, "")
                } else {
                    deliverBody(callBack, bodyString)
                }
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                callBack.onError(e, requestInfo.id, "")
            }
            return
        }
        // Any status outside 200..299 shows a toast and is passed on; for example, 404 produces a
        // message ending in "(-404)", given both as the exception text and as the third argument.
        val msg = "网络超时，请重试。(-${code})"
        ToastUtils.show(msg)
        callBack.onError(RuntimeException(msg), requestInfo.id, msg)
    }

    /**
     * Post请求结果处理
     * @param callBack 包含数据的回调，其中可能包含状态码不为200的请求结果
     */
    private fun <T> handlePostResponse(
        response: Response<ResponseBody>,
        callBack: ResponseCallback<T>
    ) {
        // Follows the same path as handleGetResponse but without logging.
        val code = response.code()
        if (code in 200..299) {
            try {
                val bodyString = response.body()?.let { it.readBodyString() }
                if (bodyString.isNullOrEmpty()) {
                    callBack.onError(RuntimeException("请求失败，请检查后再试"), requestInfo.id, "")
                } else {
                    deliverBody(callBack, bodyString)
                }
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                callBack.onError(e, requestInfo.id, "")
            }
            return
        }
        val msg = "网络超时，请重试。(-${code})"
        ToastUtils.show(msg)
        callBack.onError(RuntimeException(msg), requestInfo.id, msg)
    }

    /**
     * 发起一个状态码为200的请求，并解析请求成功后返回的结果
     * @param callBack 包含数据的回调，其中可能包含状态码不为200的请求结果
     */
    fun <T> execute(callBack: ResponseCallback<T>) {
        if (requestInfo.isIncomplete()) {
            // An incomplete request is reported with id -1 rather than requestInfo.id.
            callBack.onError(RuntimeException("Incomplete request information, $requestInfo"), -1, "")
            return
        }
        val url = requestInfo.url
        val headers = requestInfo.header
        // The body is built even for Get, but only the Post branch sends it.
        val content = requestInfo.content.buildRequestBody()
        // If apiKey is null, service is null, the safe calls below skip the request and no
        // callback method runs.
        val service = requestInfo.apiKey?.let { getService(it, okHttpClient) }
        // The method must match "Post" or "Get" exactly; any other value sends nothing.
        when (requestInfo.method) {
            "Post" -> {
                service?.post(url, headers, content)?.also { call ->
                    currentCall = call
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            t.printStackTraceIfDebug()
                            callBack.onError(t as Exception, requestInfo.id, "")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            handlePostResponse(response, callBack)
                        }
                    })
                }

            }

            "Get" -> {
                service?.get(url, headers)?.also { call ->
                    currentCall = call
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Unlike the Post branch, a Get failure is passed on without printing
                            // the stack trace.
                            callBack.onError(t as Exception, requestInfo.id, "")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            handleGetResponse(response, callBack)
                        }
                    })
                }

            }
        }
    }

    /**
     * 直接解析结果
     */
    fun <T> executeTyped(listener: ResponseListener<T>) {
        // Always sends a POST, whatever method is set, and parses the body with Gson without
        // checking the status code.
        if (requestInfo.isIncomplete()) {
            listener.onFailure(
                RuntimeException("Incomplete request information, $requestInfo"),
                -1
            )
            return
        }

        // This is checked separately because isIncomplete also accepts a request that has only
        // type set.
        if (requestInfo.clazz == null) {
            listener.onFailure(
                RuntimeException("clazz is null"),
                -1
            )
            return
        }
        val url = requestInfo.url
        val headers = requestInfo.header
        val content = requestInfo.content.buildRequestBody()
        val service = requestInfo.apiKey?.let { getService(it, okHttpClient) }
        service?.post(url, headers, content)?.also { call ->
            currentCall = call
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTraceIfDebug()
                    listener.onFailure(t, requestInfo.id)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // For a missing body, Gson receives a null string and returns null, which
                        // reaches onResponse as the result.
                        val result = gson.fromJson<T>(
                            response.body()?.let { it.readBodyString() },
                            requestInfo.clazz as Type?
                        )
                        listener.onResponse(result, requestInfo.id)
                    } catch (e: Exception) {
                        // The original parse exception is replaced here, so the listener only sees
                        // "jsonException".
                        listener.onFailure(RuntimeException("jsonException"), requestInfo.id)
                    }
                }
            })
        }
    }

    /**
     * Mutable state for a single request; by default it uses Post, Gson parsing and id -1.
     */
    class RequestInfo {
        var apiKey: EnvironmentKey? = null
        var type: Type? = null
        var clazz: Class<*>? = null
        var id = -1
        var baseUrl = ""
        var url = ""
        var header: Map<String, String> = HashMap()
        var content = ""
        var method = "Post"
        var parseType = ParseType.GSON_TYPE

        /**
         * 请求信息是否不完整
         */
        fun isIncomplete(): Boolean {
            // All cases need baseUrl, url and either type or clazz. The url "ads" also needs
            // content, Get also needs headers, and everything else needs both. For example, a Post
            // with an empty header map counts as incomplete.
            return when {
                url == "ads" -> {
                    baseUrl.isEmpty() or url.isEmpty() or content.isEmpty() or (type == null && clazz == null)
                }
                method == "Get" -> {
                    baseUrl.isEmpty() or url.isEmpty() or header.isEmpty() or (type == null && clazz == null)
                }

                else -> baseUrl.isEmpty() or url.isEmpty() or header.isEmpty() or content.isEmpty() or (type == null && clazz == null)
            }
        }

        override fun toString(): String {
            return "RequestInfo(id=$id, baseUrl=$baseUrl, url=$url, header=$header, content=$content, type=$type, class=$clazz, parseType=$parseType)"
        }
    }

    /** 用于对请求响应结果进行统一处理 */
    companion object ResultFactory {
        /**
         * Only statusCode 200 counts as success. A null result or any other code gives an
         * ErrorResult that carries the result (possibly null) and the server's msg, or a default
         * text if msg is null, shown as a toast when isShowToast is set.
         */
        fun <T> wrapResult(
            result: KBaseBean<T>?, isShowToast: Boolean
        ): Result<KBaseBean<T>> {
            return if (result?.statusCode == 200) {
                SuccessResult(result)
            } else {
                val msg = result?.msg ?: "网络请求失败，请稍后再试"
                if (isShowToast) ToastUtils.show(msg)
                ErrorResult(result, RuntimeException(msg))
            }
        }
    }

    /*** Base build ****************************************************************************** */

    fun setResponseClass(clazz: Class<*>): HttpApi {
        // Sets clazz and type to the same class, which satisfies both the completeness check and
        // the parsers.
        requestInfo.clazz = clazz
        requestInfo.type = clazz
        return this
    }

    fun setUrl(url: String): HttpApi {
        // baseUrl is set from the key in init, so this branch stores url unchanged only when the
        // key's baseUrl is empty.
        if (requestInfo.baseUrl.isEmpty()) {
            requestInfo.url = url
        } else if (requestInfo.url.startsWith(requestInfo.baseUrl, true)) {
            requestInfo.url = url.replace(requestInfo.baseUrl, "")
        } else {
            requestInfo.url = url
        }
        return this
    }

    /**
     * Returns the same instance without validating; the checks happen only in execute and
     * executeTyped.
     */
    fun build(): HttpApi {
        return this
    }

    fun setContent(content: String): HttpApi {
        requestInfo.content = content
        return this
    }

    fun setHeaders(headers: Map<String, String>): HttpApi {
        // The given map is stored as the same reference, so later changes to it affect the
        // request.
        requestInfo.header = headers
        return this
    }

    fun setId(id: Int): HttpApi {
        requestInfo.id = id
        return this
    }

    fun setParseType(parseType: ParseType): HttpApi {
        requestInfo.parseType = parseType
        return this
    }
}
