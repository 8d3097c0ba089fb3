/*
 * Sends the seat-selection step of check-in: fetching a seat map for one ticket on a flight
 * segment, and submitting check-in for a chosen seat. Each method packs its non-null parameters
 * into a JSONObject, posts the string form with the device headers to a host-built URL, and
 * forwards the outcome to the view from CIOBaseModel. The seat-map reply is decoded into
 * KCIOCheckInSeatBean and screened with isError. The check-in reply is a raw string passed
 * straight to onData.
 */
package checkin

import android.annotation.SuppressLint
import android.content.Context
import adapter.ClientFactory
import app.config5.ServerEnvironment
import app.ext.putObject
import app.header.DeviceHeaders
import callback.DataCallback
import callback.SimpleResponseCallback
import com.jalbevia.trip.checkinonline.model.CIOBaseModel
import com.evtevia.trip.cio.bean.KCIOCheckInSeatBean
import org.json.JSONObject

/**
 * 值机核心：座位图申请接口 / 值机提交接口
 */
class CheckInSeatModel(context: Context, callBack: DataCallback) :
    CIOBaseModel(context, callBack) {
    companion object

    /**
     * 调用【值机提交接口】
     * @param uid 用户id
     * @param seatNum 座位号
     * @param ticketNum 票号
     */
    @SuppressLint("CheckResult")
    fun checkIn(
        uid: String,
        seatNum: String,
        ticketNum: String
    ) {
        // Only three fields are sent. The seat number goes out as given, with no check here that
        // it came from a seat map.
        val jsonObject = JSONObject()
        jsonObject.putObject("uid", uid)
        jsonObject.putObject("seatNum", seatNum)
        jsonObject.putObject("ticketNum", ticketNum)
        //路径
        ClientFactory.getInstance().createDefault()
            .setId(30001)//设置请求id
            .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/checkin"))//设置请求地址
            .setHeader(
                DeviceHeaders.getInstance().headers
            )//请求头
            .setContent(jsonObject.toString())//设置请求参数
            .setClazz(String::class.java)//设置Class类型
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                override fun onError(e: Exception?, type: Int, message: String?) {
                    view.onError3(type)
                }

                // There is no isError screening here, so any successful reply string reaches
                // onData.
                override fun onSuccess(success: String?, type: Int) {
                    view.onData(success, type)
                }
            })

    }

    /**
     * 座位图申请接口
     *
     * @param flightNo 航班号
     * @param flightDate 航班当地起飞日期
     * @param departAirportCode 出发地机场三字码
     * @param arriveAirportCode 目的地机场三字码
     * @param departCityCode 出发城市三字码
     * @param arriveCityCode 到达城市三字码
     * @param uid 用户标识
     * @param ticketNo 电子客票票号
     */
    @SuppressLint("CheckResult")
    fun getSeatMap(
        flightNo: String,
        flightDate: String,
        departAirportCode: String,
        arriveAirportCode: String,
        departCityCode: String,
        arriveCityCode: String,
        uid: String,
        ticketNo: String

    ) {
        // This request uses the key ticketNo, while checkIn uses ticketNum, so the same ticket
        // travels under different keys in the two requests.
        val jsonObject = JSONObject()
        jsonObject.putObject("flightNo", flightNo)
        jsonObject.putObject("flightDate", flightDate)
        jsonObject.putObject("departAirportCode", departAirportCode)
        jsonObject.putObject("arriveAirportCode", arriveAirportCode)
        jsonObject.putObject("departCityCode", departCityCode)
        jsonObject.putObject("arriveCityCode", arriveCityCode)
        jsonObject.putObject("uid", uid)
        jsonObject.putObject("ticketNo", ticketNo)
        //路径
        ClientFactory.getInstance().createDefault()
            .setId(30000)//设置请求id
            .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/querySeatMap"))//设置请求地址
            .setHeader(
                DeviceHeaders.getInstance().headers
            )//请求头
            .setContent(jsonObject.toString())//设置请求参数
            .setClazz(KCIOCheckInSeatBean::class.java)//设置Class类型
            .asBuilder()
            .request(object : SimpleResponseCallback<KCIOCheckInSeatBean?>() {
                override fun onSuccess(success: KCIOCheckInSeatBean?, type: Int) {
                    // A decoded bean flagged by isError goes to onError3 like a network failure,
                    // so onData only receives beans that passed the check.
                    if (isError(success)) view.onError3(type) else view.onData(success, type)

                }

                // Errors give the view only the type value.
                override fun onError(e: Exception?, type: Int, message: String?) {
                    view.onError3(type)
                }
            })
    }

}
