/*
 * Refund requests of a private-flight ticket: the refund details (id 100,
 * PrivateRefundTicketInfoBean), the refund itself (id 200, PrivateConfirmRefundTicketBean, whose
 * statusCode and bizCode the screen reads) and the check of a chosen refund cause (id 300, the raw
 * JSON text). A transport error goes to onFailure2; a reply that checkBean flags goes to onFailure2
 * for the details and the cause check.
 */
package picture.upload

import app.base.BaseModel
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.evtevia.tmc.flight.bean.PrivateConfirmRefundTicketBean
import com.evtevia.tmc.flight.bean.PrivateRefundTicketInfoBean
import org.json.JSONObject

/**
 * Each public method starts one asynchronous request and returns at once. The outcome reaches the
 * listener through callback, keyed by the request id, so calls may overlap and answers can arrive
 * in any order.
 */
class RefundPresenter(callBack: ResultListener) : BaseModel(callBack) {

    /**
     * 查询退票信息，refundParams 为订单详情页保存的退票参数
     */
    fun loadRefundInfo(refundParams: String?) {
        // A null or empty refundParams is sent as the empty JSON object "{}", so the request
        // always has a body. Any other text goes out unchanged and is not parsed or checked here.
        ClientFactory.getInstance().createPaymentClient()
            .setId(100)
            .setUrl(ApiConfig.apiUrl + "planeOrder/queryRefundTicketInfo")
            .setResponseClass(PrivateRefundTicketInfoBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(if (refundParams.isNullOrEmpty()) "{}" else refundParams)
            .build().execute(object : SimpleCallback<PrivateRefundTicketInfoBean>() {
                // The error and message go to reportError first, then the listener gets onFailure2
                // with the id the callback was handed.
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: PrivateRefundTicketInfoBean, id: Int) {
                    // A reply that parsed but that checkBean flags still ends in onFailure2; only
                    // an unflagged bean reaches onSuccess2.
                    if (checkBean(bean, true)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }

    /**
     * 提交退票
     */
    fun submitRefundRequest(payload: String) {
        // payload is sent exactly as given, so the caller must already have built the whole JSON
        // body.
        ClientFactory.getInstance().createPaymentClient()
            .setId(200)
            .setUrl(ApiConfig.apiUrl + "planeOrder/refundTicket")
            .setResponseClass(PrivateConfirmRefundTicketBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(payload)
            .build().execute(object : SimpleCallback<PrivateConfirmRefundTicketBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                // No checkBean is run here, so every parsed reply, even one with a failing status,
                // reaches onSuccess2.
                override fun onSuccess(bean: PrivateConfirmRefundTicketBean, id: Int) {
                    callback.onSuccess2(bean, id)
                }
            })
    }

    /**
     * 校验所选退票原因（航班是否延误或取消）
     */
    fun checkRefund(orderNum: String, causeCode: Int) {
        // The body holds only these two fields; e.g. orderNum "A1" with causeCode 2 gives
        // {"orderNum":"A1","causeCode":2}.
        val json = JSONObject()
        JsonObjects.putObject(json, "orderNum", orderNum)
        JsonObjects.putInt(json, "causeCode", causeCode)
        // The reply is read as a plain String, so checkBean is handed the raw text rather than a
        // bean, and onSuccess2 passes that same text on.
        ClientFactory.getInstance().createPaymentClient()
            .setId(300)
            .setUrl(ApiConfig.apiUrl + "planeOrder/checkRefundCause")
            .setResponseClass(String::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<String>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(result: String, id: Int) {
                    if (checkBean(result)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(result, id)
                    }
                }
            })
    }
}
