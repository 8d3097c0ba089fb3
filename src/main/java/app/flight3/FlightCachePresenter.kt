/*
 * Wraps the flight module's server calls for button status and application lookups, plus a local
 * cache of official-travel history. Each request builds a JSON body and posts it through an
 * intercepted client with the shared request headers. The reply goes to the DataCallback passed to
 * the constructor: onData for a usable result, onError3 otherwise. The history cache is one
 * CacheManager store opened per instance. savePublicFlightHistory and getPublicFlightHistory read
 * and write it under a single key, so both must agree on that key and on the JSON list format.
 */
package app.flight3

import android.content.Context
import android.text.TextUtils
import adapter.ClientFactory
import app.config.ServerConfig
import app.ext.putObject
import app.flightlist.RequestHeaderProvider
import app.util.JsonUtils
import toast.CacheManager
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.ApplyOrderInfoBean
import com.android.sgcc.flightlib.bean.PublicFlightHistoryRecordsBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

class FlightCachePresenter(context: Context, callBack: DataCallback) : BaseModel2(callBack) {
   /**
    * Opened with the context at construction; both history methods go through this one store.
    */
   private val cache: CacheManager = CacheManager.get(context, "cache_flight_city")

    /**
     * 查询按钮状态
     */
    fun queryButtonStatus() {
        // Posts an empty JSON object and reads the reply as a raw String, which is passed on
        // unparsed.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(6)
            .setUrl(ServerConfig.BASE_URL + "dictionary/buttonStatus")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                public override fun onSuccess(data: String?, code: Int) {
                    // A reply that arrives but is flagged by hasError is still reported through
                    // onError3, the same as a transport failure.
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }

                public override fun onError(e: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 读取公务出行历史记录缓存
     */
    fun getPublicFlightHistory(): List<PublicFlightHistoryRecordsBean> {
        var cityStr = cache.getString("publicFlightHistory")
        if (!TextUtils.isEmpty(cityStr)) {
            // The TypeToken gives the parser the full List<PublicFlightHistoryRecordsBean> type
            // rather than a bare List, since the element type is erased at runtime.
            val type: Type = object : TypeToken<List<PublicFlightHistoryRecordsBean?>?>() {}.getType()
            val result = JsonUtils.fromJsonType<List<PublicFlightHistoryRecordsBean>>(cityStr, type)
            // Empty text and a null parse result both fall through to a new empty list, so callers
            // never get null.
            if (result != null) {
                return result;
            }
        }
        return ArrayList()
    }

    /**
     * 根据申请单号查询申请单信息
     */
    fun queryApplicationByNum(applicationNum: String?) {
        val body = JSONObject()
        body.putObject("applicationNum", applicationNum)

        ClientFactory.getInstance().createInterceptedClient()
            .setId(3)
            .setUrl(ServerConfig.BASE_URL + "application/queryApplicationByNum")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(body.toString())
            .setClazz(ApplyOrderInfoBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<ApplyOrderInfoBean?>() {
                public override fun onSuccess(data: ApplyOrderInfoBean?, code: Int) {
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }

                public override fun onError(e: Exception?, code: Int, message: String?) {
                    // Unlike the success path, transport failures go to view with a fixed
                    // network-unstable message instead of callBack.onError3; when view is null
                    // nothing is reported.
                    view?.onResult(code, "网络不稳定")
                }
            })
    }


    /**
     * 根据申请单号查询申请单信息
     */
    fun queryApplicationByDetails(
        applicationNum: String?,
        departCityName: String?,
        departCityCode: String?,
        arriveCityName: String?,
        arriveCityCode: String?
    ) {
        // Same endpoint as queryApplicationByNum, but the body also carries the depart and arrive
        // city names and codes, and the request id is 4 instead of 3.
        val body = JSONObject()
        body.putObject("applicationNum", applicationNum)
        body.putObject("departCityName", departCityName)
        body.putObject("departCityCode", departCityCode)
        body.putObject("arriveCityName", arriveCityName)
        body.putObject("arriveCityCode", arriveCityCode)

        ClientFactory.getInstance().createInterceptedClient()
            .setId(4)
            .setUrl(ServerConfig.BASE_URL + "application/queryApplicationByNum")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(body.toString())
            .setClazz(ApplyOrderInfoBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<ApplyOrderInfoBean?>() {
                public override fun onSuccess(data: ApplyOrderInfoBean?, code: Int) {
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }

                public override fun onError(e: Exception?, code: Int, message: String?) {
                    view?.onResult(code, "网络不稳定")
                }
            })
    }

    /**
     * 保存公务出行历史记录缓存
     */
    fun savePublicFlightHistory(list: List<PublicFlightHistoryRecordsBean?>?) {
        // Null and empty lists store an empty string instead of removing the key;
        // getPublicFlightHistory treats that as no history, so saving emptyList() and reading back
        // gives an empty ArrayList.
        if (list == null || list.isEmpty()) {
            cache.putString("publicFlightHistory", "")
            return
        }
        val json = JsonUtils.toJsonWithDefault(list)
        cache.putString("publicFlightHistory", json)
    }

    companion object {

    }
}
