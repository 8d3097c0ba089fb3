/*
 * Change (rebooking) requests of a private-flight ticket: the fee of the chosen new flight
 * (id 200, PrivateTicketChangeFeeBean) and the change order itself (id 300,
 * PrivateTicketChangePayInfoBean). Both report to the ResultListener: a transport error or a
 * reply that checkBean flags goes to onFailure2, any other reply to onSuccess2.
 */
package presenter

import app.base.BaseModel
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.evtevia.tmc.flight.bean.PrivateTicketChangeFeeBean
import com.evtevia.tmc.flight.bean.PrivateTicketChangePayInfoBean
import flight.manager.CityRouteStore
import org.json.JSONObject

/**
 * Both requests start from the same saved ticket selection and differ in the added fields, the
 * reply type and the request id. Each returns at once and reports later through callback.
 */
class FlightChangePresenter(callBack: ResultListener) : BaseModel(callBack) {

    /**
     * 查询改签费
     */
    fun queryChangeFee(flightCode: String?, flightKey: String?, cabinKey: String?) {
        // The base body is a fresh object parsed from the JSON text in
        // CityRouteStore.ticketParameter, or an empty object when none is stored. Text that is not
        // a JSON object makes this constructor throw JSONException before any request is sent.
        val json = JSONObject(CityRouteStore.getInstance().ticketParameter ?: "{}")
        // The passed flight values go under these keys on top of the saved selection, so a saved
        // flightCode is replaced by the one given here.
        JsonObjects.putObject(json, "flightCode", flightCode)
        JsonObjects.putObject(json, "flightKey", flightKey)
        JsonObjects.putObject(json, "cabinKey", cabinKey)
        ClientFactory.getInstance().createPaymentClient()
            .setId(200)
            .setUrl(ApiConfig.apiUrl + "planeOrder/queryChangeFee")
            .setResponseClass(PrivateTicketChangeFeeBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<PrivateTicketChangeFeeBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    // The error goes to reportError first, then the listener gets onFailure2 with
                    // the id the callback was handed (200 for this request).
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: PrivateTicketChangeFeeBean, id: Int) {
                    // A parsed fee reply that checkBean flags is reported with the same id as a
                    // transport error, so the listener cannot tell the two apart.
                    if (checkBean(bean)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }

    /**
     * 提交改签
     */
    fun submitChangeRequest(flightCode: String?, flightKey: String?, cabinKey: String?, channel: String, isByRule: Boolean) {
        // Built like queryChangeFee's body from the same stored selection and flight fields, with
        // channel and the isByRule flag added for the change order.
        val json = JSONObject(CityRouteStore.getInstance().ticketParameter ?: "{}")
        JsonObjects.putObject(json, "flightCode", flightCode)
        JsonObjects.putObject(json, "flightKey", flightKey)
        JsonObjects.putObject(json, "cabinKey", cabinKey)
        JsonObjects.putObject(json, "channel", channel)
        JsonObjects.putObject(json, "isByRule", isByRule)
        ClientFactory.getInstance().createPaymentClient()
            .setId(300)
            .setUrl(ApiConfig.apiUrl + "planeOrder/changeTicket")
            .setResponseClass(PrivateTicketChangePayInfoBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<PrivateTicketChangePayInfoBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: PrivateTicketChangePayInfoBean, id: Int) {
                    // As with the fee query, a flagged change reply goes to onFailure2 under id
                    // 300, and only an unflagged bean reaches onSuccess2.
                    if (checkBean(bean)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }
}
