/*
 * Builds JSON request bodies from the shared booking and ticket-change singletons and sends them,
 * each under a fixed numeric id, through retrying clients to the change-fee, change-confirmation,
 * reason-dictionary and payment-complete endpoints. The fee query and the confirmation build the
 * same per-flight list: the first query key, flight and passenger, plus the second ones when
 * exactly two flights are booked. FlightBookingManager and TicketChangesManager must therefore be
 * filled before either is called. Replies go back through the inherited callBack after hasError
 * screens String responses; a fee-query transport failure goes to the view instead.
 */
package flight.order

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.callbacks.TicketChangesManager
import app.config.ApiConfig
import app.flight.api.FlightBookingManager
import app.flightlist.RequestHeaderProvider
import app.json.JsonArrays
import app.json.JsonObjects
import client.ClientFactory
import com.android.sgcc.flightlib.bean.PublicPayCompleteBean
import com.android.sgcc.flightlib.bean.TicketChangeFeeBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state of its own. callBack and view come from BasePresenter, and every method starts
 * one asynchronous request and returns at once, so results always arrive later through callbacks.
 */
class ChangeTicketModel(callBack: ResultListener) : BasePresenter(callBack) {

    /**
     * The flights array gets one entry per booked flight, and entry i pairs flight i's query key
     * and cabin key with passengers[i]. With two flights, passengers must hold at least two
     * objects, because JSONArray.getJSONObject(1) throws JSONException when that index is absent.
     */
    fun queryChangeFee() {
        val bookingStore = FlightBookingManager.getInstance()
        val json = JSONObject()
        val key = bookingStore.flightParamOne.queryFlightKey
        val flightList = JSONArray()
        val flight = bookingStore.departFlight
        val flightInfo = JSONObject()
        JsonObjects.putObject(flightInfo, "queryFlightKey", key)
        JsonObjects.putObject(flightInfo, "flightNo", flight.flightNum)
        JsonObjects.putObject(
            flightInfo, "queryCabinKey", bookingStore.flightParamOne.queryCabinKey
        )
        JsonObjects.putObject(
            flightInfo, "psg", TicketChangesManager.getInstance().passengers.getJSONObject(0)
        )
        JsonArrays.addToArray(flightList, flightInfo)
        // Only a count of exactly 2 adds the second entry. A count of 1, or any other value, sends
        // just the first flight.
        if (bookingStore.step == 2) {
            val key2 = bookingStore.flightParamTwo.queryFlightKey
            val flight2 = bookingStore.returnFlight
            val flightInfo2 = JSONObject()
            JsonObjects.putObject(flightInfo2, "queryFlightKey", key2)
            JsonObjects.putObject(flightInfo2, "flightNo", flight2.flightNum)
            JsonObjects.putObject(
                flightInfo2, "queryCabinKey", bookingStore.flightParamTwo.queryCabinKey
            )
            JsonObjects.putObject(
                flightInfo2, "psg", TicketChangesManager.getInstance().passengers.getJSONObject(1)
            )
            JsonArrays.addToArray(flightList, flightInfo2)
        }
        JsonObjects.putObject(json, "flights", flightList)
        // The whole body is serialised once here, and the reply is parsed into TicketChangeFeeBean
        // rather than handed over as a raw string.
        ClientFactory.getInstance().createRetryClient()
            .setId(200001)
            .setContent(json.toString())
            .setUrl(ApiConfig.apiUrl + "changeTicket/queryChangeFee")
            .setResponseClass(TicketChangeFeeBean::class.java)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .build()
            .execute(object : SimpleCallback<TicketChangeFeeBean>() {

                override fun onSuccess(
                    data: TicketChangeFeeBean,
                    statusCode: Int
                ) {
                    if (hasError(data)) {
                        view?.onRequestError(statusCode, lastMessage)
                    } else {
                        callBack.onSuccess2(data.data, statusCode)
                    }
                }

                // A transport failure is reported to the view under the request id 200001, not
                // through callBack.
                override fun onError(e: Exception, statusCode: Int, message: String) {
                    view?.onRequestError(200001, "网络不稳定")
                }
            })
    }

    /**
     * The id defaults to 200004 and is used only as the request id. The body is an empty JSON
     * object, and the raw reply string is what reaches callBack.onSuccess2.
     */
    fun queryRefundChangeReasons(id: Int = 200004) {
        ClientFactory.getInstance().createRetryClient()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + "dictionary/refundChangeReason")
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setResponseClass(String::class.java)
            .setContent("{}")
            .build()
            .execute(object : SimpleCallback<String>() {

                override fun onSuccess(data: String, statusCode: Int) {
                    // A reply can arrive with a success status and still be rejected: when
                    // hasError flags the body, the listener gets onFailure with that status code
                    // instead of the data.
                    if (hasError(data)) {
                        callBack.onFailure2(statusCode)
                    } else {
                        callBack.onSuccess2(toReasonBundles(data), statusCode)
                    }
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure2(statusCode)
                }
            })
    }

    /**
     * Sends the change confirmation. The body carries the main order and application numbers from
     * the booking store, the reason code, a 1/0 confirm flag, and the same per-flight list that
     * queryChangeFee builds, with the same two-passenger requirement for two flights.
     */
    fun submitRefundAndChange(
        confirm: Boolean, refundAndChangeReason: String,
        refundAndChangeDesc: String
    ) {
        val json = JSONObject()
        val bookingStore = FlightBookingManager.getInstance()
        JsonObjects.putObject(
            json, "mainOrderNum", bookingStore
                .selectedDate
        )
        JsonObjects.putObject(
            json, "applicationNum", FlightBookingManager.getInstance()
                .tripCode
        )
        JsonObjects.putObject(json, "refundAndChangeReason", refundAndChangeReason)
        // Reason "4" carries a free-text description
        if ("4" == refundAndChangeReason) {
            // For every other reason code the description key is left out of the body entirely,
            // even when a description string was passed in.
            JsonObjects.putObject(json, "refundAndChangeDesc", refundAndChangeDesc)
        }
        // confirm = true is sent as the integer 1, and false as 0.
        JsonObjects.putInt(json, "confirm", if (confirm) 1 else 0)
        var key = bookingStore.flightParamOne.queryFlightKey
        val flightList = JSONArray()
        var flight = bookingStore.departFlight
        var flightInfo = JSONObject()
        JsonObjects.putObject(flightInfo, "queryFlightKey", key)
        JsonObjects.putObject(flightInfo, "flightNo", flight.flightNum)
        JsonObjects.putObject(
            flightInfo, "queryCabinKey", bookingStore.flightParamOne.queryCabinKey
        )
        JsonObjects.putObject(
            flightInfo, "psg", TicketChangesManager.getInstance().passengers.getJSONObject(0)
        )
        JsonArrays.addToArray(flightList, flightInfo)
        // As in queryChangeFee, the second entry is added only for a count of exactly 2, and it
        // takes passengers[1].
        if (bookingStore.step == 2) {
            var key2 = bookingStore.flightParamTwo.queryFlightKey
            val flight2 = bookingStore.returnFlight
            val flightInfo2 = JSONObject()
            JsonObjects.putObject(flightInfo2, "queryFlightKey", key2)
            JsonObjects.putObject(flightInfo2, "flightNo", flight2.flightNum)
            JsonObjects.putObject(
                flightInfo2, "queryCabinKey", bookingStore.flightParamTwo.queryCabinKey
            )
            JsonObjects.putObject(
                flightInfo2, "psg", TicketChangesManager.getInstance().passengers.getJSONObject(1)
            )
            JsonArrays.addToArray(flightList, flightInfo2)
        }
        JsonObjects.putObject(json, "flights", flightList)
        ClientFactory.getInstance().createRetryClient()
            .setId(200002)
            .setUrl(ApiConfig.apiUrl + "changeTicket/confirmChange")
            .setResponseClass(String::class.java)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<String>() {

                override fun onSuccess(
                    data: String,
                    statusCode: Int
                ) {
                    // Unlike the dictionary and status queries, this check passes true as a second
                    // argument to hasError; a flagged body is still reported as onFailure with the
                    // received status code.
                    if (hasError(data, true)) {
                        callBack.onFailure2(statusCode)
                    } else {
                        // the screen reads the change result's fields from the reply's data
                        callBack.onSuccess2(JsonObjects.parse(data).optJSONObject("data") ?: JSONObject(), statusCode)
                    }
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    // handleError runs first, then the listener is told of the failure with the
                    // received status code.
                    handleError(e, message)
                    callBack.onFailure2(statusCode)
                }
            })
    }

    /**
     * Reports a finished payment by sending the pay number, the main order number and
     * paymentStatus "1". Only a transport failure reaches callBack; the parsed
     * PublicPayCompleteBean is not passed on.
     */
    fun completePayment(payNo: String, orderMainNumber: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "payNo", payNo)
        JsonObjects.putObject(json, "mainOrderNum", orderMainNumber)
        JsonObjects.putObject(json, "paymentStatus", "1")
        ClientFactory.getInstance().createRetryClient()
            .setId(200003)
            .setUrl(ApiConfig.apiUrl + "payment/complete")
            .setContent(json.toString())
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setResponseClass(PublicPayCompleteBean::class.java)
            .build()
            .execute(object : SimpleCallback<PublicPayCompleteBean>() {

                override fun onSuccess(
                    data: PublicPayCompleteBean,
                    statusCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure2(statusCode)
                }
            })
    }

    companion object {
    }

}
