/*
 * Sends the ticket-change requests: fee query, change confirmation, payment completion and the
 * list of refund and change reasons. queryChangeFee and confirmChange build the same flights
 * array. It holds FlightBookingManager's departure flight, plus the return flight when step is 2,
 * each paired with the passenger entry at the same index of RefundChangeSelection.voyagesJson.
 * PublicFenbeNixDetailsModel.saveChangeAuditResult fills voyagesJson, so it must run first, and a
 * two-flight change needs a second element there. Results return through the DataCallback given to
 * BaseModel2, except that a failed fee query reports to view instead.
 */
package app.flight3

import adapter.ClientFactory
import app.ext.putInt
import app.ext.putObject
import app.ext.putValue
import app.flight.api.FlightBookingManager
import app.flight.api.RefundChangeSelection
import app.flightlist.RequestHeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.PublicPayCompleteBean
import com.android.sgcc.flightlib.bean.TicketChangeFeeBean
import org.json.JSONArray
import org.json.JSONObject
import app.config.ServerConfig

class TicketChangeModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * Confirms (confirm true, sent as 1) or declines (sent as 0) a change. mainOrderNum is read
     * from FlightBookingManager.selectedDate and applicationNum from tripCode. Only reason "4"
     * adds refundAndChangeDesc; any other reason leaves that key out.
     */
    fun confirmChange(
        confirm : Boolean,
        refundAndChangeReason : String,
        refundAndChangeDesc : String
    ) {
        val params = JSONObject()
        params.putObject("mainOrderNum",  FlightBookingManager.getInstance().selectedDate)
        params.putObject("applicationNum",  FlightBookingManager.getInstance().tripCode)//String 申请单号
        params.putObject("refundAndChangeReason",  refundAndChangeReason)
        if ("4" == refundAndChangeReason) {
            params.putObject("refundAndChangeDesc",  refundAndChangeDesc)
        }
        params.putInt("confirm",  if(confirm) 1 else 0)
        val flights = JSONArray()
        val bookingManager = FlightBookingManager.getInstance()
        run {
            val departure = JSONObject()
            val departureFlightBean = bookingManager.departFlight
            departure.putObject("queryFlightKey",  bookingManager.flightParamOne.queryFlightKey) //String Y 查询的航班keyID
            departure.putObject("flightNo",  departureFlightBean.flightNum)//String Y 航班号
            departure.putObject("queryCabinKey",  departureFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            // getJSONObject(0) throws a JSONException when voyagesJson is empty, so the audit
            // result must already be stored.
            departure.putObject("psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0))
            flights.putValue(departure)
        }
        // A step of 2 adds a second flight built from flightParamTwo, returnFlight and voyagesJson
        // index 1. A round trip therefore sends two flight entries, while any other step sends
        // only the departure.
        if (bookingManager.step == 2) {
            val arrival = JSONObject()
            val arrivalFlightBean = bookingManager.returnFlight
            arrival.putObject("queryFlightKey",  bookingManager.flightParamTwo.queryFlightKey) //String Y 查询的航班keyID
            arrival.putObject("flightNo",  arrivalFlightBean.flightNum)//String Y 航班号
            arrival.putObject("queryCabinKey",  arrivalFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            arrival.putObject("psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1))
            flights.putValue(arrival)
        }
        params.putObject("flights",  flights)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(200002).setUrl(ServerConfig.BASE_URL + "changeTicket/confirmChange")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<String>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                handleError(error, msg)
                callBack.onError3(code)
            }

            override fun onSuccess(t: String, code: Int) {
                // This is the only call here that passes the extra true argument to hasError.
                // Flagged responses go to onError3 with the callback's code.
                if (hasError(t, true)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * Sends the same body to the same endpoint as PublicFenbeNixDetailsModel.completePayment,
     * under request id 200003. The bean type is nullable here, so a null result is handed to
     * hasError and, if not flagged, to onData.
     */
    fun completePayment(payNo: String, orderMainNumber: String) {
        val params = JSONObject()
        params.putObject("payNo", payNo)//支付流水号
        params.putObject("mainOrderNum", orderMainNumber)//机票订单主单号
        params.putObject("paymentStatus", "1")
        val client= ClientFactory.getInstance().createInterceptedClient()
            .setId(200003)
            .setUrl(ServerConfig.BASE_URL+"payment/complete")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString())
        client.setClazz(PublicPayCompleteBean::class.java).asBuilder().request(object : SimpleResponseCallback<PublicPayCompleteBean?>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: PublicPayCompleteBean?, code: Int) {
                if (hasError(t)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * Sends only the flights array, with no order or application number. The array is built
     * exactly as in confirmChange, so the same voyagesJson and step preconditions apply.
     */
    fun queryChangeFee() {
        val bookingManager = FlightBookingManager.getInstance()
        val params = JSONObject()
        val flights = JSONArray()
        run {
            val departure = JSONObject()
            val departureFlightBean = bookingManager.departFlight
            departure.putObject("queryFlightKey",  bookingManager.flightParamOne.queryFlightKey) //String Y 查询的航班keyID
            departure.putObject("flightNo",  departureFlightBean.flightNum)//String Y 航班号
            departure.putObject("queryCabinKey",  departureFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            departure.putObject("psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0))
            flights.putValue(departure)
        }
        if (bookingManager.step == 2) {
            val arrival = JSONObject()
            val arrivalFlightBean = bookingManager.returnFlight
            arrival.putObject("queryFlightKey",  bookingManager.flightParamTwo.queryFlightKey) //String Y 查询的航班keyID
            arrival.putObject("flightNo",  arrivalFlightBean.flightNum)//String Y 航班号
            arrival.putObject("queryCabinKey",  arrivalFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            arrival.putObject("psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1))
            flights.putValue(arrival)
        }
        params.putObject("flights",  flights)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(200001).setUrl(ServerConfig.BASE_URL + "changeTicket/queryChangeFee")
            .setClazz(TicketChangeFeeBean::class.java)
            .setContent(params.toString())
            .setHeader(RequestHeaderProvider.instance.getHeaders())
        client.asBuilder().request(object : SimpleResponseCallback<TicketChangeFeeBean>() {
            override fun onSuccess(data: TicketChangeFeeBean, code: Int) {
                if (hasError(data)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(data, code)
                }
            }

            // A failed fee query never reaches callBack.onError3. It goes to view?.onResult with
            // the request id 200001 and a fixed message, and nothing happens when view is null.
            override fun onError(error: Exception?, code: Int, msg: String?) {
                view?.onResult(200001, "网络不稳定")
            }
        })
    }

    /**
     * apiCode serves as the request id and defaults to 200004, so a caller may send this request
     * under another id. The body is an empty JSON object, and the raw string response is passed
     * through hasError.
     */
    fun queryRefundChangeReasons(apiCode: Int = 200004) {
        ClientFactory.getInstance().createInterceptedClient()
            .setId(apiCode)
            .setUrl(ServerConfig.BASE_URL+"dictionary/refundChangeReason")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(JSONObject().toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onError(error: Exception?, code: Int, msg: String?) {
                    callBack.onError3(code)
                }

                override fun onSuccess(t: String, code: Int) {
                    if (hasError(t)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(t, code)
                    }
                }
            })
    }

    companion object
}
