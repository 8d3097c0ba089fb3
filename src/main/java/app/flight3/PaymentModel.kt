/*
 * Sends the order and payment requests for a booking: reserve (id 2), order status poll (id 3),
 * payment completion (id 4) and trip conflict check (id 5). Each response reaches
 * DataCallback.onData or onError3 with that id as i. Status polling and payment completion read
 * the main order number from the booking manager's getSelectedDate. reserveOrder and
 * checkTripIntersection send a body the caller has already built, and only their failure paths go
 * through handleError for toasts.
 */
package app.flight3

import adapter.ClientFactory
import app.flight.api.FlightBookingManager
import app.flightlist.RequestHeaderProvider
import app.ext.putObject
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.PollResultBean
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import org.json.JSONObject
import app.config.ApiConfig

class PaymentModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * 完成支付 - payment/complete
     * 接口4: /payment/complete
     */
    fun completePayment(payNo: String) {
        val jsonObject = JSONObject()
        jsonObject.putObject("payNo", payNo) // 支付编号
        jsonObject.putObject(
            "mainOrderNum",
            FlightBookingManager.getInstance().getSelectedDate()
        ) // 主订单号
        // The status is sent as the string "1", not as a number.
        jsonObject.putObject("paymentStatus", "1") // 支付状态

        ClientFactory.getInstance().createInterceptedClient()
            .setId(4)
            .setUrl(ApiConfig.apiUrl + "payment/complete")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(s: String, i: Int) {
                    // Server errors are reported without a toast because isShow is false.
                    if (hasError(s, false)) {
                        callBack.onError3(i)
                    } else {
                        callBack.onData(s, i)
                    }
                }

                // No handleError call here, so transport failures show no toast and only reach
                // onError3.
                override fun onError(e: Exception?, i: Int, s: String?) {
                    callBack.onError3(i)
                }
            })
    }

    /**
     * 轮询订单状态 - queryOrderStatus
     * 接口3: /reserve/queryOrderStatus
     */
    fun pollOrderStatus() {
        val jsonObject = JSONObject()
        jsonObject.putObject(
            "mainOrderNum",
            FlightBookingManager.getInstance().getSelectedDate()
        ) // 主订单号

        ClientFactory.getInstance().createInterceptedClient()
            .setId(3)
            .setUrl(ApiConfig.apiUrl + "reserve/queryOrderStatus")
            .setClazz(PollResultBean::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(jsonObject.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<PollResultBean>() {
                override fun onSuccess(pollResultBean: PollResultBean, i: Int) {
                    // This check shows a toast for a server error before onError3.
                    if (hasError(pollResultBean)) callBack.onError3(i) else callBack.onData(pollResultBean, i)
                }

                override fun onError(e: Exception?, i: Int, s: String?) {
                    callBack.onError3(i)
                }
            })
    }

    /**
     * 预约订单
     * 接口2: /reserve/reserveOrder
     */
    fun reserveOrder(parameter: String) {
        // parameter is sent as the JSON body as-is.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(2)
            .setUrl(ApiConfig.apiUrl + "reserve/reserveOrder")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(parameter)
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(s: String, i: Int) {
                    // Every success response goes to onData without a hasError check, so the
                    // caller must inspect the status in the raw string.
                    callBack.onData(s, i)
                }

                override fun onError(e: Exception?, i: Int, s: String?) {
                    handleError(e, s)
                    callBack.onError3(i)
                }
            })
    }

    /**
     * 检查行程冲突
     */
    fun checkTripIntersection(parameter: String) {
        // Id 5 identifies this response in the callback.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(5)
            .setUrl(ApiConfig.apiUrl + "reserve/tripIntersection")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(parameter)
            .setClazz(TripIntersectionBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<TripIntersectionBean>() {
                override fun onSuccess(s: TripIntersectionBean, i: Int) {
                    // A non-200 status shows its message and is reported through onError3.
                    if (hasError(s)) callBack.onError3(i) else callBack.onData(s, i)
                }

                override fun onError(e: Exception?, i: Int, s: String?) {
                    handleError(e, s)
                    callBack.onError3(i)
                }
            })
    }
}
