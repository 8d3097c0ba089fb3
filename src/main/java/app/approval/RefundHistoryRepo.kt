/*
 * Fetches a paged refund history list and the detail of a single refund through ClientFactory
 * session clients, tagging the requests with id 1 for history and 2 for detail. Flagged replies go
 * to the DataCallback's onError3 and good ones go to onData. A ConnectException is routed to the
 * StateListener stored by setView instead of the callback. For that case to reach anyone, setView
 * must be called with a non-null listener before the request fails.
 */
package app.approval

import adapter.ClientFactory
import adapter.StateListener
import app.captcha.HeaderConfig
import app.config.ServerConfig
import callback.DataCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.RefundHistoryDetailBean
import com.daltaza.fkb.saas.android.bean.RefundListBean
import java.net.ConnectException
import org.json.JSONObject
import response.ResponseHandler

class RefundHistoryRepo constructor(callBack: DataCallback) :
    ResponseHandler(callBack) {
    /**
     * Stays null until setView is called; it only ever receives connection failures.
     */
    private var view: StateListener? = null

    fun getRefundDetail(id: Int) {
        val requestId = 2
        val jsonObject = JSONObject()
        jsonObject.put("id", id)

        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setId(requestId)
            .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/refund/detail")
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setContent(jsonObject.toString())
            .setClazz(RefundHistoryDetailBean::class.java)
        sessionClient.asBuilder().request(object :
            SimpleResponseCallback<RefundHistoryDetailBean?>() {
            override fun onSuccess(bean: RefundHistoryDetailBean?, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                // Only a ConnectException takes this branch, passing true and the request id to
                // onStateChanged2. If view is null, the failure reaches neither the view nor
                // callBack.
                if (e is ConnectException) {
                    view?.onStateChanged2(true, requestId)
                } else callBack.onError3(requestId)
            }
        })
    }

    /**
     * pageSize defaults to 10 and usePage is always 1, so getRefundHistory(2) sends pageIndex 2,
     * usePage 1 and pageSize 10.
     */
    fun getRefundHistory(pageIndex: Int, pageSize: Int = 10) {
        val requestId = 1
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("usePage", 1)
        jsonObject.put("pageSize", pageSize)

        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setId(requestId)
            .setUrl(ServerConfig.apiBaseUrl + "ctrip/disbursement/refund/history")
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setContent(jsonObject.toString())
            .setClazz(RefundListBean::class.java)
        sessionClient.asBuilder().request(object : SimpleResponseCallback<RefundListBean?>() {
            override fun onSuccess(bean: RefundListBean?, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                // This is the same split as in getRefundDetail: connection failures go to the view
                // and every other error goes to onError3 with request id 1.
                if (e is ConnectException) {
                    view?.onStateChanged2(true, requestId)
                } else callBack.onError3(requestId)
            }
        })
    }

    fun setView(listener: StateListener?) {
        view = listener
    }

    companion object {
    }
}
