/*
 * Sends refund-ticket requests and reports their outcomes. refundTickets forwards parameters built
 * by the caller. queryRefundFee builds its body from the shared TicketChangesManager, so the
 * refund selection and check must be done before it is called.
 * loadRefundChangeReasons fetches a dictionary list under a request id the caller chooses.
 * Failures go to the listener's onFailure2, except in the fee query, which shows them on the view
 * as a message instead.
 */
package flight.order

import app.base.BaseView
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.callbacks.TicketChangesManager
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import app.json.JsonObjects
import client.ClientFactory
import listener.UiMessenger
import org.json.JSONObject

class RefundPresenter(callBack: ResultListener) : BasePresenter(callBack) {

    /**
     * The screen is also the view: the fee query's failures reach its onError.
     */
    constructor(baseView: BaseView, callBack: ResultListener) : this(callBack) {
        view = object : UiMessenger {
            override fun onRequestError(requestId: Int, message: String?) {
                baseView.onError(requestId, message)
            }
        }
    }

    companion object

    /**
     * Sends the fee data with the chosen reason: its key as "refundAndChangeReason", and the
     * description, when there is one, as "refundAndChangeDesc".
     */
    fun submitRefund(refundJson: JSONObject?, reasonKey: String, reason: String, desc: String) {
        val param = refundJson ?: JSONObject()
        if (reasonKey.isNotEmpty()) {
            JsonObjects.putObject(param, "refundAndChangeReason", reasonKey)
        }
        if (desc.isNotEmpty()) {
            JsonObjects.putObject(param, "refundAndChangeDesc", desc)
        }
        refundTickets(param)
    }

    fun refundTickets(refundTicketsParam: JSONObject?) {
        // The caller's parameter object is nested under the single key "refundTicketsParam"; it is
        // not sent as the top-level body.
        val jsonObject = JSONObject().apply {
            JsonObjects.putObject(this, "refundTicketsParam", refundTicketsParam)
        }
        ClientFactory.getInstance().createRetryClient().setId(300002)
            .setUrl(ApiConfig.apiUrl + "refundTicket/refundTickets")
            .setResponseClass(String::class.java)
            .setContent(jsonObject.toString())
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .build()
            .execute(object : SimpleCallback<String>() {
                override fun onError(error: Exception, code: Int, message: String) {
                    // handleError receives the exception and server message before the listener is
                    // told of the failure.
                    handleError(error, message)
                    callBack.onFailure2(code)
                }

                override fun onSuccess(result: String, code: Int) {
                    // the screen shows the reply's message
                    callBack.onSuccess2(JsonObjects.parse(result).optString("msg"), code)
                }
            })
    }

    fun queryRefundFee() {
        val jsonObject = JSONObject().apply {
            // Order number, passenger count and fee parameters are read from the singletons at
            // call time; for example, three entries in users send "users": 3.
            JsonObjects.putObject(this, "mainOrderNum", TicketChangesManager.getInstance().orderNums)
            JsonObjects.putInt(this, "users", TicketChangesManager.getInstance().users.size)
            JsonObjects.putObject(this, "queryRefundFeeParam", TicketChangesManager.getInstance().refundFeeParam)
        }
        ClientFactory.getInstance().createRetryClient().setId(300001)
            .setUrl(ApiConfig.apiUrl + "refundTicket/queryRefundFee")
            .setResponseClass(String::class.java)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setContent(jsonObject.toString())
            .build()
            .execute(object : SimpleCallback<String>() {
                override fun onSuccess(result: String, code: Int) {
                    // A flagged response does not reach the listener as a failure; the view shows
                    // lastMessage instead, so a caller waiting on onFailure2 hears nothing in this
                    // case.
                    if (hasError(result, false)) {
                        view?.onRequestError(code, lastMessage)
                    } else {
                        // the screen reads the fee fields of the reply's data
                        callBack.onSuccess2(JsonObjects.parse(result).optJSONObject("data")?.toString() ?: "{}", code)
                    }
                }

                override fun onError(error: Exception, code: Int, message: String) {
                    // Transport errors likewise only show a fixed network message on the view and
                    // never call onFailure2.
                    view?.onRequestError(code, "网络不稳定")
                }
            })
    }

    fun loadRefundChangeReasons(id: Int){
        // The request id comes from the caller, not from a constant as in the other methods.
        ClientFactory.getInstance().createRetryClient().setId(id)
            .setUrl(ApiConfig.apiUrl + "dictionary/refundChangeReason")
            .setResponseClass(String::class.java)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .build()
            .execute(object : SimpleCallback<String>(){
                override fun onSuccess(result: String, code: Int) {
                    // hasError is called here with its default second argument, while the fee
                    // query passes false.
                    if (hasError(result)){
                        callBack.onFailure2(code)
                    }else{
                        callBack.onSuccess2(toReasonBundles(result), code)
                    }
                }

                override fun onError(error: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }
}
