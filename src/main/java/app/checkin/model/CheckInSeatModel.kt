/*
 * Fetches the cabin seat map for a passenger's flight and submits a check-in for a chosen seat,
 * building JSON bodies sent through a long-cache client with the shared request headers. Outcomes
 * go to the constructor's ResultListener as onSuccess2 or onFailure2 with the request id, 30000
 * for the seat map and 30001 for check-in. Only the seat-map response is checked with
 * isResponseFailed; the check-in reply is forwarded as a raw string.
 */
package app.checkin.model

import android.content.Context
import app.cache.CacheManager
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.json.JsonObjects
import app.url.UrlHelper
import client.ClientFactory
import com.jalbevia.trip.checkinonline.model.CIOBaseModel
import com.evtevia.trip.cio.bean.KCIOCheckInSeatBean
import org.json.JSONObject

class CheckInSeatModel(context: Context, callBack: ResultListener) : CIOBaseModel(
    context, callBack
) {
    /**
     * 获取客舱数据
     *
     * @param flightNo 航班号
     * @param flightDate 航班日期
     * @param departCityCode 出发城市三字码
     * @param departAirportCode 出发机场三字码
     * @param arriveCityCode 到达城市三字码
     * @param arriveAirportCode 到达机场三字码
     * @param uid 用户身份证件
     * @param ticketNo 票号
     */
    fun querySeatMap(
        flightNo: String, flightDate: String, departAirportCode: String,
        arriveAirportCode: String, departCityCode: String, arriveCityCode: String,
        uid: String, ticketNo: String
    ) {
        // All eight values are non-null strings, unlike the nullable parameters of the detail
        // query, and the body uses ticketNo as the ticket key.
        val paramObj = JSONObject()
        JsonObjects.putObject(paramObj, "flightNo", flightNo)
        JsonObjects.putObject(paramObj, "flightDate", flightDate)
        JsonObjects.putObject(paramObj, "departAirportCode", departAirportCode)
        JsonObjects.putObject(paramObj, "arriveAirportCode", arriveAirportCode)
        JsonObjects.putObject(paramObj, "departCityCode", departCityCode)
        JsonObjects.putObject(paramObj, "arriveCityCode", arriveCityCode)
        JsonObjects.putObject(paramObj, "uid", uid)
        JsonObjects.putObject(paramObj, "ticketNo", ticketNo)
        ClientFactory.getInstance().createLongCacheClient()
            .setId(30000)
            .setUrl(UrlHelper.getUrl("/wap/flightdynamicapi/api/newcheckin/querySeatMap"))
            .setHeaders(CacheManager.getInstance().requestHeader)
            .setContent(paramObj.toString())
            .setResponseClass(KCIOCheckInSeatBean::class.java).build()
            .execute(object : SimpleCallback<KCIOCheckInSeatBean?>() {
                override fun onSuccess(result: KCIOCheckInSeatBean?, id: Int) {
                    // A parsed but failed seat map is reported as onFailure2, so the listener
                    // never receives an unusable KCIOCheckInSeatBean through onSuccess2.
                    if (isResponseFailed(result)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(result, id)
                    }
                }

                override fun onError(e: Exception?, id: Int, code: String?) {
                    callBack.onFailure2(id)
                }
            })
    }

    /**
     * 在线值机
     *
     * @param uid 用户身份ID
     * @param seatNum 座位ID
     * @param ticketNum 票号
     */
    fun checkIn(uid: String, seatNum: String, ticketNum: String) {
        // The check-in body carries only uid, seat and ticket; the flight fields sent with the
        // seat-map query are not part of it.
        val paramObj = JSONObject()
        JsonObjects.putObject(paramObj, "uid", uid)
        JsonObjects.putObject(paramObj, "seatNum", seatNum)
        JsonObjects.putObject(paramObj, "ticketNum", ticketNum)
        ClientFactory.getInstance().createLongCacheClient()
            .setId(30001)
            .setUrl(UrlHelper.getUrl("/wap/flightdynamicapi/api/newcheckin/checkin"))
            .setHeaders(CacheManager.getInstance().requestHeader)
            .setContent(paramObj.toString())
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String?>() {
                // Any parsed string reply reaches onSuccess2 unchecked; only onError leads to
                // onFailure2, with the exception and code dropped.
                override fun onSuccess(result: String?, id: Int) {
                    callBack.onSuccess2(result, id)
                }

                override fun onError(e: Exception?, id: Int, code: String?) {
                    callBack.onFailure2(id)
                }
            })
    }

    companion object
}
