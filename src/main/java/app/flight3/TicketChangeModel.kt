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
import v2.ApiConfig

/**
 * Request model for the ticket change flow. Each call tags its request with a fixed id from 200001
 * to 200004 and reports through the shared DataCallback.
 */
class TicketChangeModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * Sends the change decision. It reads the flight and passenger JSON held by
     * FlightBookingManager and RefundChangeSelection, so both must be filled before this is
     * called.
     */
    fun confirmChange(
        confirm : Boolean,
        refundAndChangeReason : String,
        refundAndChangeDesc : String
    ) {
        val params = JSONObject()
        putObject(params, "mainOrderNum",  FlightBookingManager.getInstance().selectedDate)
        putObject(params, "applicationNum",  FlightBookingManager.getInstance().tripCode)//String 申请单号
        putObject(params, "refundAndChangeReason",  refundAndChangeReason)
        // The free-text description is sent only with reason code "4". For any other reason it is
        // left out, even when it is non-empty.
        if ("4" == refundAndChangeReason) {
            putObject(params, "refundAndChangeDesc",  refundAndChangeDesc)
        }
        // The server takes confirm as 1 or 0, not as a boolean.
        putInt(params, "confirm",  if(confirm) 1 else 0)
        val flights = JSONArray()
        val bookingManager = FlightBookingManager.getInstance()
        run {
            val departure = JSONObject()
            val departureFlightBean = bookingManager.outboundFlight
            putObject(departure, "queryFlightKey",  bookingManager.outboundResult.queryFlightKey) //String Y 查询的航班keyID
            putObject(departure, "flightNo",  departureFlightBean.flightNum)//String Y 航班号
            putObject(departure, "queryCabinKey",  departureFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            // voyagesJson must hold an object at index 0, or getJSONObject throws JSONException.
            putObject(departure, "psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0))
            putValue(flights, departure)
        }
        // Step 2 adds the return leg. Only then is index 1 of voyagesJson read, so a one-way
        // change needs just one entry.
        if (bookingManager.step == 2) {
            val arrival = JSONObject()
            val arrivalFlightBean = bookingManager.returnFlight
            putObject(arrival, "queryFlightKey",  bookingManager.returnResult.queryFlightKey) //String Y 查询的航班keyID
            putObject(arrival, "flightNo",  arrivalFlightBean.flightNum)//String Y 航班号
            putObject(arrival, "queryCabinKey",  arrivalFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            putObject(arrival, "psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1))
            putValue(flights, arrival)
        }
        // This flights layout is the same one queryChangeFee builds, and a change to one should be
        // made to the other.
        putObject(params, "flights",  flights)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(200002).setUrl(ApiConfig.baseUrl + "changeTicket/confirmChange")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<String>() {
            override fun onError(error: Exception, code: Int, msg: String) {
                handleError(error, msg)
                callBack.onError3(code)
            }

            override fun onSuccess(t: String, code: Int) {
                // A true result from checkResponse is routed to onError3 even though the HTTP call
                // itself succeeded.
                if (checkResponse(t, true)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    fun completePayment(payNo: String, orderMainNumber: String) {
        val params = JSONObject()
        putObject(params, "payNo", payNo)//支付流水号
        putObject(params, "mainOrderNum", orderMainNumber)//机票订单主单号
        // paymentStatus is sent as the string "1", not as a number.
        putObject(params, "paymentStatus", "1")
        val client= ClientFactory.getInstance().createInterceptedClient()
            .setId(200003)
            .setUrl(ApiConfig.baseUrl+"payment/complete")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString())
        client.setClazz(PublicPayCompleteBean::class.java).asBuilder().request(object : SimpleResponseCallback<PublicPayCompleteBean?>() {
            override fun onError(error: Exception, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: PublicPayCompleteBean?, code: Int) {
            }
        })
    }

    /**
     * Asks for the change fee on the same outbound leg, and optional return leg, that
     * confirmChange later sends.
     */
    fun queryChangeFee() {
        val bookingManager = FlightBookingManager.getInstance()
        val params = JSONObject()
        val flights = JSONArray()
        run {
            val departure = JSONObject()
            val departureFlightBean = bookingManager.outboundFlight
            putObject(departure, "queryFlightKey",  bookingManager.outboundResult.queryFlightKey) //String Y 查询的航班keyID
            putObject(departure, "flightNo",  departureFlightBean.flightNum)//String Y 航班号
            putObject(departure, "queryCabinKey",  departureFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            putObject(departure, "psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0))
            putValue(flights, departure)
        }
        if (bookingManager.step == 2) {
            val arrival = JSONObject()
            val arrivalFlightBean = bookingManager.returnFlight
            putObject(arrival, "queryFlightKey",  bookingManager.returnResult.queryFlightKey) //String Y 查询的航班keyID
            putObject(arrival, "flightNo",  arrivalFlightBean.flightNum)//String Y 航班号
            putObject(arrival, "queryCabinKey",  arrivalFlightBean.queryCabinKey)//String Y 查询的舱位keyID
            putObject(arrival, "psg",  RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1))
            putValue(flights, arrival)
        }
        putObject(params, "flights",  flights)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(200001).setUrl(ApiConfig.baseUrl + "changeTicket/queryChangeFee")
            .setClazz(TicketChangeFeeBean::class.java)
            .setContent(params.toString())
            .setHeader(RequestHeaderProvider.instance.getHeaders())
        client.asBuilder().request(object : SimpleResponseCallback<TicketChangeFeeBean>() {
            override fun onSuccess(data: TicketChangeFeeBean, code: Int) {
            }

            override fun onError(error: Exception, code: Int, msg: String) {
                // A failure goes to the view under id 200001 with a fixed message, instead of
                // through callBack.onError3.
                view?.onResult(200001, "网络不稳定")
            }
        })
    }

    /**
     * apiCode becomes the request id and defaults to 200004.
     */
    fun queryRefundChangeReasons(apiCode: Int = 200004) {
        ClientFactory.getInstance().createInterceptedClient()
            .setId(apiCode)
            .setUrl(ApiConfig.baseUrl+"dictionary/refundChangeReason")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(JSONObject().toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onError(error: Exception, code: Int, msg: String) {
                    callBack.onError3(code)
                }

                override fun onSuccess(t: String, code: Int) {
                    if (checkResponse(t)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(t, code)
                    }
                }
            })
    }

    companion object
}
