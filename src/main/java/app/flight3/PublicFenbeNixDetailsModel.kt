/*
 * Builds JSON request bodies for a flight order's detail screen and sends each one to an endpoint
 * under ServerConfig.BASE_URL. Each request method fills a JSONObject, then configures a
 * ClientFactory client with an id, the shared RequestHeaderProvider headers, a response class and
 * the body. It reports back through the DataCallback handed to BaseModel2: onData with the result,
 * or onError3 with a code. The refund, change, check-in and ticket-status queries read the voyages
 * and selected passengers held in the RefundChangeSelection singleton, so that selection must be
 * filled before they run. The two save methods work the other way: they parse a raw response and
 * copy parts of it into RefundChangeSelection, TicketChangesManager and FlightBookingManager,
 * where TicketChangeModel later reads them.
 */
package app.flight3

import app.callbacks.TicketChangesManager
import adapter.ClientFactory
import app.ext.getJsonArrayOrDefault
import app.ext.getJsonObjectOrDefault
import app.ext.parseJsonObjectOrDefault
import app.ext.putInt
import app.ext.putObject
import app.ext.putValue
import app.flight.api.FlightBookingManager
import app.flight.api.RefundChangeSelection
import app.flightlist.RequestHeaderProvider
import app.login.LoginState
import app.util.LogUtils2
import app.util2.JsonUtils
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.CheckInBean
import com.android.sgcc.flightlib.bean.CheckTicketChangeBean
import com.android.sgcc.flightlib.bean.CityBean
import com.android.sgcc.flightlib.bean.KChangeTicketExamineBean
import com.android.sgcc.flightlib.bean.KRefundExamineBean
import com.android.sgcc.flightlib.bean.OrderDetailsBean
import com.android.sgcc.flightlib.bean.PublicPayCompleteBean
import com.android.sgcc.flightlib.bean.PublicPayInfoBean
import org.json.JSONArray
import org.json.JSONObject
import app.config.ServerConfig

class PublicFenbeNixDetailsModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * Sends the ticket number and passenger name to onlinecheck/cancel and hands the raw response
     * string straight to onData with no hasError check. This is the only request here whose
     * success path skips that check. On failure, handleError runs before onError3 receives the
     * callback's code.
     */
    fun cancelOnlineCheck(ticketNum: String, passengerName: String) {
        val params = JSONObject()
        params.putObject("ticketNum", ticketNum)
        params.putObject("passengerName", passengerName)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(11).setUrl(ServerConfig.BASE_URL + "onlinecheck/cancel")
            .setHeader(RequestHeaderProvider.instance.getHeaders()).setClazz(String::class.java)
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<String>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                handleError(error, msg)
                callBack.onError3(code)
            }

            override fun onSuccess(t: String, code: Int) {
                callBack.onData(t, code)
            }
        })
    }

    /**
     * Cancels a payment by main order number and payment number, both nullable and passed to
     * putObject unchanged. The response is parsed as PublicPayInfoBean.
     */
    fun cancelOrder(mainOrderNum: String?, payNo: String?) {
        val params = JSONObject()
        params.putObject("mainOrderNum", mainOrderNum)
        params.putObject("payNo", payNo)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(6).setUrl(ServerConfig.BASE_URL + "payment/cancelOrder")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setClazz(PublicPayInfoBean::class.java)
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<PublicPayInfoBean>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                handleError(error, msg)
                callBack.onError3(code)
            }

            override fun onSuccess(publicPayInfoBean: PublicPayInfoBean, code: Int) {
                // A parsed response that hasError flags goes to onError3 with the same code
                // instead of onData. The other typed requests in this class repeat this split.
                if (hasError(publicPayInfoBean)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(publicPayInfoBean, code)
                }
            }
        })
    }

    /**
     * Asks for a refund examination. It combines the main order number with the
     * RefundChangeSelection state: the order number, a segment value and the ticket numbers of the
     * selected users. Request failures here go to onError3 without handleError.
     */
    fun queryRefundExamine(mainOrderNum: String?) {
        val params = JSONObject()
        params.putObject("mainOrderNum", mainOrderNum)
        val bookingManager = RefundChangeSelection.getInstance()
        run {
            params.putObject("orderNums", bookingManager.orderNo)
            // Two voyages count as a round trip and send segment 3. Otherwise the first voyage's
            // own segment is sent, for example a single voyage with segment 1 sends 1. voyageList
            // must therefore hold at least one voyage, or the index read throws.
            if (bookingManager.voyageList.size == 2) {
                params.putInt("segment", 3)
            } else {
                params.putInt("segment", bookingManager.voyageList[0].segment)
            }
            val users = bookingManager.selectedUsers
            val tickets = org.json.JSONArray()
            // A null or empty selectedUsers leaves tickets as an empty array, which is still added
            // to the body.
            if (users != null && users.size > 0) {
                for (selectedUser in users) {
                    tickets.putValue(selectedUser.ticketNum)
                }
            }
            params.putObject("tickets", tickets)
        }
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(10).setUrl(ServerConfig.BASE_URL + "refundTicket/refundExamine")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString()).setClazz(KRefundExamineBean::class.java)
        client.asBuilder().request(object : SimpleResponseCallback<KRefundExamineBean>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: KRefundExamineBean, code: Int) {
                if (hasError(t)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * Asks for a change examination with the main order and application numbers. The order number
     * and segment are chosen the same way as in queryRefundExamine. Each selected user adds one
     * passengerInfos entry carrying userName, ticketNum and employeeNo.
     */
    fun queryChangeExamine(mainOrderNum: String?, applicationNum: String?) {
        val params = JSONObject()
        params.putObject("mainOrderNum", mainOrderNum)
        params.putObject("applicationNum", applicationNum)
        val bookingManager = RefundChangeSelection.getInstance()
        run {
            params.putObject("orderNums", bookingManager.orderNo)
            if (bookingManager.voyageList.size == 2) {
                params.putInt("segment", 3)
            } else {
                params.putInt("segment", bookingManager.voyageList[0].segment)
            }
            // A null selection becomes an empty list, so passengerInfos is sent as an empty array.
            val users = bookingManager.selectedUsers ?: emptyList()
            val passengerInfos = JSONArray()
            for (user in users) {
                val psg = JSONObject()
                psg.putObject("userName", user.userName)
                psg.putObject("ticketNum", user.ticketNum)
                psg.putObject("employeeNo", user.employeeNo)
                passengerInfos.putValue(psg)
            }
            params.putObject("passengerInfos", passengerInfos)
        }
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(2).setUrl(ServerConfig.BASE_URL + "changeTicket/changeTicketAduit")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString()).setClazz(KChangeTicketExamineBean::class.java)
        client.asBuilder()
            .request(object : SimpleResponseCallback<KChangeTicketExamineBean>() {
                override fun onError(error: Exception?, code: Int, msg: String?) {
                    handleError(error, msg)
                    callBack.onError3(2)
                }

                override fun onSuccess(t: KChangeTicketExamineBean, code: Int) {
                    if (hasError(t)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(t, code)
                    }
                }
            })
    }

    /**
     * Builds the same two-field body as cancelOrder but posts it to payment/continuePay. It parses
     * the same PublicPayInfoBean type and follows the same error routing.
     */
    fun continuePay(mainOrderNum: String?, payNo: String?) {
        val params = JSONObject()
        params.putObject("mainOrderNum", mainOrderNum)
        params.putObject("payNo", payNo)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(7).setUrl(ServerConfig.BASE_URL + "payment/continuePay")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setClazz(PublicPayInfoBean::class.java)
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<PublicPayInfoBean>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                handleError(error, msg)
                callBack.onError3(code)
            }

            override fun onSuccess(publicPayInfoBean: PublicPayInfoBean, code: Int) {
                if (hasError(publicPayInfoBean)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(publicPayInfoBean, code)
                }
            }
        })
    }

    /**
     * Sends only the selected users' ticket numbers as ticketNumList, with no order number. The
     * whole request is built and sent inside the run block. Failures go to onError3 without
     * handleError.
     */
    fun queryCheckInStatus() {
        val bookingManager = RefundChangeSelection.getInstance()
        run {
            val params = JSONObject()
            val checkInUsers = bookingManager.selectedUsers ?: emptyList()
            val maps = JSONArray()
            // With no selected users the loop is skipped and an empty ticketNumList is sent.
            if (!checkInUsers.isEmpty()) {
                for (selectedUser in checkInUsers) {
                    maps.putValue(selectedUser.ticketNum)
                }
            }
            params.putObject("ticketNumList", maps)
            val client = ClientFactory.getInstance().createInterceptedClient()
                .setId(4).setUrl(ServerConfig.BASE_URL + "onlinecheck/queryTicketCheckInStatus")
                .setHeader(RequestHeaderProvider.instance.getHeaders())
                .setContent(params.toString()).setClazz(CheckInBean::class.java)
            client.asBuilder().request(object : SimpleResponseCallback<CheckInBean>() {
                override fun onError(error: Exception?, code: Int, msg: String?) {
                    callBack.onError3(code)
                }

                override fun onSuccess(t: CheckInBean, code: Int) {
                    if (hasError(t)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(t, code)
                    }
                }
            })
        }
    }

    /**
     * Reports a finished payment by sending paymentStatus as the string "1".
     * TicketChangeModel.completePayment sends the same body to the same endpoint, but under a
     * different request id.
     */
    fun completePayment(payNo: String, orderMainNumber: String) {
        val params = JSONObject()
        params.putObject("payNo", payNo)
        params.putObject("mainOrderNum", orderMainNumber)
        params.putObject("paymentStatus", "1")
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(8).setUrl(ServerConfig.BASE_URL + "payment/complete")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString()).setClazz(PublicPayCompleteBean::class.java)
        client.asBuilder().request(object : SimpleResponseCallback<PublicPayCompleteBean>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: PublicPayCompleteBean, code: Int) {
                if (hasError(t)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * This request gets its client from createDefaultWithLimits, unlike the others here, which use
     * createInterceptedClient. The oderNum parameter is sent under the key orderNum. The raw
     * string response still passes through hasError before onData.
     */
    fun queryIntersectRemind(applicationNum: String, oderNum: String) {
        val params = JSONObject()
        params.putObject("applicationNum", applicationNum)
        params.putObject("orderNum", oderNum)
        val client = ClientFactory.getInstance().createDefaultWithLimits()
            .setId(12).setUrl(ServerConfig.BASE_URL + "order/queryIntersectRemind")
            .setHeader(RequestHeaderProvider.instance.getHeaders()).setClazz(String::class.java)
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<String>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: String, code: Int) {
                if (hasError(t)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * When isNetworkConnected2 reports no connection, onError3(-100) fires and no request is made.
     * A failed request also reports -100 rather than the callback's code, so callers see one code
     * for both cases. A response flagged by hasError uses the callback's code.
     */
    fun queryOrderDetails(mainOrderNum: String?) {
        if (!LoginState.instance.isNetworkConnected2()) {
            callBack.onError3(-100)
            return
        }
        val params = JSONObject()
        params.putObject("mainOrderNum", mainOrderNum)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(1).setUrl(ServerConfig.BASE_URL + "reserve/queryOrderDetailsByMainOrderNum")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setClazz(OrderDetailsBean::class.java).setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<OrderDetailsBean>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                handleError(error, msg)
                callBack.onError3(-100)
            }

            override fun onSuccess(orderDetailsBean: OrderDetailsBean, code: Int) {
                if (hasError(orderDetailsBean)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(orderDetailsBean, code)
                }
            }
        })
    }

    /**
     * Sends one object per selected user with ticketNum and userName under ticketNumList.
     * selectedUsers is iterated directly, so it must be set before this call.
     */
    fun queryTicketStatus(orderMainNumber: String) {
        val users = RefundChangeSelection.getInstance().selectedUsers
        val params = JSONObject()
        params.putObject("mainOrderNum", orderMainNumber)
        val ticketNumList = JSONArray()
        for (user in users) {
            val ticket = JSONObject()
            ticket.putObject("ticketNum", user.ticketNum)
            ticket.putObject("userName", user.userName)
            ticketNumList.putValue(ticket)
        }
        params.putObject("ticketNumList", ticketNumList)
        val client = ClientFactory.getInstance().createInterceptedClient()
            .setId(9).setUrl(ServerConfig.BASE_URL + "order/queryTicketStatus")
            .setHeader(RequestHeaderProvider.instance.getHeaders()).setClazz(String::class.java)
            .setContent(params.toString())
        client.asBuilder().request(object : SimpleResponseCallback<String>() {
            override fun onError(error: Exception?, code: Int, msg: String?) {
                callBack.onError3(code)
            }

            override fun onSuccess(t: String, code: Int) {
                if (hasError(t)) {
                    callBack.onError3(code)
                } else {
                    callBack.onData(t, code)
                }
            }
        })
    }

    /**
     * Pulls the data.aduitResult array out of the raw response, passing an empty object or array
     * as the default at each step. It logs the array before storing it.
     */
    fun saveChangeAuditResult(response: String) {
        var result =
            response.parseJsonObjectOrDefault(JSONObject()).getJsonObjectOrDefault("data", JSONObject()).getJsonArrayOrDefault("aduitResult", JSONArray())
        LogUtils2.logInfoWithTag(
            "PublicFenbeNixDetailsModel",
            "改签审核结果集合 = $result"
        )
        // voyagesJson is replaced before the data check below, so it is updated even when data is
        // missing and the method returns early. TicketChangeModel reads index 0 of this array, and
        // index 1 as well for a return trip; ChangeTicketModel reads the same results as the passengers' tickets.
        RefundChangeSelection.getInstance().voyagesJson = result
        TicketChangesManager.getInstance().passengers = result
        // The same response is parsed a second time, into CheckTicketChangeBean. When its data is
        // null, FlightBookingManager keeps its previous dates, segment index, cities and mode.
        var `data` = JsonUtils.fromJson3(response, CheckTicketChangeBean::class.java).data ?: return
        var bookingManager = FlightBookingManager.getInstance()
        // departureDate feeds both setDeadline and setExpireTime, and returnDate feeds both
        // setTimestamp and setUpdateTime.
        bookingManager.setDeadline(`data`.departureDate)
        bookingManager.setTimestamp(`data`.returnDate)
        bookingManager.setExpireTime(`data`.departureDate)
        bookingManager.setUpdateTime(`data`.returnDate)
        // The segment index carries timeStatus.
        bookingManager.setSegmentIndex(`data`.timeStatus)
        // The cities and mode come from RefundChangeSelection.voyageList, not from the audit
        // response. Any size other than 2, including 1 or 3, sets mode 100. An empty list leaves
        // cities and mode unchanged and only logs an error.
        val voyageList = RefundChangeSelection.getInstance().voyageList
        val hasTwo = voyageList.isNotEmpty()
        if(hasTwo){
            var voyage = voyageList.get(0)
            //设置出发地，目的地
            var city = CityBean()
            // Both cities come from the first voyage; its airports stand as the codes the change
            // list searches by.
            city.cityName = voyage.departCityName
            city.cityCode = voyage.departAirportCode
            bookingManager.departureCity = city
            city = CityBean()
            city.cityName = voyage.arriveCityName
            city.cityCode = voyage.arriveAirportCode
            bookingManager.arrivalCity = city
            //是单程还是往返
            if (voyageList.size == 2) {
                //往返
                bookingManager.setMode(200)
            } else {
                //单程
                bookingManager.setMode(100)
            }
        }else{
            LogUtils2.logLongError("PublicFenbeNixDetailsModel","voyagesBeans is empty")
        }
    }

    /**
     * Extracts the data.queryRefundFeeParam object, with an empty default at each lookup. It
     * stores the result both as RefundChangeSelection.orderJson and as
     * TicketChangesManager.refundFeeParam.
     */
    fun saveRefundFeeParam(response: String) {
        var `data` =
            response.parseJsonObjectOrDefault(JSONObject()).getJsonObjectOrDefault("data", JSONObject()).getJsonObjectOrDefault("queryRefundFeeParam", JSONObject())
        RefundChangeSelection.getInstance().orderJson = `data`
        TicketChangesManager.getInstance().refundFeeParam = `data`
    }

    companion object
}
