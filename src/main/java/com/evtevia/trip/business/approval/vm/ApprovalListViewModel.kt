/*
 * Holds the state of the approval list screen. Some fields are counters and a selection flag that
 * callers push in through the send methods. Others are the results of three POST requests. Each
 * request method builds its JSON body on the calling thread, then launches in viewModelScope,
 * performs the call and parses the response. It then turns timeouts into a -400 bean and posts
 * HttpApi.wrapResult to its own LiveData. Observers read only the public LiveData views. Each
 * private MutableLiveData has exactly one writer.
 */
package com.evtevia.trip.business.approval.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import environment.EnvironmentKey
import app.callback.Result
import com.evtevia.trip.business.approval.data.KApprovalListBean
import com.evtevia.trip.net.bean.KBaseBean
import app.config.ServerConfig
import app.http.HttpApi
import app.http.buildRequestBody
import app.http.defaultClient
import app.http.getService
import app.http.parseBeanSuspending
import app.http.readStringSuspending
import app.json.JsonArrays
import app.json.JsonObjects
import app.json.printStackTraceIfDebug
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.captcha.HeaderConfig
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class ApprovalListViewModel : ViewModel() {

    /**
     * These two totals come only from callers through sendToBeReimbursementTotalSize and
     * sendReadTotalSize. No request in this class updates them.
     */
    private val mToBeReimbursementTotalSize = MutableLiveData<Int>()
    val toBeReimbursementTotalSize: LiveData<Int> = mToBeReimbursementTotalSize

    private val mToReadTotalSize = MutableLiveData<Int>()
    val toReadTotalSize: LiveData<Int> = mToReadTotalSize

    private val mIsSelectList = MutableLiveData<Boolean>()
    val isSelectList: LiveData<Boolean> = mIsSelectList

    private val mToBeReimbursementList = MutableLiveData<Result<KBaseBean<KApprovalListBean>>>()
    val toBeReimbursementList: LiveData<Result<KBaseBean<KApprovalListBean>>> = mToBeReimbursementList

    private val mToReadList = MutableLiveData<Result<KBaseBean<KApprovalListBean>>>()
    val toReadList: LiveData<Result<KBaseBean<KApprovalListBean>>> = mToReadList

    private val mMarkResult = MutableLiveData<Result<KBaseBean<String>>>()
    val markResult: LiveData<Result<KBaseBean<String>>> = mMarkResult

    /**
     * Assigning value directly, not using postValue, means these send methods must be called on
     * the main thread.
     */
    fun sendToBeReimbursementTotalSize(totalSize: Int) {
        mToBeReimbursementTotalSize.value = totalSize
    }

    fun sendReadTotalSize(totalSize: Int) {
        mToReadTotalSize.value = totalSize
    }

    fun sendIsSelectList(isSelect: Boolean) {
        mIsSelectList.value = isSelect
    }

    /**
     * Posts the given form numbers to dt/trip/noReimbursement and reports the outcome through
     * markResult. An empty list still sends a request, with an empty orderNoList array.
     */
    fun markApplyForm(formNumberList: List<String>) {
        val body = JSONObject()
        val formNumbers = JSONArray()
        for (orderNo in formNumberList) {
            JsonArrays.addToArray(formNumbers, orderNo)
        }
        // Example: the list ["A1", "B2"] produces the body {"orderNoList":["A1","B2"]}.
        JsonObjects.putObject(body, "orderNoList", formNumbers)
        val bodyString = body.toString()
        val requestBody = bodyString.buildRequestBody()
        // viewModelScope runs on the main dispatcher, so the value assignment at the end of the
        // coroutine happens on the main thread. The request is also dropped when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val baseUrl = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeader
            val client = defaultClient
            // The bean is null when any exception other than a timeout occurs. It may also be null
            // when the parser returns null. In both cases wrapResult still receives the null bean.
            val bean: KBaseBean<String>? = try {
                val service = getService(EnvironmentKey(baseUrl, client.connectTimeoutMillis / 1000L, client.readTimeoutMillis / 1000L), client)
                service.postSuspend("dt/trip/noReimbursement", headers, requestBody)
                    .readStringSuspending()
                    .parseBeanSuspending<String>(type = String::class.java)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // Timeouts are reported as a -400 response, other failures leave no bean
                if (e is SocketTimeoutException || e is InterruptedIOException) {
                    KBaseBean(-400, "网络超时，请重试。(-400)", null)
                } else {
                    null
                }
            }
            // Every launch writes exactly one result. Observers therefore see one update per call,
            // including failed calls.
            mMarkResult.value = HttpApi.ResultFactory.wrapResult(bean, true)
        }
    }

    /**
     * Requests one page of 10 rows from flow/pub/listflowtaskandhis with documentStatus "6" and
     * posts the page to toReadList. For example, pageIndex 2 with the default sortType sends
     * {"pageIndex":2,"pageSize":10,"documentStatus":"6","orderFlag":0}.
     */
    fun obtainReadList(pageIndex: Int, sortType: Int = 0) {
        val body = JSONObject()
        JsonObjects.putInt(body, "pageIndex", pageIndex)
        JsonObjects.putInt(body, "pageSize", 10)
        // documentStatus is sent as a JSON string. The other fields are sent as numbers.
        JsonObjects.putObject(body, "documentStatus", "6")
        JsonObjects.putInt(body, "orderFlag", sortType)
        val bodyString = body.toString()
        val requestBody = bodyString.buildRequestBody()
        viewModelScope.launch {
            val baseUrl = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeader
            val client = defaultClient
            val bean: KBaseBean<KApprovalListBean>? = try {
                val service = getService(EnvironmentKey(baseUrl, client.connectTimeoutMillis / 1000L, client.readTimeoutMillis / 1000L), client)
                service.postSuspend("flow/pub/listflowtaskandhis", headers, requestBody)
                    .readStringSuspending()
                    .parseBeanSuspending<KApprovalListBean>(type = KApprovalListBean::class.java)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // Timeouts are reported as a -400 response, other failures leave no bean
                if (e is SocketTimeoutException || e is InterruptedIOException) {
                    KBaseBean(-400, "网络超时，请重试。(-400)", null)
                } else {
                    null
                }
            }
            mToReadList.value = HttpApi.ResultFactory.wrapResult(bean, true)
        }
    }

    /**
     * Uses the same endpoint and page size as obtainReadList. The only difference is
     * documentStatus "5". The result goes to toBeReimbursementList.
     */
    fun obtainToBeReimbursementList(pageIndex: Int, sortType: Int = 0) {
        val body = JSONObject()
        JsonObjects.putInt(body, "pageIndex", pageIndex)
        JsonObjects.putInt(body, "pageSize", 10)
        JsonObjects.putObject(body, "documentStatus", "5")
        JsonObjects.putInt(body, "orderFlag", sortType)
        val bodyString = body.toString()
        val requestBody = bodyString.buildRequestBody()
        viewModelScope.launch {
            val baseUrl = ServerConfig.BASE_URL
            val headers = HeaderConfig.getInstance().requestHeader
            val client = defaultClient
            val bean: KBaseBean<KApprovalListBean>? = try {
                val service = getService(EnvironmentKey(baseUrl, client.connectTimeoutMillis / 1000L, client.readTimeoutMillis / 1000L), client)
                service.postSuspend("flow/pub/listflowtaskandhis", headers, requestBody)
                    .readStringSuspending()
                    .parseBeanSuspending<KApprovalListBean>(type = KApprovalListBean::class.java)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                // Timeouts are reported as a -400 response, other failures leave no bean
                if (e is SocketTimeoutException || e is InterruptedIOException) {
                    KBaseBean(-400, "网络超时，请重试。(-400)", null)
                } else {
                    null
                }
            }
            // Overlapping calls each post their own result. The last response to arrive wins,
            // whatever order the pages were requested in.
            mToBeReimbursementList.value = HttpApi.ResultFactory.wrapResult(bean, true)
        }
    }

}
