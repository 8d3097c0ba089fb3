/*
 * Each public method packs its arguments into a JSON body and hands post a fixed id, path and
 * answer class. post sends the body with the flight headers and turns the reply into one callback
 * call.
 */
package app.flight.model

import adapter.ClientFactory
import app.config.ApiConfig
import app.ext.putObject
import app.flight.helper.FlightHeaderHelper
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.startup.FlightListCallback
import callback.SimpleResponseCallback
import com.evtevia.tmc.flight.bean.FamilySingleBean
import org.json.JSONObject

/**
 * The private-flight passengers (family members) of the user: loads one (result 201) and saves
 * one (result 200). A failed or rejected request reports onRequestFailed with the same id.
 */
class PassengerPresenter(private val callback: FlightListCallback) {

    /**
     * The answer is parsed as FamilySingleBean and reaches onRequestResult with id 201.
     */
    fun loadFamilyInfo(familyId: String?, possessively: String?) {
        val body = JSONObject()
        body.putObject("familyId", familyId)
        body.putObject("possessively", possessively)
        post(201, "reserve/queryFamilyInfo", body, FamilySingleBean::class.java)
    }

    /**
     * Each argument goes into the body under the key of its own name.
     */
    fun savePassenger(
        familyId: String?, cardNum: String?, cardType: String?, name: String?,
        phone: String?, possessively: String?, whetherUser: String?
    ) {
        val body = JSONObject()
        body.putObject("familyId", familyId)
        body.putObject("cardNum", cardNum)
        body.putObject("cardType", cardType)
        body.putObject("name", name)
        body.putObject("phone", phone)
        body.putObject("possessively", possessively)
        body.putObject("whetherUser", whetherUser)
        post(200, "reserve/updateFamilyInfo", body, BaseBean::class.java)
    }

    /**
     * The callback captures the id and reports it instead of taskId. The URL is apiUrl joined
     * directly to path, with no slash added between them.
     */
    private fun <T : BaseBean> post(id: Int, path: String, body: JSONObject, type: Class<T>) {
        ClientFactory.getInstance().createDefault()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + path)
            .setHeader(FlightHeaderHelper.instance.headers)
            .setContent(body.toString())
            .setClazz(type)
            .asBuilder()
            .request(object : SimpleResponseCallback<T?>() {
                override fun onSuccess(response: T?, taskId: Int) {
                    // A null answer counts as failure, as does any statusCode other than 200.
                    if (response == null || response.statusCode != 200) {
                        callback.onRequestFailed(id)
                    } else {
                        callback.onRequestResult(response, id)
                    }
                }

                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    // The error, its code and tag are dropped; the callback gets only the id.
                    callback.onRequestFailed(id)
                }
            })
    }
}
