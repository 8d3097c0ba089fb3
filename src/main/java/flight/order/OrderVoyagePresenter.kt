/*
 * Requests the voyage and cost details of one or more orders from the reservation endpoint. The
 * body is built with plain JSONObject.put calls, so a JSONException reaches the caller, as
 * declared, before any request is sent. Network errors go through handleError and then to the
 * listener's onFailure2 with the failing code.
 */
package flight.order

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import client.ClientFactory
import com.android.sgcc.flightlib.bean.TicketDetailsBean
import org.json.JSONException
import org.json.JSONObject

class OrderVoyagePresenter(callBack: ResultListener) : BasePresenter(callBack) {

    companion object

    @Throws(JSONException::class)
    fun queryOrderVoyageAndCost(type: String?, orderNums: String?, users: Int, likeFlag: String?) {
        val params = JSONObject().apply {
            put("type", type);
            put("orderNums", orderNums);
            // users is the passenger count and is sent as a JSON number, not a string.
            put("users", users);//人数
            put("likeFlag", likeFlag);
        }
        ClientFactory.getInstance().createRetryClient().setId(555)
            .setUrl(ApiConfig.apiUrl + "reserve/queryOrderVoyageAndCost")
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setResponseClass(TicketDetailsBean::class.java)
            .setContent(params.toString())
            .build()
            .execute(object : SimpleCallback<TicketDetailsBean>() {
                override fun onError(error: Exception, code: Int, message: String) {
                    handleError(error, message)
                    callBack.onFailure2(code)
                }

                override fun onSuccess(result: TicketDetailsBean, code: Int) {
                }
            })
    }

}
