/*
 * Sends booking-flow requests for payment completion, order status polling, order reservation and
 * trip intersection checks. Each uses a fixed request id, and the main order number is read from
 * FlightBookingManager where needed. Results go to the inherited ResultListener, and some paths
 * first run hasError or handleError for toasts and logout. Completing payment checks the status
 * quietly. Reservation success passes the raw response body through without checking.
 */
package flight.order

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.flight.api.FlightBookingManager
import app.flightlist.RequestHeaderProvider
import client.ClientFactory
import com.android.sgcc.flightlib.bean.PollResultBean
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import app.config.ServerConfig
import app.json.JsonObjects.putObject
import org.json.JSONObject

class OrderPresenter(callBack: ResultListener) : BasePresenter(callBack) {
    companion object

    fun completePayment(payNo: String) {
        val contentJO = JSONObject()
        // The body carries the payment number, the stored main order number and a string "1" for
        // paymentStatus.
        putObject(contentJO, "payNo", payNo)
        putObject(contentJO, "mainOrderNum", FlightBookingManager.getInstance().mainOrderNum)
        putObject(contentJO, "paymentStatus", "1")
        ClientFactory.getInstance().createRetryClient()
                .setId(4)
                .setUrl(ServerConfig.baseUrl + "payment/complete")
                .setHeaders(RequestHeaderProvider.instance.getHeaders())
                .setContent(contentJO.toString())
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String>() {
                    override fun onSuccess(response: String, requestId: Int) {
                        // isShow is false, so a non-200 status gives no toast, though lastMessage
                        // is still updated and 10204 still logs out.
                        if (hasError(response, false)) {
                            callBack.onFailure2(requestId)
                        } else {
                            callBack.onSuccess2(response, requestId)
                        }
                    }

                    override fun onError(e: Exception, requestId: Int, content: String) {
                        // handleError is not called, so an error body here produces no toast and
                        // no logout.
                        callBack.onFailure2(requestId)
                    }

                })
    }

    /**
     * Sends only the stored main order number, with id 3; the callback hears only about failures.
     */
    fun pollOrderStatus() {
        val contentJO = JSONObject()
        putObject(contentJO, "mainOrderNum", FlightBookingManager.getInstance().mainOrderNum)
        ClientFactory.getInstance().createRetryClient()
                .setId(3)
                .setUrl(ServerConfig.baseUrl + "reserve/queryOrderStatus")
                .setResponseClass(PollResultBean::class.java)
                .setHeaders(RequestHeaderProvider.instance.getHeaders())
                .setContent(contentJO.toString())
                .build()
                .execute(object : SimpleCallback<PollResultBean>() {
                    override fun onSuccess(response: PollResultBean, requestId: Int) {
                    }

                    override fun onError(e: Exception, requestId: Int, content: String) {
                        callBack.onFailure2(requestId)
                    }

                })
    }

    /**
     * parameter is sent unchanged as the body, and the success path forwards the raw string
     * without hasError, so callers must check the status themselves.
     */
    fun reserveOrder(parameter: String) {
        ClientFactory.getInstance().createRetryClient()
                .setId(2)
                .setUrl(ServerConfig.baseUrl + "reserve/reserveOrder")
                .setHeaders(RequestHeaderProvider.instance.getHeaders())
                .setContent(parameter)
                .setResponseClass(String::class.java)
                .build()
                .execute(object : SimpleCallback<String>() {
                    override fun onSuccess(response: String, requestId: Int) {
                        callBack.onSuccess2(response, requestId)
                    }

                    override fun onError(e: Exception, requestId: Int, content: String) {
                        // May toast a server msg or log out on status 10204 before the failure
                        // callback with id 2.
                        handleError(e, content)
                        callBack.onFailure2(requestId)
                    }

                })
    }

    fun checkTripIntersection(parameter: String) {
        // parameter is sent as the body with id 5; errors go through handleError and then
        // onFailure2.
        ClientFactory.getInstance().createRetryClient()
                .setId(5)
                .setUrl(ServerConfig.baseUrl + "reserve/tripIntersection")
                .setHeaders(RequestHeaderProvider.instance.getHeaders())
                .setContent(parameter)
                .setResponseClass(TripIntersectionBean::class.java)
                .build()
                .execute(object : SimpleCallback<TripIntersectionBean>() {
                    override fun onSuccess(response: TripIntersectionBean, requestId: Int) {
                    }

                    override fun onError(e: Exception, requestId: Int, content: String) {
                        handleError(e, content)
                        callBack.onFailure2(requestId)
                    }

                })
    }

}
