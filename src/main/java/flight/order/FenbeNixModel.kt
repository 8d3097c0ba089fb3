/*
 * Sends order-detail, payment, check-in, refund-audit, change-audit, ticket-status and
 * intersect-remind requests. Each method builds a JSON body, often from the TicketChangesManager
 * and FlightBookingStore singletons, and fires one asynchronous request. String replies pass
 * through hasError before callBack.onSuccess, while methods with typed replies report only
 * failures through callBack.onFailure. Two methods make no request and instead parse a reply
 * already received and store parts of it in the singletons: one fills the booking store with
 * dates, cities and trip type for a later change, and one keeps the refund-fee parameters. Methods
 * that read usersBeanList or voyages need TicketChangesManager populated beforehand.
 */
package flight.order

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.callbacks.FlightBookingStore
import app.callbacks.TicketChangesManager
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import app.json.JsonArrays
import app.json.JsonObjects
import app.login.state.LoginStateStore
import app.util2.JsonUtils
import app.util.Logger
import client.ClientFactory
import com.android.sgcc.flightlib.bean.CheckInBean
import com.android.sgcc.flightlib.bean.CheckTicketChangeBean
import com.android.sgcc.flightlib.bean.CityBean
import com.android.sgcc.flightlib.bean.KChangeTicketExamineBean
import com.android.sgcc.flightlib.bean.KRefundExamineBean
import com.android.sgcc.flightlib.bean.OrderDetailsBean
import com.android.sgcc.flightlib.bean.PublicPayCompleteBean
import com.android.sgcc.flightlib.bean.PublicPayInfoBean
import com.android.sgcc.flightlib.bean.VoyageListBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every request method returns immediately, and outcomes reach the listener through the callBack
 * inherited from BasePresenter.
 */
class FenbeNixModel(callBack: ResultListener) : BasePresenter(callBack) {

    /**
     * Connectivity is checked up front, so an offline call fails synchronously with -100 and no
     * request is built.
     */
    fun queryOrderDetails(mainOrderNum: String) {
        if (!LoginStateStore.isNetworkConnected) {
            callBack.onFailure(-100)
            return
        }
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        ClientFactory.getInstance().createRetryClient()
            .setId(1)
            .setUrl(ApiConfig.apiUrl + "reserve/queryOrderDetailsByMainOrderNum")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(OrderDetailsBean::class.java)
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<OrderDetailsBean>() {

                override fun onSuccess(orderDetailsBean: OrderDetailsBean, responseCode: Int) {
                }

                override fun onError(e: Exception, responseCode: Int, message: String) {
                    // A transport error is also reported as -100 rather than the received code, so
                    // the listener sees the same value whether the device was offline or the
                    // request failed.
                    handleError(e, message)
                    callBack.onFailure(-100)
                }
            })
    }

    /**
     * The body holds only the main order number and pay number. Failures pass the received status
     * code to the listener after handleError.
     */
    fun cancelPayment(mainOrderNum: String, payNo: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        JsonObjects.putObject(json, "payNo", payNo)
        ClientFactory.getInstance().createRetryClient()
            .setId(6)
            .setUrl(ApiConfig.apiUrl + "payment/cancelOrder")
            .setContent(json.toString())
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(PublicPayInfoBean::class.java)
            .build()
            .execute(object : SimpleCallback<PublicPayInfoBean>() {

                override fun onSuccess(
                    publicPayInfoBean: PublicPayInfoBean,
                    responseCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    handleError(e, message)
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Builds the same two-field body as cancelPayment but posts it to the continue-pay endpoint
     * under id 7.
     */
    fun continuePay(mainOrderNum: String, payNo: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        JsonObjects.putObject(json, "payNo", payNo)
        ClientFactory.getInstance().createRetryClient()
            .setId(7)
            .setUrl(ApiConfig.apiUrl + "payment/continuePay")
            .setContent(json.toString())
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(PublicPayInfoBean::class.java)
            .build()
            .execute(object : SimpleCallback<PublicPayInfoBean>() {

                override fun onSuccess(
                    publicPayInfoBean: PublicPayInfoBean,
                    responseCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    handleError(e, message)
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Same body and endpoint as ChangeTicketModel.completePayment, sent under id 8. Only failures
     * reach the listener.
     */
    fun completePaymentStatus(payNo: String, orderMainNumber: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "payNo", payNo)
        JsonObjects.putObject(json, "mainOrderNum", orderMainNumber)
        JsonObjects.putObject(json, "paymentStatus", "1")
        ClientFactory.getInstance().createRetryClient()
            .setId(8)
            .setUrl(ApiConfig.apiUrl + "payment/complete")
            .setContent(json.toString())
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(PublicPayCompleteBean::class.java)
            .build()
            .execute(object : SimpleCallback<PublicPayCompleteBean>() {

                override fun onSuccess(
                    data: PublicPayCompleteBean,
                    statusCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * A null user list is treated as empty, so the request is still sent, with ticketNumList as an
     * empty array. Otherwise the array holds one ticket number per user, in list order.
     */
    fun queryCheckInStatus() {
        val mTicketChangesManager: TicketChangesManager = TicketChangesManager.getInstance()
        val json = JSONObject()
        val mUsers: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> =
            (mTicketChangesManager.usersBeanList ?: emptyList())
        val arrayList = JSONArray()
        if (mUsers.isNotEmpty()) {
            for (user in mUsers) {
                JsonArrays.addToArray(arrayList, user.ticketNum)
            }
        }
        // The key ticketNumList here carries bare ticket numbers, while queryTicketStatus uses the
        // same key for objects holding a ticket number and a user name.
        JsonObjects.putObject(json, "ticketNumList", arrayList)
        ClientFactory.getInstance().createRetryClient()
            .setId(4)
            .setUrl(ApiConfig.apiUrl + "onlinecheck/queryTicketCheckInStatus")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(CheckInBean::class.java)
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<CheckInBean>() {

                override fun onSuccess(
                    data: CheckInBean,
                    statusCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Builds the refund-audit body from the main order number, the manager's order numbers, a
     * segment value and every user's ticket number.
     */
    fun queryRefundExamine(mainOrderNum: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        val manager: TicketChangesManager = TicketChangesManager.getInstance()
        JsonObjects.putObject(json, "orderNums", manager.orderNums)
        // Two voyages are sent as segment 3
        if (manager.voyages.size == 2) {
            JsonObjects.putInt(json, "segment", 3)
        } else {
            // This branch reads the first voyage, so voyages must not be empty here: get(0) on an
            // empty list throws. With one voyage whose segment is 1, the body gets segment 1.
            val voyagesBean: VoyageListBean = manager.voyages.get(0)
            JsonObjects.putInt(json, "segment", voyagesBean.segment)
        }
        val mUsers: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean>? =
            manager.usersBeanList
        val arrayList1 = JSONArray()
        // A null or empty user list yields an empty tickets array, and the request is still sent.
        if (mUsers != null && mUsers.size > 0) {
            for (user in mUsers) {
                JsonArrays.addToArray(arrayList1, user.ticketNum)
            }
        }
        JsonObjects.putObject(json, "tickets", arrayList1)
        ClientFactory.getInstance().createRetryClient()
            .setId(10)
            .setUrl(ApiConfig.apiUrl + "refundTicket/refundExamine")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setContent(json.toString())
            .setResponseClass(KRefundExamineBean::class.java)
            .build()
            .execute(object : SimpleCallback<KRefundExamineBean>() {

                override fun onSuccess(
                    data: KRefundExamineBean,
                    statusCode: Int
                ) {
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * usersBeanList is assigned to a non-null list type, so it must be set before this call. Each
     * user becomes an object holding a ticket number and a user name.
     */
    fun queryTicketStatus(orderMainNumber: String) {
        val mTicketChangesManager: TicketChangesManager = TicketChangesManager.getInstance()
        val mUsers: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> =
            mTicketChangesManager.usersBeanList
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", orderMainNumber)
        val users = JSONArray()
        for (user in mUsers) {
            val userInfoTemp = JSONObject()
            JsonObjects.putObject(userInfoTemp, "ticketNum", user.ticketNum)
            JsonObjects.putObject(userInfoTemp, "userName", user.userName)
            JsonArrays.addToArray(users, userInfoTemp)
        }
        JsonObjects.putObject(json, "ticketNumList", users)
        ClientFactory.getInstance().createRetryClient()
            .setId(9)
            .setUrl(ApiConfig.apiUrl + "order/queryTicketStatus")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(String::class.java)
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<String>() {

                override fun onSuccess(
                    data: String,
                    statusCode: Int
                ) {

                    // hasError screens a reply that arrived successfully; a flagged body is
                    // delivered as onFailure with the received status code.
                    if (hasError(data)) {
                        callBack.onFailure(statusCode)
                    } else {
                        callBack.onSuccess(data, statusCode)
                    }
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Builds the change-audit body. It carries the main order and application numbers, the order
     * numbers, and a segment chosen as in queryRefundExamine, including the same non-empty voyages
     * requirement. It also adds one passengerInfos entry per user with name, ticket number and
     * employee number.
     */
    fun queryChangeExamine(mainOrderNum: String, applicationNum: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "mainOrderNum", mainOrderNum)
        JsonObjects.putObject(json, "applicationNum", applicationNum)
        val manager: TicketChangesManager =TicketChangesManager.getInstance()
        JsonObjects.putObject(json, "orderNums", manager.orderNums)
        // Two voyages are sent as segment 3
        if (manager.voyages.size == 2) {
            JsonObjects.putInt(json, "segment", 3)
        } else {
            val voyagesBean: VoyageListBean = manager.voyages.get(0)
            JsonObjects.putInt(json, "segment", voyagesBean.segment)
        }
        // Unlike queryTicketStatus, a null user list falls back to empty here, which sends an
        // empty passengerInfos array.
        val mUsers: List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> =
            manager.usersBeanList ?: emptyList()
        val arrayList2 = JSONArray()
        for (user in mUsers) {
            val tempObj = JSONObject()
            JsonObjects.putObject(tempObj, "userName", user.userName)
            JsonObjects.putObject(tempObj, "ticketNum", user.ticketNum)
            JsonObjects.putObject(tempObj, "employeeNo", user.employeeNo)
            JsonArrays.addToArray(arrayList2, tempObj)
        }
        JsonObjects.putObject(json, "passengerInfos", arrayList2)
        ClientFactory.getInstance().createRetryClient()
            .setId(2)
            .setUrl(ApiConfig.apiUrl + "changeTicket/changeTicketAduit")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setContent(json.toString())
            .setResponseClass(KChangeTicketExamineBean::class.java)
            .build()
            .execute(object : SimpleCallback<KChangeTicketExamineBean>() {

                override fun onSuccess(
                    data: KChangeTicketExamineBean,
                    statusCode: Int
                ) {
                }

                // After handleError, the failure is reported with the constant 2, which matches
                // this request's id, instead of the received status code.
                override fun onError(e: Exception, statusCode: Int, message: String) {
                    handleError(e, message)
                    callBack.onFailure(2)
                }
            })
    }

    fun cancelCheckIn(ticketNum: String, passengerName: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "ticketNum", ticketNum)
        JsonObjects.putObject(json, "passengerName", passengerName)
        ClientFactory.getInstance().createRetryClient()
            .setId(11)
            .setUrl(ApiConfig.apiUrl + "onlinecheck/cancel")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(String::class.java)
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<String>() {

                override fun onSuccess(
                    data: String,
                    statusCode: Int
                ) {
                    // This reply goes straight to the listener without a hasError check, so any
                    // successfully received body counts as success.
                    callBack.onSuccess(data, statusCode)
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    handleError(e, message)
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Uses createDefaultClient rather than the createRetryClient used by every other request in
     * these models. The body holds the application number and the order number.
     */
    fun queryIntersectRemind(applicationNum: String, oderNum: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "applicationNum", applicationNum)
        JsonObjects.putObject(json, "orderNum", oderNum)
        ClientFactory.getInstance().createDefaultClient()
            .setId(12)
            .setUrl(ApiConfig.apiUrl + "order/queryIntersectRemind")
            .setHeaders(RequestHeaderProvider.getInstance().headers)
            .setResponseClass(String::class.java)
            .setContent(json.toString())
            .build()
            .execute(object : SimpleCallback<String>() {

                override fun onSuccess(
                    data: String,
                    statusCode: Int
                ) {

                    if (hasError(data)) {
                        callBack.onFailure(statusCode)
                    } else {
                        callBack.onSuccess(data, statusCode)
                    }
                }

                override fun onError(e: Exception, statusCode: Int, message: String) {
                    callBack.onFailure(statusCode)
                }
            })
    }

    /**
     * Makes no request. It parses an already received change-audit reply twice: loosely, to take
     * data.aduitResult as an array, and then into CheckTicketChangeBean, to read the dates and
     * time status.
     */
    fun applyAuditResponse(response: String) {
        val json: JSONObject = JsonObjects.parseObjectWithDefault(response)
        val data = JsonObjects.getObjectWithDefault(json, "data")
        val array = JsonObjects.getArrayWithDefault(data, "aduitResult")
        Logger.logInfo(TAG, "改签审核结果集合 = $array")
        val mTicketChangesManager: TicketChangesManager =
            TicketChangesManager.getInstance()
        // The audit array is stored before the typed parse, so it is replaced even when the method
        // returns early below.
        mTicketChangesManager.auditResults = array
        val checkTicketChangeBean =
            JsonUtils.fromJson3(response, CheckTicketChangeBean::class.java)
        // A reply without data stops here, leaving the booking store untouched.
        val dataBean = checkTicketChangeBean.data ?: return
        // 改签时间和日期的存储
        val bookingStore = FlightBookingStore.getInstance()
        bookingStore.setDepartureDate(dataBean.departureDate)
        bookingStore.setReturnDate(dataBean.returnDate)
        // The second-leg setters receive the same departure and return dates as the first leg.
        bookingStore.setSecondDepartureDate(dataBean.departureDate)
        bookingStore.setSecondReturnDate(dataBean.returnDate)
        bookingStore.setTimeStatus(dataBean.timeStatus)
        val voyagesBeans = mTicketChangesManager.voyages
        // Cities always come from the first voyage. With two voyages, A to B and then B to A, the
        // depart city is A and the arrive city is B, and the trip type becomes 200. A single
        // voyage gives 100.
        if (!voyagesBeans.isEmpty()) {
            val bean = voyagesBeans[0]
            val depCityTemp = CityBean()
            depCityTemp.cityName = bean.departCityName
            bookingStore.setDepartCity(depCityTemp)
            val arrCityTemp = CityBean()
            arrCityTemp.cityName = bean.arriveCityName
            bookingStore.setArriveCity(arrCityTemp)
            if (voyagesBeans.size == 2) {
                bookingStore.setTripType(200)
            } else {
                bookingStore.setTripType(100)
            }
        } else {
            // With no voyages, the cities and trip type keep whatever the booking store held
            // before; only the dates and time status were updated.
            Logger.logError(TAG, "voyagesBeans is empty")
        }
    }

    /**
     * Reads data.queryRefundFeeParam from a reply and replaces the refund fee parameters held by
     * TicketChangesManager. It makes no request and notifies no listener.
     */
    fun storeRefundFeeParam(response: String) {
        val json: JSONObject = JsonObjects.parseObjectWithDefault(response)
        val data: JSONObject = JsonObjects.getObjectWithDefault(json, "data")
        val returnFeeObj = JsonObjects.getObjectWithDefault(data, "queryRefundFeeParam")
        TicketChangesManager.getInstance().refundFeeParam = returnFeeObj
    }

    companion object {
        /**
         * Tag for the info and error logs written by applyAuditResponse.
         */
        private const val TAG: String = "PublicFenbeNixDetailsModel"
    }
}
