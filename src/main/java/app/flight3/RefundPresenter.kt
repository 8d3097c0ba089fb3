/*
 * Sends refund requests: a fee quote, the refund itself, and the list of refund/change reasons.
 * queryRefundFee builds its body from the FlightBookingManager and RefundChangeSelection
 * singletons, so the selection must be filled in before it is called. refundTickets takes its
 * parameters from the caller instead. Results go to the DataCallback, but some failures are
 * reported through view?.onResult with a message.
 */
package app.flight3

import adapter.ClientFactory
import app.config.ServerConfig
import app.ext.putInt
import app.ext.putObject
import app.flight.api.FlightBookingManager
import app.flight.api.RefundChangeSelection
import app.flightlist.RequestHeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import org.json.JSONObject

class RefundPresenter(callBack: DataCallback) : BaseModel2(callBack) {


    /**
     * 退票查询费用
     */
    fun queryRefundFee() {
        // mainOrderNum is read from FlightBookingManager's selectedDate. users is the count of
        // selected users, so two selected passengers send users = 2, alongside the selection's
        // orderJson.
        val body: JSONObject = JSONObject()
        body.putObject(
            "mainOrderNum",
            FlightBookingManager.getInstance().selectedDate
        )
        body.putInt("users", RefundChangeSelection.getInstance().selectedUsers.size)
        body.putObject("queryRefundFeeParam", RefundChangeSelection.getInstance().orderJson)
        ClientFactory.getInstance().createInterceptedClient()
            .setId(300001)
            .setUrl(ServerConfig.BASE_URL + "refundTicket/queryRefundFee")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(body.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                public override fun onSuccess(data: String?, code: Int) {
                    // A flagged reply shows the base class's errorMessage through view rather than
                    // calling onError3; if view is null, nothing is reported.
                    if (hasError(data, false)) {
                        view?.onResult(code, errorMessage)
                    } else {
                        callBack.onData(data, code)
                    }
                }

                public override fun onError(e: Exception?, code: Int, message: String?) {
                    view?.onResult(code, "网络不稳定")
                }
            })
    }

    /**
     * 退票
     */
    fun refundTickets(refundTicketsParam: JSONObject?) {
        val body: JSONObject = JSONObject()
        // The caller's JSON is nested under refundTicketsParam rather than sent as the top-level
        // body.
        body.putObject("refundTicketsParam", refundTicketsParam)
        ClientFactory.getInstance().createInterceptedClient()
            .setId(300002)
            .setUrl(ServerConfig.BASE_URL + "refundTicket/refundTickets")
            .setClazz(String::class.java)
            .setContent(body.toString())
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                 override fun onError(e: Exception?, code: Int, msg: String?) {
                    handleError(e, msg)
                    callBack.onError3(code)
                }

                // There is no hasError check here: any reply, including a flagged one, goes
                // straight to onData, so the receiver must inspect it.
                override fun onSuccess(data: String?, code: Int) {
                    callBack.onData(data, code)
                }
            })

    }

    /**
     * 退改签理由查询
     */
    fun queryRefundChangeReasons(id: Int) {
        // The request id comes from the caller instead of a fixed value.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(id)
            .setUrl(ServerConfig.BASE_URL + "dictionary/refundChangeReason")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .request(object : SimpleResponseCallback<String?>() {
                public override fun onSuccess(data: String?, code: Int) {
                    // Uses the one-argument hasError, unlike the other checks in this file, which
                    // pass false.
                    if (hasError(data)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }

                public override fun onError(
                    e: Exception?,
                    code: Int,
                    message: String?,
                ) {
                    callBack.onError3(code)
                }
            })
    }

    companion object {
    }
}
