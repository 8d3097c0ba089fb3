/*
 * Loads the contact list for the current trip and reports it to DataCallback with id 1110. It
 * reads the trip code from the booking manager and fails at once through onError3 when there is
 * none. The base URL and headers come from the V2 configuration and the flight header provider,
 * not from the config used by the other models.
 */
package app.flight3

import android.text.TextUtils
import adapter.ClientFactory
import app.flight.api.FlightBookingManager
import app.flight2.FlightAppHeaders
import app.ext.putObject
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.ChooseContactBean
import org.json.JSONObject
import v2.ApiConfig

class ContactListModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * 加载联系人列表 - queryContactList
     * 接口1110: /reserve/queryContactList
     */
    fun loadContacts() {
        val tripCode = FlightBookingManager.Companion.getInstance().getTripCode()
        // With no trip code, no request is sent and the caller gets onError3(1110) at once.
        if (TextUtils.isEmpty(tripCode)) {
            callBack.onError3(1110)
            return
        }

        val jsonObject = JSONObject()
        jsonObject.putObject("applicationNum", tripCode) // 申请单号


        ClientFactory.Companion.getInstance().createInterceptedClient()
            .setId(1110)
            .setUrl(ApiConfig.ApiType.V2.baseUrl + "reserve/queryContactList")
            .setClazz(ChooseContactBean::class.java)
            .setContent(jsonObject.toString())
            .setHeader(FlightAppHeaders.Companion.provider().headers())
            .asBuilder()
            .request(object : SimpleResponseCallback<ChooseContactBean>() {
                override fun onSuccess(chooseContactBean: ChooseContactBean, i: Int) {
                    if (hasError(chooseContactBean)) {
                        callBack.onError3(i)
                    } else {
                        callBack.onData(chooseContactBean, i)
                    }
                }

                // Network failures go only to view, and callBack is not notified.
                override fun onError(e: Exception, i: Int, s: String) {
                    view?.onResult(i, "网络不稳定")
                }
            })
    }

}
