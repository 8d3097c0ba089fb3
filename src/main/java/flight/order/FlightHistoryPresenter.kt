/*
 * Wraps several flight-related server calls and a local cache of public-flight history records.
 * Each request goes through a retry client with shared headers and the base URL, and is tagged
 * with a fixed request id. The button-status call reports its outcome to the listener through
 * onSuccess2 or onFailure2, while the two application queries report only network errors, and only
 * to the view. History records are kept as one JSON string under a single cache key.
 * savePublicFlightHistory writes that string and getPublicFlightHistory reads it back, so a read
 * returns an empty list until something has been saved.
 */
package flight.order

import android.content.Context
import android.text.TextUtils
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import app.json.JsonObjects
import app.util.JsonUtils
import cache.CacheUtils
import client.ClientFactory
import com.android.sgcc.flightlib.bean.ApplyOrderInfoBean
import com.android.sgcc.flightlib.bean.PublicFlightHistoryRecordsBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class FlightHistoryPresenter(context: Context, callBack: ResultListener) : BasePresenter(callBack) {

    companion object

    /**
     * Cache namespace opened once per presenter from the given context; both history methods read
     * and write the same "publicFlightHistory" key in it.
     */
    private val cache: CacheUtils = CacheUtils.get(context, "cache_flight_city")

    fun loadButtonStatus() {
        ClientFactory.getInstance().createRetryClient().setId(6)
            .setUrl(ApiConfig.apiUrl + "dictionary/buttonStatus")
            .setHeaders(RequestHeaderProvider.getInstance4().headers)
            .setContent("{}")
            .setResponseClass(String::class.java)
            .build()
            .execute(object : SimpleCallback<String>() {
                override fun onSuccess(result: String, code: Int) {
                    // A response that hasError flags (with false as its second argument) is
                    // reported as a failure with the same code, so each outcome reaches the
                    // listener through exactly one of onSuccess2 or onFailure2.
                    if (hasError(result, false)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(result, code)
                    }
                }

                override fun onError(error: Exception, code: Int, message: String?) {
                    callBack.onFailure2(code)
                }
            })
    }

    fun getPublicFlightHistory(): MutableList<PublicFlightHistoryRecordsBean> {
        val cacheAnswerStr = cache.getString("publicFlightHistory")
        // A missing entry, or one cleared to an empty string by savePublicFlightHistory, becomes a
        // fresh empty list here instead of being parsed.
        if (TextUtils.isEmpty(cacheAnswerStr)) {
            return mutableListOf()
        }
        // TypeToken keeps the generic element type so Gson builds PublicFlightHistoryRecordsBean
        // items; if the parse yields null, the method still returns an empty mutable list.
        val type = object : TypeToken<List<PublicFlightHistoryRecordsBean>>() {}.type
        return JsonUtils.fromJsonType(cacheAnswerStr, type) ?: mutableListOf()
    }

    fun queryApplicationByNum(applicationNum: String?) {
        // The request body carries only the application number, under the key "applicationNum".
        val content = JSONObject().apply {
            JsonObjects.putObject(this, "applicationNum", applicationNum)
        }
        ClientFactory.getInstance().createRetryClient().setId(3)
            .setUrl(ApiConfig.apiUrl + "application/queryApplicationByNum")
            .setHeaders(RequestHeaderProvider.getInstance4().headers)
            .setContent(content.toString())
            .setResponseClass(ApplyOrderInfoBean::class.java)
            .build()
            .execute(object : SimpleCallback<ApplyOrderInfoBean>() {
                override fun onSuccess(result: ApplyOrderInfoBean, code: Int) {
                }

                override fun onError(error: Exception, code: Int, message: String?) {
                    // Only network errors reach the view, as a fixed message tagged with the
                    // request code; the listener is not called from this request.
                    view?.showMessage(code, "网络不稳定")
                }
            })
    }

    fun queryApplicationByCities(
        applicationNum: String?,
        departCityName: String?,
        departCityCode: String?,
        arriveCityName: String?,
        arriveCityCode: String?
    ) {
        // All five values may be null and each goes into the body under its own key; the request
        // uses id 4, unlike the id 3 of the number-only lookup.
        val content = JSONObject().apply {
            JsonObjects.putObject(this, "applicationNum", applicationNum)
            JsonObjects.putObject(this, "departCityName", departCityName)
            JsonObjects.putObject(this, "departCityCode", departCityCode)
            JsonObjects.putObject(this, "arriveCityName", arriveCityName)
            JsonObjects.putObject(this, "arriveCityCode", arriveCityCode)
        }
        ClientFactory.getInstance().createRetryClient().setId(4)
            .setUrl(ApiConfig.apiUrl + "application/queryApplicationByNum")
            .setHeaders(RequestHeaderProvider.getInstance4().headers)
            .setContent(content.toString())
            .setResponseClass(ApplyOrderInfoBean::class.java)
            .build()
            .execute(object : SimpleCallback<ApplyOrderInfoBean>() {
                override fun onSuccess(result: ApplyOrderInfoBean, code: Int) {
                }

                override fun onError(error: Exception, code: Int, message: String?) {
                    view?.showMessage(code, "网络不稳定")
                }
            })
    }

    fun savePublicFlightHistory(list: List<PublicFlightHistoryRecordsBean>?) {
        // Null and empty lists both clear the entry to an empty string, so a later read takes the
        // early empty-list path.
        if (list.isNullOrEmpty()) {
            cache.put("publicFlightHistory", "")
        } else {
            // The serialized list replaces the whole cached history; it is not merged with the
            // records already stored.
            val cacheStr = JsonUtils.toJsonOrDefault(list)
            cache.put("publicFlightHistory", cacheStr)
        }
    }
}
