/*
 * Shows the check-in details for one flight: a flight card plus a list of passengers that each
 * have an action button and a status help button. On start, loadCheckInDetails reads the flight
 * and passenger extras, shows a loading dialog and asks the presenter for details. Results come
 * back through onData, where index 20001 fills the card and passenger list and index 20002 shows a
 * one-button dialog built from a JSON reply. Passenger actions either open a seat selection screen
 * or ask the presenter to cancel check-in. A reload happens when that dialog confirms status 200
 * or when an EventBus Bundle arrives with key_success 200.
 */
package com.evtevia.trip.cio.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getColorResource
import app.json.getIntOrDefault
import app.ext.getStringOrDefault
import app.ext.gone
import app.ext.parseJsonObjectOrEmpty
import app.ext.parseOrDefault
import app.ext.visible
import image.ImageLoader
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.loading.LoadingDialogHelper
import app.util.DateUtils
import app.util.LogUtils2
import app.util2.StatusBarHelper
import callback.DataCallback
import checkin.CheckInDetailsModel
import com.jalbevia.trip.checkinonline.R
import com.lxj.xpopup.XPopup
import com.evtevia.trip.cio.adapter.CIOPassengerAdapter
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsBean
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsDataBean
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsPassengerBean
import com.evtevia.trip.cio.bean.KCIOPassengerItemBean
import com.evtevia.trip.cio.window.StatusDescriptionWindow
import com.evtevia.ui.dialog.IOSDialog
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ext.ViewUtils.visible
import ext.ViewUtils.gone

class CIOCheckInDetailsActivity : BaseActivity(), DataCallback {
    private val backView by lazy { findViewById<ImageView>(R.id.cio_cid_back_view) }
    /**
     * Parent of the whole flight card; onData shows it only when the response sets
     * showFlightDynamic to true and hides it otherwise.
     */
    private val detailsLayout by lazy { findViewById<ConstraintLayout>(R.id.cio_cid_fd_details_layout) }

    /**
     * 航班卡片
     */
    private val logoView by lazy { findViewById<ImageView>(R.id.cio_cid_fd_airline_logo_view) }
    private val airlineNameAndFlightNoView by lazy { findViewById<TextView>(R.id.cio_cid_fd_airline_company_and_flight_number_view) }
    private val departDateLabelView by lazy { findViewById<TextView>(R.id.cio_cid_fd_depart_date_label_view) }
    private val departDateValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_depart_date_value_view) }
    private val departTimeView by lazy { findViewById<TextView>(R.id.cio_cid_fd_depart_time_view) }
    private val departAirportView by lazy { findViewById<TextView>(R.id.cio_cid_fd_depart_airport_view) }
    private val departPlanTimeValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_original_plan_depart_time_value_view) }
    private val arriveDateLabelView by lazy { findViewById<TextView>(R.id.cio_cid_fd_arrive_date_label_view) }
    private val arriveDateValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_arrive_date_value_view) }
    private val arriveTimeView by lazy { findViewById<TextView>(R.id.cio_cid_fd_arrive_time_view) }
    private val arriveAirportView by lazy { findViewById<TextView>(R.id.cio_cid_fd_arrive_airport_view) }
    private val arrivePlanTimeView by lazy { findViewById<TextView>(R.id.cio_cid_fd_original_plan_arrive_time_value_view) }
    private val boardingStatusValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_boarding_status_value_view) }
    private val checkInCounterView by lazy { findViewById<TextView>(R.id.cio_cid_fd_check_in_counter_value_view) }
    private val gateNoView by lazy { findViewById<TextView>(R.id.cio_cid_fd_gate_no_value_view) }
    private val gateNoSubValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_gate_no_sub_value_view) }
    private val baggageCarouselView by lazy { findViewById<TextView>(R.id.cio_cid_fd_baggage_carousel_value_view) }
    private val baggageCarouselSubValueView by lazy { findViewById<TextView>(R.id.cio_cid_fd_baggage_carousel_sub_value_view) }
    private val deadlineTimeView by lazy { findViewById<TextView>(R.id.cio_cid_fd_deadline_time_value_view) }
    private val flightModelView by lazy { findViewById<TextView>(R.id.cio_cid_fd_flight_model_value_view) }
    private val flightAgeView by lazy { findViewById<TextView>(R.id.cio_cid_fd_flight_age_value_view) }
    private val mealsView by lazy { findViewById<TextView>(R.id.cio_cid_fd_meals_value_view) }
    private val wifiStatusView by lazy { findViewById<TextView>(R.id.cio_cid_fd_wifi_value_view) }
    private val flyDistanceView by lazy { findViewById<TextView>(R.id.cio_cid_fd_fly_distance_value_view) }
    private val dataByView by lazy { findViewById<TextView>(R.id.cio_cid_fd_data_by_view) }
    private val passengerListView by lazy { findViewById<RecyclerView>(R.id.cio_cid_passenger_list_view) }
    /**
     * Created with the empty passengers list; onData later replaces its data and only then
     * attaches it to the RecyclerView, so the list stays blank until the first 20001 result.
     */
    private val passengerAdapter by lazy { CIOPassengerAdapter(passengers) }

    /**
     * This activity is passed both as context and as the DataCallback, so every result of the
     * presenter's calls lands in onData or onError3.
     */
    private val presenter by lazy { CheckInDetailsModel(this, this) }
    /**
     * Read once from the intent; a missing extra becomes an empty string, which matches neither
     * seat branch and only logs an error.
     */
    private val cabinType by lazy { intent.getStringExtra("cabinType") ?: "" }
    private val passengers = ArrayList<KCIOCheckInDetailsPassengerBean>()
    /**
     * Holds the latest 20001 payload; it stays null until the first result and is passed as an
     * extra to the seat screens and used for cancel parameters.
     */
    private var checkInData: KCIOCheckInDetailsDataBean? = null
    override fun getLayoutId(): Int = R.layout.activity_cio_check_in_details

    override fun initData() {
        loadCheckInDetails()
    }

    override fun initView(savedInstanceState: Bundle?) {
        passengerListView.layoutManager = LinearLayoutManager(this)
    }

    override fun setListeners() {
        backView.setOnClickListener {
            finish()
        }
        // The listener is registered before the adapter is attached to the list, which is possible
        // because the lazy adapter is created here on first access.
        passengerAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = passengerAdapter.data[position] as KCIOCheckInDetailsPassengerBean
            when (view.id) {
                R.id.item_cio_passenger_action_view -> {
                    // Status "0" opens seat selection, "1" starts a cancel request, "2" only logs,
                    // and any other value does nothing.
                    when (bean.checkInStatus) {
                        "0" -> {
                            // Cabin codes "C" and "F" go to the level-one seat screen and "Y" to
                            // the level-three one; both receive the same three extras.
                            when (cabinType) {
                                "C", "F" -> {
                                    startActivity(Intent(this, CIOSelectLevelOneSeatActivity::class.java).apply {
                                        putExtra("checkInDetailsBean", checkInData)
                                        putExtra("passengerBean", bean)
                                        putExtra("cabinType", cabinType)
                                    })
                                }

                                "Y" -> {
                                    startActivity(Intent(this, CIOSelectLevelThreeSeatActivity::class.java).apply {
                                        putExtra("checkInDetailsBean", checkInData)
                                        putExtra("passengerBean", bean)
                                        putExtra("cabinType", cabinType)
                                    })
                                }

                                else -> {
                                    LogUtils2.logLongError(TAG, "无效舱位类型")
                                }
                            }
                        }

                        "1" -> {
                            LoadingDialogHelper.showInternal(this)
                            // Flight fields come from the last details result; if checkInData or
                            // flightInfo is null, those arguments are passed as null.
                            val flightInfo = checkInData?.flightInfo
                            // The loading dialog shown just before is dismissed by onData or
                            // onError3 when the presenter answers.
                            presenter.cancelCheckIn(
                                bean.uid,
                                bean.ticketNum,
                                flightInfo?.flightNo,
                                flightInfo?.flightDate,
                                flightInfo?.departAirportCode,
                                flightInfo?.arriveAirportCode
                            )
                        }

                        "2" -> {
                            LogUtils2.logLongError(TAG, "无法值机")
                        }
                    }
                }

                R.id.item_cio_passenger_question_mark_view -> {
                    val errorMessage = bean.errorMessage
                    // A passenger with no messages, whether null or an empty list, gets no popup.
                    if (errorMessage.isNullOrEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    val stringBuilder = StringBuilder()
                    // Each message is followed by a newline, so ["A", "B"] becomes "A\nB\n" with a
                    // trailing line break.
                    errorMessage.forEach {
                        stringBuilder.append(it).append("\n")
                    }
                    // The joined text is shown in a StatusDescriptionWindow displayed through
                    // XPopup.
                    XPopup.Builder(this)
                        .asCustom(StatusDescriptionWindow(this).apply {
                            setContent(stringBuilder.toString())
                        })
                        .show()
                }
            }
        }
    }

    /**
     * Used both for the first load and for every reload; it rereads all extras each time, so
     * repeated calls send the same request.
     */
    private fun loadCheckInDetails() {
        val flightNumber = intent.getStringExtra("flightNumber") ?: ""
        val flightDate = intent.getStringExtra("flightDate") ?: ""
        val departCityCode = intent.getStringExtra("departCityCode") ?: ""
        val departAirportCode = intent.getStringExtra("departAirportCode") ?: ""
        val arriveCityCode = intent.getStringExtra("arriveCityCode") ?: ""
        val arriveAirportCode = intent.getStringExtra("arriveAirportCode") ?: ""
        // A missing passenger list is sent as an empty list rather than null.
        val passengerBeans =
            intent.getParcelableArrayListExtra<KCIOPassengerItemBean>("passengerList") ?: emptyList<KCIOPassengerItemBean>()
        LoadingDialogHelper.showInternal(this)
        presenter.getCheckInDetails(
            flightNumber,
            flightDate,
            departCityCode,
            departAirportCode,
            arriveCityCode,
            arriveAirportCode,
            passengerBeans
        )
    }

    /**
     * The loading dialog is dismissed first for every index, including ones that are not handled
     * below.
     */
    override fun onData(any: Any?, index: Int) {
        LoadingDialogHelper.dismissAfter()
        when (index) {
            20001 -> {
                val bean = any as KCIOCheckInDetailsBean
                checkInData = bean.data
                if (bean.data?.showFlightDynamic == true) {
                    visible(detailsLayout)
                    checkInData?.flightDynamic?.logoUrl?.let {
                        ImageLoader.loadImage(
                            this, it, logoView
                        )
                    }
                    // Joins airline short name and flight number with a space, e.g. "X" and "123"
                    // give "X 123"; missing parts become empty strings.
                    airlineNameAndFlightNoView.text = "${checkInData?.flightDynamic?.airlineShortName ?: ""} ${checkInData?.flightInfo?.flightNo ?: ""}"
                    val planDepTime = checkInData?.flightDynamic?.planDepTime
                    val realDepTime = checkInData?.flightDynamic?.realDepTime
                    // With no actual departure time the card is labelled 预计 and shows the planned
                    // time, read as epoch milliseconds; a null plan time uses "0", the epoch
                    // start.
                    if (realDepTime.isNullOrEmpty()) {
                        departDateLabelView.text = "预计"
                        departDateValueView.text = DateUtils.CHINESE_MONTH_DAY_FORMAT.format(Date((planDepTime ?: "0").toLong()))
                        departTimeView.text = DateUtils.TIME_FORMAT.format(Date((planDepTime ?: "0").toLong()))
                    } else {
                        // An actual time is labelled 实际 and is parsed as text with
                        // DATE_TIME_FORMAT, unlike planned times, which are numeric milliseconds.
                        departDateLabelView.text = "实际"
                        departDateValueView.text = DateUtils.CHINESE_MONTH_DAY_FORMAT.format(DateUtils.DATE_TIME_FORMAT.parseOrDefault(realDepTime ?: ""))
                        departTimeView.text = DateUtils.TIME_FORMAT.format(DateUtils.DATE_TIME_FORMAT.parseOrDefault(realDepTime ?: ""))
                    }
                    val planArrTime = checkInData?.flightDynamic?.planArrTime
                    val realArrTime = checkInData?.flightDynamic?.realArrTime
                    // Arrival follows the same planned-versus-actual rule as departure.
                    if (realArrTime.isNullOrEmpty()) {
                        arriveDateLabelView.text = "预计"
                        arriveDateValueView.text = DateUtils.CHINESE_MONTH_DAY_FORMAT.format(Date((planArrTime ?: "0").toLong()))
                        arriveTimeView.text = DateUtils.TIME_FORMAT.format(Date((planArrTime ?: "0").toLong()))
                    } else {
                        arriveDateLabelView.text = "实际"
                        arriveDateValueView.text = DateUtils.CHINESE_MONTH_DAY_FORMAT.format(DateUtils.DATE_TIME_FORMAT.parseOrDefault(realArrTime ?: ""))
                        arriveTimeView.text = DateUtils.TIME_FORMAT.format(DateUtils.DATE_TIME_FORMAT.parseOrDefault(realArrTime ?: ""))
                    }
                    departAirportView.text = checkInData?.flightDynamic?.departAirportName
                    arriveAirportView.text = checkInData?.flightDynamic?.arriveAirportName
                    // The original-plan rows always show the planned times, so the scheduled time
                    // stays visible beside an actual one.
                    departPlanTimeValueView.text = DateUtils.TIME_FORMAT.format(Date((planDepTime ?: "0").toLong()))
                    arrivePlanTimeView.text = DateUtils.TIME_FORMAT.format(Date((planArrTime ?: "0").toLong()))
                    boardingStatusValueView.text = checkInData?.flightDynamic?.boardingStatus ?: ""
                    checkInCounterView.text = checkInData?.flightDynamic?.checkinTable ?: ""
                    // A null gate shows 待定; the sub-value below it is shown only when depBridge
                    // has text.
                    gateNoView.text = checkInData?.flightDynamic?.boardGate ?: "待定"
                    if (checkInData?.flightDynamic?.depBridge.isNullOrEmpty()) {
                        gone(gateNoSubValueView)
                    } else {
                        visible(gateNoSubValueView)
                        gateNoSubValueView.text = checkInData?.flightDynamic?.depBridge
                    }
                    // The baggage carousel has no fallback text, and its sub-value row appears
                    // only when arrBridge is non-empty.
                    baggageCarouselView.text = checkInData?.flightDynamic?.baggageID
                    if (checkInData?.flightDynamic?.arrBridge.isNullOrEmpty()) {
                        gone(baggageCarouselSubValueView)
                    } else {
                        visible(baggageCarouselSubValueView)
                        baggageCarouselSubValueView.text = checkInData?.flightDynamic?.arrBridge
                    }
                    deadlineTimeView.text = checkInData?.flightDynamic?.closeTime ?: ""
                    flightModelView.text = checkInData?.flightDynamic?.craftType ?: ""
                    flightAgeView.text = checkInData?.flightDynamic?.craftAge ?: ""
                    mealsView.text = checkInData?.flightDynamic?.meal ?: ""
                    wifiStatusView.text = checkInData?.flightDynamic?.wifi ?: ""
                    flyDistanceView.text = checkInData?.flightDynamic?.flightRange ?: ""
                    dataByView.text = checkInData?.flightDynamic?.dataBy ?: ""
                } else {
                    gone(detailsLayout)
                }
                // Runs whether or not the flight card is shown; a null passenger list clears the
                // adapter.
                passengerAdapter.setNewData(checkInData?.passengers ?: emptyList())
                passengerListView.adapter = passengerAdapter
            }

            20002 -> {
                // The reply is parsed as a JSON object; parseJsonObjectOrEmpty gives the object
                // used for statusCode and msg.
                val json = (any as String).parseJsonObjectOrEmpty()
                val statusCode = json.getIntOrDefault("statusCode")
                val dialog = IOSDialog(this)
                // Only the message and one confirm button are visible; the message falls back to
                // 操作失败 when msg is absent.
                gone(dialog.titleView)
                gone(dialog.negativeButton)
                dialog.setMessageCentered(json.getStringOrDefault("msg", "操作失败"))
                dialog.setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this))
                // Tapping confirm closes the dialog; only statusCode 200 reloads the details, and
                // any other code just closes it.
                dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                    when (statusCode) {
                        200 -> {
                            loadCheckInDetails()
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * On error only the loading dialog is closed; the screen keeps whatever it showed before.
     */
    override fun onError3(code: Int) {
        LoadingDialogHelper.dismissAfter()
    }

    /**
     * Registration happens here and is undone in onDestroy, so events reach this screen only while
     * it exists; the status bar is also set up in this hook.
     */
    override fun registerEventBus() {
        EventBus.getDefault().register(this)
        StatusBarHelper.setup(this)
    }

    /**
     * Runs on the main thread so the reload can touch views; Bundle.getInt returns 0 for a missing
     * key, so only an explicit 200 reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHandlerEvent(bundle: Bundle) {
        when (bundle.getInt("key_success")) {
            200 -> {
                loadCheckInDetails()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super.onDestroy stops EventBus from holding a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "CIOCheckInDetailsActivity"
    }
}
