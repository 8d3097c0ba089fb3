/*
 * Sends the online check-in detail query and the check-in cancel request for a flight, each
 * serialized as a JSON body and posted through a long-cache client with the shared request
 * headers. Results reach the ResultListener passed to the constructor through onSuccess2 or
 * onFailure2, tagged with the request id so one listener can tell the two calls apart. The detail
 * query also screens the parsed response with isResponseFailed from the base model, while the
 * cancel call forwards its raw string unchecked.
 */
package app.checkin.model

import android.content.Context
import app.cache.CacheManager
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.json.JsonArrays
import app.json.JsonObjects
import app.url.UrlHelper
import client.ClientFactory
import com.jalbevia.trip.checkinonline.model.CIOBaseModel
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsBean
import com.evtevia.trip.cio.bean.KCIOPassengerItemBean
import org.json.JSONArray
import org.json.JSONObject

class CheckInDetailModel(context: Context, callBack: ResultListener) :
    CIOBaseModel(context, callBack) {

    /**
     * 根据航班信息查询在线值机详情
     * 
     * @param flightNo          航班号
     * @param flightDate        航班日期
     * @param departCityCode    出发城市三字码
     * @param departAirportCode 出发机场三字码
     * @param arriveCityCode    到达城市三字码
     * @param arriveAirportCode 到达机场三字码
     * @param passengers        乘机人数据信息
     */
    fun queryCheckInDetails(
        flightNo: String?,
        flightDate: String?,
        departCityCode: String?,
        departAirportCode: String?,
        arriveCityCode: String?,
        arriveAirportCode: String?,
        passengers: MutableList<KCIOPassengerItemBean>
    ) {
        val paramObj = JSONObject()
        JsonObjects.putObject(paramObj, "flightNo", flightNo)
        JsonObjects.putObject(paramObj, "flightDate", flightDate)
        JsonObjects.putObject(paramObj, "departAirportCode", departAirportCode)
        JsonObjects.putObject(paramObj, "arriveAirportCode", arriveAirportCode)
        JsonObjects.putObject(paramObj, "departCityCode", departCityCode)
        JsonObjects.putObject(paramObj, "arriveCityCode", arriveCityCode)

        // Each passenger becomes one object whose keys differ from the bean's fields: idNum goes
        // out as certNo, phone as mobile and ticketNum as ticketNo; an empty list sends an empty
        // passengers array.
        val passengersArray = JSONArray()
        for (passenger in passengers) {
            val passengerObj = JSONObject()
            JsonObjects.putObject(passengerObj, "passengerName", passenger.passengerName)
            JsonObjects.putObject(passengerObj, "certNo", passenger.idNum)
            JsonObjects.putObject(passengerObj, "mobile", passenger.phone)
            JsonObjects.putObject(passengerObj, "ticketNo", passenger.ticketNum)
            JsonArrays.addToArray(passengersArray, passengerObj)
        }
        JsonObjects.putObject(paramObj, "passengers", passengersArray)

        // Request id 20001 marks detail results; the callbacks forward the id they receive to the
        // listener rather than a fixed value.
        ClientFactory.getInstance().createLongCacheClient()
            .setId(20001)
            .setUrl(UrlHelper.getUrl("/wap/flightdynamicapi/api/newcheckin/getCheckDetails"))
            .setHeaders(CacheManager.getInstance().requestHeader)
            .setContent(paramObj.toString())
            .setResponseClass(KCIOCheckInDetailsBean::class.java).build()
            .execute(object :
                SimpleCallback<KCIOCheckInDetailsBean?>() {
                override fun onSuccess(result: KCIOCheckInDetailsBean?, id: Int) {
                    // A response parsed without a transport error can still be a business failure;
                    // in that case the listener gets onFailure2 with no result.
                    if (isResponseFailed(result)) {
                        callBack.onFailure2(id)
                    } else {
                        callBack.onSuccess2(result, id)
                    }
                }

                // The exception and error code are dropped, so the listener learns only which
                // request failed.
                override fun onError(e: Exception?, id: Int, code: String?) {
                    callBack.onFailure2(id)
                }
            })
    }

    /**
     * 取消在线值机
     *
     */
    fun cancelCheckIn(
        uid: String?, ticketNum: String?, flightNo: String?, flightDate: String?,
        departAirportCode: String?, arriveAirportCode: String?
    ) {
        val paramObj = JSONObject()
        // This body names the ticket key ticketNum, not ticketNo as in the detail query.
        JsonObjects.putObject(paramObj, "uid", uid)
        JsonObjects.putObject(paramObj, "ticketNum", ticketNum)
        JsonObjects.putObject(paramObj, "flightNo", flightNo)
        JsonObjects.putObject(paramObj, "flightDate", flightDate)
        JsonObjects.putObject(paramObj, "departAirportCode", departAirportCode)
        JsonObjects.putObject(paramObj, "arriveAirportCode", arriveAirportCode)

        // Id 20002 marks cancellation; the response is kept as a plain string and passed straight
        // to onSuccess2 without an isResponseFailed check.
        ClientFactory.getInstance().createLongCacheClient()
            .setId(20002)
            .setUrl(UrlHelper.getUrl("/wap/flightdynamicapi/api/newcheckin/cancelcheckin"))
            .setHeaders(CacheManager.getInstance().requestHeader)
            .setContent(paramObj.toString())
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String>() {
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
