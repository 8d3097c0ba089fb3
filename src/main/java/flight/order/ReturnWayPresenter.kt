/*
 * Checks whether a return trip is allowed under an application by posting the application number
 * and the trip's cities and dates to the application-check endpoint. Building the body and sending
 * the request are separate steps. If the body cannot be built, the call ends with a failure before
 * any request is sent.
 */
package flight.order

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import client.ClientFactory
import com.android.sgcc.flightlib.bean.Check4ReturnWayBean
import org.json.JSONException
import org.json.JSONObject

class ReturnWayPresenter(callBack: ResultListener) : BasePresenter(callBack) {

    companion object

    fun checkReturnWay(
        applicationNum: String?, departCity: String?,
        arriveCity: String?, departureDate: String?, returnDate: String?
    ) {
        // success turns true only after all five puts finish without a JSONException.
        var success = false
        val params = JSONObject()
        try {
            params.apply {
                put("applicationNum", applicationNum)
                put("departCity", departCity)
                put("arriveCity", arriveCity)
                put("departureDate", departureDate)
                put("returnDate", returnDate)
            }
            success = true
        } catch (ignored: JSONException) {
        }
        if (!success) {
            // A body that could not be built is reported as code 1, the same id the request itself
            // uses, so the listener sees it as a failure of this check.
            callBack.onFailure2(1)
            return
        }

        ClientFactory.getInstance().createRetryClient()
            .setResponseClass(Check4ReturnWayBean::class.java)
            .setId(1)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setUrl(ApiConfig.apiUrl + "application/checkApplication")
            .setContent(params.toString())
            .build()
            .execute(object : SimpleCallback<Check4ReturnWayBean>() {
                override fun onError(error: Exception, code: Int, message: String) {
                    // handleError runs first, then the listener's onFailure2 receives the code.
                    handleError(error, message)
                    callBack.onFailure2(code)
                }

                override fun onSuccess(result: Check4ReturnWayBean, code: Int) {}
            })
    }
}
