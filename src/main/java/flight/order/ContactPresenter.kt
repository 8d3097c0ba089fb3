/*
 * Fetches the contact list for the current application number stored in FlightBookingStore, using
 * request id 1110. A missing number fails at once through the callback. Network errors go to the
 * view as a fixed message and not to the callback.
 */
package flight.order

import android.text.TextUtils
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.callbacks.FlightBookingStore
import app.flightlist.RequestHeaderProvider
import client.ClientFactory
import com.android.sgcc.flightlib.bean.ChooseContactBean
import app.config.ServerConfig
import app.ext.putObject
import org.json.JSONObject

class ContactPresenter(callBack: ResultListener) : BasePresenter(callBack) {
    companion object

    fun loadContactList() {
        val applicationNum = FlightBookingStore.getInstance().applicationNum
        // A null or empty applicationNum reports failure with the same id 1110 and sends no
        // request.
        if (TextUtils.isEmpty(applicationNum)) {
            callBack.onFailure2(requestId = 1110)
            return
        }

        val contentJO = JSONObject()
        putObject(contentJO, "applicationNum", applicationNum)
        ClientFactory.getInstance().createRetryClient()
                .setId(1110)
                .setUrl(ServerConfig.baseUrl + "reserve/queryContactList")
                .setResponseClass(ChooseContactBean::class.java)
                .setContent(contentJO.toString())
                .setHeaders(RequestHeaderProvider.getInstance().headers)
                .build()
                .execute(object : SimpleCallback<ChooseContactBean>() {
                    override fun onSuccess(response: ChooseContactBean?, requestId: Int) {
                    }

                    // The callback gets no failure here, so a caller waiting on callBack for this
                    // request is never notified.
                    override fun onError(e: Exception?, requestId: Int, content: String?) {
                        view?.showMessage(requestId, "网络不稳定")
                    }

                })
    }

}
