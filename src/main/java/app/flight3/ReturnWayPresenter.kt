/*
 * Sends an application number with depart and arrive cities and the departure and return dates to
 * the server's application check. It passes the parsed Check4ReturnWayBean, or an error code, to
 * the DataCallback.
 */
package app.flight3

import adapter.ClientFactory
import app.config.ServerConfig
import app.flightlist.RequestHeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.Check4ReturnWayBean
import org.json.JSONException
import org.json.JSONObject

class ReturnWayPresenter(callBack: DataCallback) : BaseModel2(callBack) {

    /**
     * 校验申请单信息
     */
    fun checkApplication(
        applicationNum: String?,
        departCity: String?,
        arriveCity: String?,
        departureDate: String?,
        returnDate: String?,
    ) {
        val content = JSONObject()
        // flag records whether building the body failed; it starts at 1 and becomes -1 only in the
        // catch.
        var flag = 1
        try {
            content.put("applicationNum", applicationNum)
            content.put("departCity", departCity)
            content.put("arriveCity", arriveCity)
            content.put("departureDate", departureDate)
            content.put("returnDate", returnDate)
        } catch (e: JSONException) {
            flag = -1
        }
        // On a JSON build failure no request is sent, and onError3 receives the fixed code 1.
        if (flag == -1) {
            callBack.onError3(1)
            return
        }
        ClientFactory.getInstance().createInterceptedClient()
            .setClazz(Check4ReturnWayBean::class.java)
            .setId(1)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setUrl(ServerConfig.BASE_URL + "application/checkApplication")
            .setContent(content.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<Check4ReturnWayBean?>() {
                // Transport failures run handleError first, while flagged replies go to onError3
                // directly.
                public override fun onError(e: Exception?, code: Int, msg: String?) {
                    handleError(e, msg)
                    callBack.onError3(code)
                }


                public override fun onSuccess(data: Check4ReturnWayBean?, code: Int) {
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }
            })
    }

    companion object {
    }
}
