/*
 * Builds JSON request bodies for the attendance clock-in endpoints and sends each one as a session
 * request through ClientFactory, with headers from HeaderConfig. Every public method follows the
 * same path. It fills a JSONObject, then gives the builder a numeric request id, a relative URL,
 * the body string and the class to parse the response into. The outcome goes to the DataCallback
 * inherited from ResponseHandler. A parsed result that checkResult flags goes to onError3 with an
 * error code, any other result goes to onData with its code, and failed requests go to onError3
 * with the raw code. The class declares no fields of its own.
 */
package app.attendance

import adapter.ClientFactory
import app.captcha.HeaderConfig
import app.ext.putInt
import app.ext.putLong
import app.ext.putObject
import app.ext.putDouble
import callback.DataCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.ClockInBean
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.RejectBean
import com.daltaza.fkb.saas.android.bean.WithdrawResponseBean
import net.status.parseStatusCode
import org.json.JSONObject
import response.ResponseHandler

/**
 * Plain constructor parameters are not visible inside member functions, so the callBack used in
 * the methods below resolves to an inherited member, not to this parameter.
 */
class ClockInRequests(callBack: DataCallback) : ResponseHandler(callBack) {
    /**
     * Request ids for two of the calls; the other methods pass their ids to setId as literals.
     */
    companion object {
        /**
         * 撤回审批流
         */
        const val RECALLFLOW = 215

        /**
         * 更新门店备注
         */
        const val REMARKS = 217
    }

    /**
     * 撤回审批流
     */
    fun recallFlow(bussId: String?, bussType: Int) {
        val params = JSONObject()

        params.putObject("bussId", bussId)
        params.putInt("bussType", bussType)

        ClientFactory.getInstance()
            .createSessionClient()
            .setId(RECALLFLOW)
            .setUrl("flow/pub/recall")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setClazz(WithdrawResponseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<WithdrawResponseBean?>() {
                // A result that parsed but that checkResult flags is not delivered as data:
                // parseStatusCode derives an error code from the bean and the transport code, and
                // only that code reaches onError3.
                override fun onSuccess(result: WithdrawResponseBean?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                // The exception and message are dropped here; callers learn only the numeric code.
                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 获取日历详情
     *
     * @param date 日历具体日期
     */
    fun loadDayCalendar(
        date: String?,
        orderNo: String = "",
        postClockInNo: String = "",
        isSubmitPlatform: Int? = null,
        informantId: String? = null
    ) {
        // Only clockInDate is always present. Each optional filter is added only when it carries a
        // value, so an empty orderNo or postClockInNo, or a null isSubmitPlatform, leaves its key
        // out. For example, loadDayCalendar(d, orderNo = "A1") sends just clockInDate and orderNo.
        val paramsSource = JSONObject()
        paramsSource.putObject("clockInDate", date)
        if (orderNo.isNotEmpty()) {
            paramsSource.putObject("orderNo", orderNo)
        }
        // informantId is skipped when null or empty; otherwise it is sent as a number. A
        // non-numeric value such as "12a" makes toLong throw NumberFormatException, which ends the
        // call before any request is built.
        if (informantId != null && informantId != ""){
            paramsSource.putLong("informantId", informantId.toLong())
        }
        if (postClockInNo.isNotEmpty()) {
            paramsSource.putObject("postClockInNo", postClockInNo)
        }
        if (isSubmitPlatform != null) {
            paramsSource.putInt("isSubmitPlatform", isSubmitPlatform)
        }

        ClientFactory.getInstance()
            .createSessionClient()
            .setId(200)
            .setUrl("clockin/calendar/dayNew")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(paramsSource.toString())
            .setClazz(ClockInDayWrapperBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<ClockInDayWrapperBean?>() {
                // Same routing as recallFlow: flagged results become onError3 with the parsed
                // status code, and everything else goes to onData.
                override fun onSuccess(result: ClockInDayWrapperBean?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 获取日历
     *
     * @param clockInMonth 考勤月份
     */
    fun loadMonthCalendar(clockInMonth: String?, clockInDate: String?) {
        // Unlike loadDayCalendar, both keys are written unconditionally, so a null month or date
        // is handed straight to putObject.
        val paramsSource = JSONObject()
        paramsSource.putObject("clockInMonth", clockInMonth)
        paramsSource.putObject("clockInDate", clockInDate)

        ClientFactory.getInstance().createSessionClient().setId(100).setUrl(
            "clockin/calendar/monthNew"
        ).setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(paramsSource.toString()).setClazz(ClockInBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<ClockInBean?>() {
                override fun onSuccess(result: ClockInBean?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 获取历史数据收自动检查是否存在驳回的数据
     *
     * @param submitOrderNo 历史数据的ID
     */
    fun rejectSubmit(submitOrderNo: String?) {
        val paramsSource = JSONObject()
        // The submission id travels under the key orderNo, the same key that cancelSubmit and
        // loadDayDetail use for it.
        paramsSource.putObject("orderNo", submitOrderNo)

        ClientFactory.getInstance().createSessionClient().setId(101).setUrl(
            "clockin/submit/reject"
        ).setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(paramsSource.toString()).setClazz(RejectBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<RejectBean?>() {
                override fun onSuccess(result: RejectBean?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 巡店撤回
     */
    fun cancelSubmit(submitOrderNo: String?) {
        val paramsSource = JSONObject()
        paramsSource.putObject("orderNo", submitOrderNo)
        // The target class is String, so the value checked by checkResult and passed to onData is
        // the response typed as String? rather than a bean.
        ClientFactory.getInstance().createSessionClient().setId(214).setUrl(
            "clockin/submitList/cancel"
        ).setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(paramsSource.toString()).setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 查询巡店历史日历列表详情
     */
    fun loadDayDetail(submitOrderNo: String?, clockInData: String = "") {
        val params = JSONObject()
        params.putObject("orderNo", submitOrderNo)
        // With the default empty clockInData, only orderNo is sent; clockInDate is added only for
        // a non-empty value.
        if (clockInData.isNotEmpty()) {
            params.putObject("clockInDate", clockInData)
        }

        ClientFactory.getInstance().createSessionClient()
            .setId(213).setUrl(
                "clockin/submitList/detail"
            ).setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString()).setClazz(PatrolHistorySummaryDetailsBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<PatrolHistorySummaryDetailsBean?>() {
                override fun onSuccess(result: PatrolHistorySummaryDetailsBean?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    //更新门店备注
    fun changeRemarks(detailID: Int, remarks: String) {
        // remarks is non-null and detailId is an Int, so both keys are filled on every call.
        val params = JSONObject()
        params.putInt("detailId", detailID)
        params.putObject("remarks", remarks)
        ClientFactory.getInstance().createSessionClient()
            .setId(REMARKS).setUrl(
                "clockin/changeRemarks"
            ).setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString()).setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                override fun onSuccess(result: String?, code: Int) {
                    // Here a flagged result passes code to onError3 as delivered, with no
                    // parseStatusCode step, unlike the other methods in this class.
                    if (checkResult(result)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }

    /**
     * 更新位置信息
     * @param detailId 门店巡店记录id
     * @param cityCode 城市编码
     * @param cityName 城市名称
     * @param position 自定义位置
     * @param longitude 经度
     * @param latitude 纬度
     */

    fun updateMark(
        detailId: Int,
        cityCode: String?,
        cityName: String?,
        position: String?,
        longitude: Double,
        latitude: Double,
    ) {
        // All six fields are written on every call. The coordinates are Doubles, so a zero
        // coordinate is sent as 0.0 rather than being left out.
        val params = JSONObject()
        params.putInt("detailId", detailId)
        params.putObject("cityCode", cityCode)
        params.putObject("cityName", cityName)
        params.putObject("position", position)
        params.putDouble("longitude", longitude)
        params.putDouble("latitude", latitude)

        ClientFactory.getInstance().createSessionClient()
            .setId(212)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl("clockin/updateMark")
            .setContent(params.toString()).setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String?>() {
                // Same routing as the other calls: flagged results report the parsed status code
                // to onError3, and the rest go to onData.
                override fun onSuccess(result: String?, code: Int) {
                    if (checkResult(result)) {
                        val errorCode = parseStatusCode(result, code)
                        callBack.onError3(errorCode)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }
}
