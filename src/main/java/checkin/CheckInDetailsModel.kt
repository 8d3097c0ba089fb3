/*
 * Sends two check-in requests for a flight segment: cancelling a check-in and fetching the
 * passengers' check-in details. Each method puts its parameters into a JSONObject, posts the
 * string form to a host-built URL with the device headers, and hands the result or error to the
 * view inherited from CIOBaseModel. Only the details call decodes the reply into a bean and
 * screens it with isError before onData. A cancel reply reaches onData as a raw string.
 */
package checkin

import android.annotation.SuppressLint
import android.content.Context
import adapter.ClientFactory
import app.config5.ServerEnvironment
import app.ext.putObject
import app.ext.putValue
import app.header.DeviceHeaders
import callback.DataCallback
import callback.SimpleResponseCallback
import com.jalbevia.trip.checkinonline.model.CIOBaseModel
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsBean
import com.evtevia.trip.cio.bean.KCIOPassengerItemBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 值机核心：取消值机 / 值机详情
 */

class CheckInDetailsModel(context: Context, callBack: DataCallback) :
    CIOBaseModel(context, callBack) {
    companion object

    /**
     * 取消值机接口
     *
     * @param uid 用户标识
     * @param ticketNum 票号
     * @param flightNo 航班号
     * @param flightDate 航班当地起飞日期
     * @param departAirportCode 起飞机场三字码
     * @param arriveAirportCode 到达机场三字码
     */
    @SuppressLint("CheckResult")
    fun cancelCheckIn(
        uid: String?,
        ticketNum: String?,
        flightNo: String?,
        flightDate: String?,
        departAirportCode: String?,
        arriveAirportCode: String?
    ) {
        // Body keys must match the server's field names, so renaming a Kotlin parameter leaves the
        // request unchanged, but renaming a key changes it.
        val jsonObject = JSONObject()
        jsonObject.putObject("uid", uid)
        jsonObject.putObject("ticketNum", ticketNum)
        jsonObject.putObject("flightNo", flightNo)
        jsonObject.putObject("flightDate", flightDate)
        jsonObject.putObject("departAirportCode", departAirportCode)
        jsonObject.putObject("arriveAirportCode", arriveAirportCode)
        //路径
        ClientFactory.getInstance().createDefault()
            .setId(20002)//设置请求id
            .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/cancelcheckin"))//设置请求地址
            .setHeader(
                DeviceHeaders.getInstance().headers
            )//请求头
            .setContent(jsonObject.toString())//设置请求参数
            .setClazz(String::class.java)//设置Class类型
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                // Failures give the view only the type value; the exception and message are
                // dropped.
                override fun onError(e: Exception?, type: Int, message: String?) {
                    view.onError3(type)
                }

                // The reply text is passed on unparsed, so the view must interpret the string
                // itself.
                override fun onSuccess(success: String?, type: Int) {
                    view.onData(success, type)
                }
            })

    }

    /**
     * 获取航段下同行人信息接口
     *
     * @param flightNo 航班号
     * @param flightDate 航班当地起飞日期
     * @param departCityCode 起飞城市三字码
     * @param departAirportCode 起飞机场三字码
     * @param arriveCityCode 到达城市三字码
     * @param arriveAirportCode 到达机场三字码
     * @param passengers 乘机人
     */
    @SuppressLint("CheckResult")
    fun getCheckInDetails(
        flightNo: String?,
        flightDate: String?,
        departCityCode: String?,
        departAirportCode: String?,
        arriveCityCode: String?,
        arriveAirportCode: String?,
        passengers: List<KCIOPassengerItemBean>
    ) {
        val jsonObject = JSONObject()
        jsonObject.putObject("flightNo", flightNo)
        jsonObject.putObject("flightDate", flightDate)
        jsonObject.putObject("departAirportCode", departAirportCode)
        jsonObject.putObject("arriveAirportCode", arriveAirportCode)
        jsonObject.putObject("departCityCode", departCityCode)
        jsonObject.putObject("arriveCityCode", arriveCityCode)
        // Each passenger becomes one array element, so an empty list leaves the array with no
        // elements.
        val list = JSONArray()
        passengers.forEach { bean ->
            val passengerJson = JSONObject()
            passengerJson.putObject(
                "passengerName",
                bean.passengerName
            )
            // Bean fields go out under different key names: idNum is sent as certNo, phone as
            // mobile and ticketNum as ticketNo.
            passengerJson.putObject("certNo", bean.idNum)
            passengerJson.putObject("mobile", bean.phone)
            passengerJson.putObject("ticketNo", bean.ticketNum)
            list.putValue(passengerJson)
        }
        jsonObject.putObject("passengers", list)
        //路径
        ClientFactory.getInstance().createDefault()
            .setId(20001)//设置请求id
            .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/getCheckDetails"))//设置请求地址
            .setHeader(
                DeviceHeaders.getInstance().headers
            )//请求头
            .setContent(jsonObject.toString())//设置请求参数
            .setClazz(KCIOCheckInDetailsBean::class.java)//设置Class类型
            .asBuilder()
            .request(object : SimpleResponseCallback<KCIOCheckInDetailsBean?>() {
                override fun onSuccess(success: KCIOCheckInDetailsBean?, type: Int) {
                    // A decoded reply that isError flags is handled like a transport failure, so
                    // the view gets onError3 instead of the bean.
                    if (isError(success))
                        view.onError3(type)
                    else
                        view.onData(
                            success,
                            type
                        )
                }

                override fun onError(e: Exception?, type: Int, message: String?) {
                    view.onError3(type)
                }
            })
    }

}
