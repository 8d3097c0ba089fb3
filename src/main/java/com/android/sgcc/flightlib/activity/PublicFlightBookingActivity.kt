/*
 * Passengers are loaded in initData through a coroutine. Each employee gets one check box, and the
 * checked ones are kept in an insertion-ordered set. On submit, the reservation JSON is built
 * once, kept in reserveBody and sent to the overlap check. The overlap answer and the booking
 * answer both come back through onData, which tells them apart by type. The booking manager
 * singleton supplies the trip code, cabin group and flight parameters, and it receives the booking
 * result before the success screen opens.
 */
package com.android.sgcc.flightlib.activity

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ext.mapTimeoutError
import app.flight.api.FlightBookingManager
import app.flight.api.PublicFlightApiManager
import app.flight3.PaymentModel
import app.result.SuccessResult
import callback.DataCallback
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.android.sgcc.flightlib.bean.KPublicFlightContactInfoBean
import com.android.sgcc.flightlib.bean.KPublicFlightEmployeeInfoBean
import com.android.sgcc.flightlib.bean.TripIntersectionBean
import com.android.sgcc.flightlib.window.TripIntersectionPopupView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 机票预订：列出本次出行可选的乘机人（reserve/employeeList），勾选后先查行程冲突（reserve/tripIntersection，
 * 有重叠行程时弹出行程重叠窗，继续才预订），再经 reserve/reserveOrder 预订，
 * 成功后进入预订成功页。规则页确认后打开本页，并以 "agreement_list" 传入已阅读的协议文件。
 */
class PublicFlightBookingActivity : FlightBaseActivity(), DataCallback {

    private val passengerLayout by lazy { findViewById<LinearLayout>(R.id.pbf_booking_passenger_layout) }
    private val agreementView by lazy { findViewById<TextView>(R.id.pbf_booking_agreement_view) }
    private val submitView by lazy { findViewById<TextView>(R.id.pbf_booking_submit_view) }
    private val paymentModel by lazy { PaymentModel(this) }

    /**
     * Passengers stay in the order they were checked. Unchecking removes one, and checking it
     * again moves it to the end of passengerInfos.
     */
    private val selectedPassengers = LinkedHashSet<KPublicFlightEmployeeInfoBean>()
    private var contact: KPublicFlightContactInfoBean? = null
    /**
     * The body of the latest submit. Both booking paths in onTripIntersection send this exact text
     * after the overlap check.
     */
    private var reserveBody: String = "{}"

    override fun getLayoutId(): Int {
        return R.layout.activity_public_flight_booking
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives an empty list, so the agreement text is just empty.
        val agreements = intent.getParcelableArrayListExtra<KPbFlightFileItemBean>("agreement_list").orEmpty()
        agreementView.text = agreements.joinToString("\n") { it.fileName }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.pbf_booking_back_view)?.setOnClickListener { finish() }
        submitView.setOnClickListener { reserve() }
    }

    override fun initData() {
        showLoading()
        lifecycleScope.launch {
            val manager = FlightBookingManager.getInstance()
            val result = try {
                PublicFlightApiManager.instance.run {
                    // Without a cabin group, both the control id and the group id are sent as 0.
                    toResult(queryPassengerInfo(manager.tripCode, manager.cabinGroup?.controlId ?: 0, manager.cabinGroup?.groupId ?: 0))
                }
            } catch (e: Exception) {
                showMessage(e.mapTimeoutError().message)
                null
            }
            loadSuccess()
            // A success whose data is missing shows an empty passenger list. Any other non-null
            // result shows its error message.
            if (result is SuccessResult) {
                val data = result.value?.data
                contact = data?.contact
                showPassengers(data?.employeeList.orEmpty())
            } else if (result != null) {
                showMessage(result.error?.message)
            }
        }
    }

    private fun showPassengers(employees: List<KPublicFlightEmployeeInfoBean>) {
        // The selection is cleared along with the views, so no passenger stays selected after
        // their box is gone.
        passengerLayout.removeAllViews()
        selectedPassengers.clear()
        for (employee in employees) {
            passengerLayout.addView(CheckBox(this).apply {
                text = employee.name
                setOnCheckedChangeListener { _, checked ->
                    if (checked) selectedPassengers.add(employee) else selectedPassengers.remove(employee)
                }
            })
        }
    }

    /** 预订所选乘机人：申请单号、航班与舱位查询键（往返时两段各一，flights）、乘机人（员工号、姓名、证件）与联系人 */
    private fun reserve() {
        // Submitting with nobody checked only shows a prompt and sends nothing.
        if (selectedPassengers.isEmpty()) {
            showMessage(getString(R.string.public_flight_str_select_passenger))
            return
        }
        val manager = FlightBookingManager.getInstance()
        val passengers = JSONArray()
        for (passenger in selectedPassengers) {
            // 乘机证件：乘机人证件中的第一个
            val certificate = passenger.certificateList.firstOrNull()
            passengers.put(JSONObject().put("employeeNo", passenger.employeeNo).put("passengerName", passenger.name)
                .put("credentialsType", certificate?.credentialsType).put("credentialsCode", certificate?.credentialsCode))
        }
        // The top-level keys always describe the first flight. A missing contact or first-flight
        // parameter leaves its key out.
        val body = JSONObject()
            .put("applicationNum", manager.tripCode)
            .put("queryFlightKey", manager.flightParamOne?.queryFlightKey)
            .put("queryCabinKey", manager.flightParamOne?.queryCabinKey)
            .put("passengerInfos", passengers)
            .put("contactName", contact?.name)
            .put("contactMobile", contact?.mobile)
        // The flights array is added only for a round trip whose return flight is set. It repeats
        // the first leg and adds the second, each with its flight number. A null parameter becomes
        // an empty object.
        if (manager.isRoundTrip && manager.returnFlight != null) {
            val flights = JSONArray()
            for (param in listOf(manager.flightParamOne, manager.flightParamTwo)) {
                flights.put(JSONObject().put("queryFlightKey", param?.queryFlightKey).put("flightNo", param?.flightNumber).put("queryCabinKey", param?.queryCabinKey))
            }
            body.put("flights", flights)
        }
        // The loading dialog stays up until onData or onError3 closes it.
        showLoading()
        reserveBody = body.toString()
        // Only the overlap check is sent here. Booking waits for its answer in onData.
        paymentModel.checkTripIntersection(body.toString())
    }

    /** 行程冲突查询结果：有重叠行程时列出，用户点继续才预订 */
    private fun onTripIntersection(bean: TripIntersectionBean) {
        val trips = bean.data?.tripInfo
        // Any answer other than isExist 1 with at least one trip books right away. For example,
        // isExist 1 with an empty tripInfo still books directly.
        if (bean.data?.isExist() != 1 || trips.isNullOrEmpty()) {
            showLoading()
            paymentModel.reserveOrder(reserveBody)
            return
        }
        val window = TripIntersectionPopupView(this)
        window.setList(trips)
        // Booking waits for the continue tap. Closing the window without it sends nothing, and
        // onData has already closed the loading dialog.
        window.setOnClickContinueListener {
            showLoading()
            paymentModel.reserveOrder(reserveBody)
        }
        XPopup.Builder(this).asCustom(window).show()
    }

    override fun onData(data: Any?, id: Int) {
        // Every answer closes the loading dialog first. The booking paths in onTripIntersection
        // open it again.
        loadSuccess()
        if (data is TripIntersectionBean) {
            onTripIntersection(data)
            return
        }
        // The booking answer is parsed from its string form. Text that cannot be parsed leaves
        // json null and falls to the message branch.
        val json = try {
            JSONObject(data.toString())
        } catch (e: Exception) {
            null
        }
        // Only statusCode 200 counts as booked. A missing field reads as 0.
        if (json?.optInt("statusCode") == 200) {
            val data = json.optJSONObject("data")
            val manager = FlightBookingManager.getInstance()
            manager.setRemark(data?.optString("mainOrderNum"))
            // 预订结果：是否需审批、最晚支付时间与审批时间
            manager.setIsApproval(data?.optInt("isApproval") ?: 0)
            manager.setPaymentTimeLimit(data?.optString("paymentTimeLimit"))
            manager.setAporPayTime(data?.optString("aporPayTime"))
            startActivity(Intent(this, PublicFlightSuccessfulBookingActivity::class.java))
            // Finishing removes the booking screen, so going back from the success screen does not
            // return here.
            finish()
        } else {
            showMessage(json?.optString("msg"))
        }
    }

    /**
     * A failed request only closes the loading dialog and shows no message.
     */
    override fun onError3(id: Int) {
        loadSuccess()
    }
}
