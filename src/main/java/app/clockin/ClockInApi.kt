/*
 * Sends clock-in calendar, submission, remark, map-mark and flow-recall requests as JSON bodies
 * and reports every outcome to the ResultListener passed to the constructor. Each method fills a
 * fresh JSONObject, builds a plain client from ClientFactory with a fixed request id, a relative
 * path, the shared RequestHeaders and a response class, and executes it with a SimpleCallback. A
 * parsed reply first goes through BasePresenter's hasError: if flagged, onFailure2 gets a code,
 * otherwise onSuccess2 gets the reply and its code. Transport errors always go to onFailure2 with
 * only the raw code, so the exception and message are dropped. The methods keep no state of their
 * own, so calls are independent and may be made in any order.
 */
package app.clockin

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.json.JsonObjects
import app.captcha.HeaderConfig
import client.ClientFactory
import com.daltaza.fkb.saas.android.bean.ClockInBean
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryDetailsBean
import com.daltaza.fkb.saas.android.bean.RejectBean
import com.daltaza.fkb.saas.android.bean.WithdrawResponseBean
import flight.order.BasePresenter
import net.status.parseStatusCode
import org.json.JSONObject

class ClockInApi(callBack: ResultListener) : BasePresenter(callBack) {

    /**
     * Requests the calendar for a month; both values are put into the body as given, and the
     * selected date travels with the month.
     */
    fun loadMonthCalendar(clockInMonth: String?, clockInDate: String?) {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "clockInMonth", clockInMonth)
        JsonObjects.putObject(jsonObject, "clockInDate", clockInDate)
        // Every method repeats this chain: the id set here is fixed per method, and the content is
        // the JSON text built just above.
        ClientFactory.getInstance().createPlainClient()
            .setId(100)
            .setUrl("clockin/calendar/monthNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(ClockInBean::class.java)
            .build()
            .execute(object : SimpleCallback<ClockInBean?>() {
                override fun onSuccess(bean: ClockInBean?, code: Int) {
                    // A reply that arrived and parsed can still count as a failure; in that case
                    // the code handed on comes from parseStatusCode rather than the raw
                    // HTTP code.
                    if (hasError(bean)) {
                        callBack.onFailure2(parseStatusCode(bean,code))
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                // Transport or parse failures reach the listener only as the code; the exception
                // and message are not passed on.
                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Loads one day's records; only clockInDate is always sent, and each optional field is added
     * only when it carries a value, so defaults produce a body with clockInDate alone.
     */
    fun loadDayCalendar(
        dateStr: String?,
        orderNo: String = "",
        postClockInNo: String = "",
        isSubmitPlatform: Int? = null,
        informantId: String? = null
    ) {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "clockInDate", dateStr)
        // An empty order number is treated as absent and left out of the body rather than sent as
        // an empty string.
        if (orderNo.isNotEmpty()) {
            JsonObjects.putObject(jsonObject, "orderNo", orderNo)
        }
        informantId.apply {
            // Both null and empty are skipped; "42" is sent as the number 42, while a non-numeric
            // string makes toLong throw NumberFormatException before any request is built.
            if (informantId != null&&informantId!="") {
                JsonObjects.putLong(jsonObject, "informantId", informantId.toLong())
            }
        }
        if (postClockInNo.isNotEmpty()){
            JsonObjects.putObject(jsonObject, "postClockInNo", postClockInNo)
        }
        // Sent only when not null, so passing 0 still adds "isSubmitPlatform": 0, while the
        // default null omits the key.
        isSubmitPlatform?.apply {
            JsonObjects.putInt(jsonObject, "isSubmitPlatform", isSubmitPlatform)
        }

        ClientFactory.getInstance().createPlainClient()
            .setId(200)
            .setUrl("clockin/calendar/dayNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(ClockInDayWrapperBean::class.java)
            .build()
            .execute(object : SimpleCallback<ClockInDayWrapperBean?>() {
                override fun onSuccess(bean: ClockInDayWrapperBean?, code: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(parseStatusCode(bean,code))
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: java.lang.Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Rejects the submission identified by the order number, with a body holding just orderNo, and
     * reports the parsed RejectBean.
     */
    fun rejectSubmit(orderNo: String?) {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "orderNo", orderNo)
        ClientFactory.getInstance().createPlainClient()
            .setId(101)
            .setUrl("clockin/submit/reject")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(RejectBean::class.java)
            .build()
            .execute(object : SimpleCallback<RejectBean?>() {
                override fun onSuccess(bean: RejectBean?, code: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(parseStatusCode(bean, code))
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Loads the detail of one submission; clockInDate joins the body only when non-empty, so one
     * order can be queried with or without a day filter.
     */
    fun loadSubmitDetail(orderNo: String?, clockInDate: String = "") {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "orderNo", orderNo)
        if (clockInDate.isNotEmpty()) {
            JsonObjects.putObject(jsonObject, "clockInDate", clockInDate)
        }
        ClientFactory.getInstance().createPlainClient()
            .setId(213)
            .setUrl("clockin/submitList/detail")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(PatrolHistorySummaryDetailsBean::class.java)
            .build()
            .execute(object : SimpleCallback<PatrolHistorySummaryDetailsBean?>() {
                override fun onSuccess(bean: PatrolHistorySummaryDetailsBean?, code: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(parseStatusCode(bean, code))
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Updates the place recorded for one detail entry: city code and name, a position text and the
     * coordinates, all sent in a single body.
     */
    fun updateMark(
        detailId: Int,
        cityCode: String?,
        cityName: String?,
        position: String?,
        longitude: Double,
        latitude: Double
    ) {
        val jsonObject = JSONObject()
        JsonObjects.putInt(jsonObject, "detailId", detailId)
        JsonObjects.putObject(jsonObject, "cityCode", cityCode)
        JsonObjects.putObject(jsonObject, "cityName", cityName)
        JsonObjects.putObject(jsonObject, "position", position)
        // Coordinates are written as doubles, so a value such as 120.15 keeps its fraction in the
        // request.
        JsonObjects.putDouble(jsonObject, "longitude", longitude)
        JsonObjects.putDouble(jsonObject, "latitude", latitude)
        ClientFactory.getInstance().createPlainClient()
            .setId(212)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl("clockin/updateMark")
            .setContent(jsonObject.toString())
            .setResponseClass(String::class.java)
            .build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(data: String?, code: Int) {
                    if (hasError(data)) {
                        callBack.onFailure2(parseStatusCode(data, code))
                    } else {
                        callBack.onSuccess2(data, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Recalls a business item from its approval flow, identified by id and numeric type; it posts
     * to a flow path rather than a clockin one.
     */
    fun recallFlow(bussId: String?, bussType: Int) {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "bussId", bussId)
        JsonObjects.putInt(jsonObject, "bussType", bussType)
        ClientFactory.getInstance().createPlainClient()
            .setId(215)
            .setUrl("flow/pub/recall")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(WithdrawResponseBean::class.java)
            .build()
            .execute(object : SimpleCallback<WithdrawResponseBean?>() {
                override fun onSuccess(bean: WithdrawResponseBean?, code: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(parseStatusCode(bean, code))
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Replaces the remarks of one detail entry; the remarks string is sent exactly as given, empty
     * text included.
     */
    fun changeRemarks(detailId: Int, remarks: String) {
        val jsonObject = JSONObject()
        JsonObjects.putInt(jsonObject, "detailId", detailId)
        JsonObjects.putObject(jsonObject, "remarks", remarks)
        ClientFactory.getInstance().createPlainClient()
            .setId(217)
            .setUrl("clockin/changeRemarks")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(String::class.java)
            .build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(data: String?, code: Int) {
                    if (hasError(data)) {
                        // Here the failure path hands on the code from parseStatusCode, as the
                        // other calls do.
                        callBack.onFailure2(parseStatusCode(data, code))
                    } else {
                        callBack.onSuccess2(data, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    /**
     * Cancels the submission with the given order number and reports the raw string reply.
     */
    fun cancelSubmit(orderNo: String?) {
        val jsonObject = JSONObject()
        JsonObjects.putObject(jsonObject, "orderNo", orderNo)
        ClientFactory.getInstance().createPlainClient()
            .setId(214)
            .setUrl("clockin/submitList/cancel")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(String::class.java)
            .build()
            .execute(object : SimpleCallback<String?>() {
                override fun onSuccess(data: String?, code: Int) {
                    if (hasError(data)) {
                        callBack.onFailure2(parseStatusCode(data, code))
                    } else {
                        callBack.onSuccess2(data, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    companion object
}
