/*
 * Drives a one-way flight search form whose cities, date, cabin group and mode live in the
 * FlightBookingManager singleton rather than in the fragment. The fragment redraws them through
 * updateCityDisplay after every change, and that method is also where the search button is enabled
 * or disabled. City and standard taps are only posted to the activity-scoped FlightQueryViewModel,
 * whose status, alert and date observers call back into the redraw. A search checks the cities,
 * then either opens the query page at once (query-only mode) or asks the view model to verify an
 * application form. That answer comes back on checkResult and is routed to OutOfScopeDialogHelper,
 * which calls onConfirm when the user goes on.
 */
package app.flight.returnway

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ui.fragment.BaseFragment
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.CityBean
import com.android.sgcc.flightlib.bean.KCheck4OneWayBean
import com.android.sgcc.flightlib.dialog.MessageDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.ui.window.VerticalTimeSelectorView
import app.config4.BookingType
import app.ext.shiftYearForward
import app.ext.defaultHandler
import app.ext.isFastClick
import kotlinx.coroutines.launch
import app.loading.LoadingDialogHelper
import app.flight.api.FlightBookingManager
import app.result.BookingResult
import navigation.FlightNavigator
import app.picker.DateType
import app.flight2.OutOfScopeDialogHelper
import app.result.TokenExpiredResult
import app.result.RequestResult
import app.result.SuccessResult
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.DateUtils
import app.util.LogUtils2
import booking.FlightQueryViewModel
import java.lang.reflect.Proxy
import java.util.Date

class OneWayFragment : BaseFragment(), OutOfScopeDialogHelper.RangeActionListener {
   
    
    /**
     * Set only by updateCityDisplay from the manager's departure city; together with arriveValid
     * it decides whether the search button is clickable and which background it shows.
     */
    private var departureValid = false
   
    private var arriveValid = false
    
    /**
     * All views are lateinit and assigned only in initView, so touching any of them before
     * initView has run throws.
     */
    private lateinit var depCityView: TextView
    
    private lateinit var arriveCityView: TextView
    
    private lateinit var reverseView: View
    
    private lateinit var startDateView: TextView
    
    private lateinit var startWeekView: TextView
    
    private lateinit var standardLayout: LinearLayout
    
    private lateinit var cabinNameView: TextView
    
    private lateinit var userNameView: TextView
    
    private lateinit var searchView: TextView
    
    /**
     * Holds the state this fragment reads and writes: the cities, requestTime, cabinGroup,
     * queryMode and trip data; the fragment keeps no copy except the two validity flags.
     */
    private val masterManager: FlightBookingManager by lazy { FlightBookingManager.getInstance() }
    
    /**
     * Lazy, so requireActivity runs only on first use, which is in handleCheckResult after the
     * fragment is attached; this fragment is passed as the listener that receives onConfirm.
     */
    private val presenter: OutOfScopeDialogHelper by lazy { OutOfScopeDialogHelper(requireActivity(), this) }
    
    /**
     * Scoped to the activity, so the same instance, with its status, alert, date and checkResult
     * streams, is shared with the activity and any sibling fragment using it.
     */
    private val oneWayViewModel: FlightQueryViewModel by activityViewModels()

    companion object {
        private const val TAG = "OneWayFragment"
    }
 

    
    override fun initData() = Unit
    
    override fun getLayoutId(): Int = R.layout.one_way_fragment_layout

    /**
     * With updateCity false the city texts and validity flags are left as they were, yet the date,
     * cabin group and button are still refreshed; the button then uses the flags from the last
     * city update.
     */
    private fun updateCityDisplay(updateCity: Boolean) {
        if (updateCity) {
            LogUtils2.logDebugWithTag(TAG, "更新城市")
            LogUtils2.logDebugWithTag(
                TAG,
                "出发城市：${masterManager!!.departureCity?.cityName ?: ""}"
            )
            LogUtils2.logDebugWithTag(
                TAG,
                "到达城市：${masterManager!!.arrivalCity?.cityName ?: ""}"
            )
            // A city whose name is null still counts as valid, because null != true; only a null
            // city or an empty name clears the flag and the text.
            if (masterManager!!.departureCity != null && masterManager!!.departureCity?.cityName?.isEmpty() != true) {
                departureValid = true
                depCityView?.text = masterManager!!.departureCity?.cityName
            } else {
                departureValid = false
                depCityView?.text = ""
            }
            if (masterManager!!.arrivalCity != null && masterManager!!.arrivalCity?.cityName?.isEmpty() != true) {
                arriveValid = true
                arriveCityView?.text = masterManager!!.arrivalCity?.cityName
            } else {
                arriveValid = false
                arriveCityView?.text = ""
            }
        } else {
            LogUtils2.logInfoWithTag(TAG, "不更新城市")
        }
        // Without a day chosen (query-only mode) the list searches today, so today is shown.
        val start = masterManager!!.requestTime.let { if (it > 0) it else System.currentTimeMillis() }
        // For today or later, a relative label is preferred and the weekday is used only when that
        // label is empty; earlier dates always show the weekday.
        if (start > 0 && start >= DateUtils.getTodayStartSeconds()) {
            val dateDesc = DateUtils.getRelativeDayLabel(start)
            if (TextUtils.isEmpty(dateDesc)) {
                val startDate = Date(start)
                val weekDesc = DateUtils.getWeekdayOfDate(startDate)
                startWeekView?.text = weekDesc
            } else {
                startWeekView?.text = dateDesc
            }
        } else {
            val startDate = Date(start)
            val weekDesc = DateUtils.getWeekdayOfDate(startDate)
            startWeekView?.text = weekDesc
        }
        val dateDesc = DateUtils.chineseMonthDayFormat.format(start)
        startDateView?.text = dateDesc
        val cabinGroup = masterManager!!.cabinGroup
        // 显示隐藏差标
        if (cabinGroup == null) {
            standardLayout?.visibility = View.GONE
        } else {
            standardLayout?.visibility = View.VISIBLE
            cabinNameView?.text = cabinGroup.cabinName
            userNameView?.text = cabinGroup.users
        }

        // 查询按钮可用不可用背景
        if (arriveValid && departureValid) {
            searchView?.isClickable = true
            searchView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_true)
        } else {
            searchView?.isClickable = false
            searchView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_false)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        depCityView = rootView.findViewById(R.id.pbfq_one_way_departure_city_view)
        arriveCityView = rootView.findViewById(R.id.pbfq_one_way_arrival_city_view)
        reverseView = rootView.findViewById(R.id.pbfq_one_way_reverse_view)
        startDateView = rootView.findViewById(R.id.pbfq_one_way_start_date_view)
        startWeekView = rootView.findViewById(R.id.pbfq_one_way_start_week_view)
        standardLayout = rootView.findViewById(R.id.pbfq_one_way_standard_layout)
        cabinNameView = rootView.findViewById(R.id.pbfq_one_way_cabin_name_view)
        userNameView = rootView.findViewById(R.id.pbfq_one_way_user_name_view)
        searchView = rootView.findViewById(R.id.pbfq_one_way_search_view)
    }

    override fun bindListeners() {
        // No picker is opened here; the tap only posts which city is wanted to the shared view
        // model, and the redraw arrives later through the status observer.
        depCityView.setOnClickListener { v ->
            oneWayViewModel.setType(BookingResult.CITY_DEP)
        }
        arriveCityView.setOnClickListener { v ->
            oneWayViewModel.setType(BookingResult.CITY_ARRIVE)
        }
        // Swapping needs both cities; with either one missing the tap does nothing. temp keeps the
        // old departure while the manager's fields are overwritten.
        reverseView.setOnClickListener { v ->
            if (masterManager!!.departureCity == null || masterManager!!.arrivalCity == null) {
                return@setOnClickListener
            }
            val temp: CityBean? = masterManager!!.departureCity
            masterManager!!.departureCity = masterManager!!.arrivalCity
            masterManager!!.arrivalCity = temp
            updateCityDisplay(true)
        }
        startDateView.setOnClickListener { v ->
            LogUtils2.logInfoWithTag(TAG, "选择日期事件触发时间：${System.currentTimeMillis()}")
            val timeSelectorView = VerticalTimeSelectorView(v.context)
            timeSelectorView.title = "选择出发日期"
            timeSelectorView.mode = DateType.DATE

            // The picker opens on the currently stored requestTime, before any range is set.
            val  deadline = masterManager!!.requestTime
            timeSelectorView.lastChoiceDate = Date(deadline)

            timeSelectorView.controlRange = true
            // Three range rules: query-only allows today to one year ahead over 13 months; a
            // return trip clamps to the trip window; any other case uses today to one year ahead
            // and also sets today as benchmarkDate.
            if (masterManager!!.isQueryOnly) {
                timeSelectorView.calendarCountMonth = 13
                timeSelectorView.startRangeDate = Date()
                timeSelectorView.endRangeDate = Date().shiftYearForward()
            } else if (masterManager!!.isReturnTrip) {
                val rangeStart = masterManager!!.startTime

                // 起始日期不早于今天
                var startDate = Date(rangeStart)
                val today = Date()
                // A trip start equal to or before now is raised to now, so past days cannot be
                // picked.
                if (!startDate.after(today)) {
                    startDate = today
                }

                // 结束日期取一年后与截止时间中较早者
                val endDate = Date().shiftYearForward()
                val maxDate = Date(masterManager!!.endTime)
                // Takes the earlier limit: if the trip endTime is three months away, one year
                // ahead is not before it, so toDate is endTime; if endTime is two years away,
                // toDate is one year ahead.
                val toDate = if (!endDate.before(maxDate)) {
                    maxDate
                } else {
                    endDate
                }

                timeSelectorView.benchmarkDate = startDate
                timeSelectorView.calendarCountMonth = 
                    DateUtils.getInclusiveMonthCount(startDate, toDate)
                
                timeSelectorView.startRangeDate = startDate
                timeSelectorView.endRangeDate = toDate
            } else {
                timeSelectorView.calendarCountMonth = 13
                timeSelectorView.benchmarkDate = Date()
                timeSelectorView.startRangeDate = Date()
                timeSelectorView.endRangeDate = Date().shiftYearForward()
            }
            // Only the first date is used. A null date leaves requestTime unchanged, but the form
            // is still redrawn.
            timeSelectorView.onDateSelectCallback = { date: Date?, _: Date? ->
                if(date!=null) {
                    masterManager!!.setDeadline(date.time)
                }
                updateCityDisplay(true)
            }
            // 只记录创建和显示，其余回调交给空实现代理
            val listener = object : XPopupCallback by (Proxy.newProxyInstance(
                XPopupCallback::class.java.classLoader,
                arrayOf(XPopupCallback::class.java),
                defaultHandler
            ) as XPopupCallback) {

                // Kotlin delegation forwards every XPopupCallback method not overridden here to
                // the dynamic proxy built with defaultHandler; only these two add logging.
                override fun onCreated(popupView: BasePopupView) =
                    LogUtils2.logInfoWithTag(TAG, "timeSelectorView onCreate():${System.currentTimeMillis()}")

                override fun onShow(popupView: BasePopupView) =
                    LogUtils2.logInfoWithTag(TAG, "timeSelectorView onShow():${System.currentTimeMillis()}")
            }
            // The popup itself changes nothing; a choice takes effect only through
            // onDateSelectCallback above.
            XPopup.Builder(v.context).setPopupCallback(listener).asCustom(timeSelectorView).show()
        }
        // Posts the label "单程" to the shared view model and does nothing else locally.
        standardLayout.setOnClickListener { v ->
            oneWayViewModel.setText("单程")

        }
        // Checks run in order: fast-click guard, departure code, arrival code, then same-code;
        // each failure shows a dialog and stops before any mode or tracking change.
        searchView.setOnClickListener { v ->
            if (v.isFastClick()) {
                return@setOnClickListener
            }
            val depCity = masterManager!!.departureCity
            val arriveCity = masterManager!!.arrivalCity
            if (depCity == null || TextUtils.isEmpty(depCity.cityCode)) {
                showErrorDialog("请选择出发城市")
                return@setOnClickListener
            }
            if (arriveCity == null || TextUtils.isEmpty(arriveCity.cityCode)) {
                showErrorDialog("请选择到达城市")
                return@setOnClickListener
            }
            if (arriveCity.cityCode == depCity.cityCode) {
                showErrorDialog("出发和到达不能为同一城市")
                return@setOnClickListener
            }
            // Set before the branch, so both the query-only and the verification paths run with
            // this mode.
            masterManager!!.setMode(100)

            //默认进入机票预定流程
            if (masterManager!!.queryMode == BookingType.ONLY_QUERY) {
                //纯查询模式进入
                val event =TrackEvent().apply{
                    source="home"
                    page="airTicket_order"
                    eventId="t_home_airTicket_order_index_seach_btn"
                    element="index_seach_btn"
                    eventName="首页_机票预订_查询页_查询button点击事件"
                }
                EventTracker.track(event)

                oneWayViewModel.setCount(100)
                masterManager!!.setPollEnabled(false)
                FlightNavigator.openQueryPage(requireActivity())
                return@setOnClickListener
            }
            val event =TrackEvent().apply{
               eventId="s_home_order_order_TMCplane_sure_onewayquery"
              eventName="TP查询_单程_查询"
            }
            EventTracker.track(event)

            // The loading dialog shown here is dismissed in the checkResult collector once
            // verification answers.
            LoadingDialogHelper.showIfNotNull(context)
           val departCityCode=depCity.cityCode
            val arriveCityCode=arriveCity.cityCode

            queryFlights(departCityCode,arriveCityCode)
        }
        
        // Observers use the fragment view as lifecycle owner, so they stay active for as long as
        // the view is.
        oneWayViewModel.status.observe(viewLifecycleOwner){
            LogUtils2.logDebugWithTag(TAG, "getUpdateBaseData first = ${it.first},second = ${it.second}")
            if (it.first != null && 2 != it.first) {
                updateCityDisplay(if (null == it.first || -1 != it.first) {
                    true
                } else {
                    false
                })
            }
        }
        // Handles voice booking: the shown city names come from the activity intent extras, while
        // the query codes come from applyOrderInfo, empty if absent. The texts are set directly,
        // so the manager's cities and the validity flags are not changed.
        oneWayViewModel.alert.observe(viewLifecycleOwner) {
                LogUtils2.logDebugWithTag(TAG, "getUpdateVoiceBookingBaseData ${it.second}")
                if (it.first == null || 2 == it.first) {
                    return@observe
                }
                val intentByDepartureTime = requireActivity().getIntent()
                val departureDate = intentByDepartureTime.getStringExtra("departureDate")
                val voiceBookingDepartureCity = intentByDepartureTime.getStringExtra("departureCityName")
                val voiceBookingArriveCity = intentByDepartureTime.getStringExtra("arriveCityName")
                val voiceBookingDepartureCityCode = masterManager!!.applyOrderInfo?.departCity?.cityCode?:""
                val voiceBookingArriveCityCode = masterManager!!.applyOrderInfo?.businessTripCity?.cityCode?:""

                depCityView?.text = voiceBookingDepartureCity
                arriveCityView?.text = voiceBookingArriveCity

                //日期
                try {
                    val departureDateDate =
                        if (departureDate != null) DateUtils.slashDateFormat.parse(departureDate) else null
                    // A missing departureDate stores a deadline of 0 and shows an empty date text.
                    FlightBookingManager.getInstance().setDeadline(departureDateDate?.time?:0L)
                    startDateView?.text = if (departureDateDate != null) DateUtils.chineseMonthDayFormat.format(departureDateDate) else ""
                    startWeekView?.text = DateUtils.getWeekdayOfDate(departureDateDate)
                } catch (err2: Exception) {
                    err2.printStackTrace()
                    LoadingDialogHelper.dismissAfter(0)
                    return@observe
                }


                //只查询模式直接进入查询列表页面
                if (masterManager!!.queryMode == BookingType.ONLY_QUERY ||
                    masterManager!!.queryMode == BookingType.VOICE_BOOKING_ONLY_QUERY
                ) {
                    // Both query-only modes navigate straight to the query page, as the search
                    // button does in query-only mode.
                    LoadingDialogHelper.dismissAfter(0)
                    oneWayViewModel.setCount(100)
                    masterManager!!.setPollEnabled(false)
                    FlightNavigator.openQueryPage(requireActivity())
                    return@observe
                }
                queryFlights(voiceBookingDepartureCityCode,voiceBookingArriveCityCode)

        }
        // The value is used as epoch milliseconds for both texts; requestTime in the manager is
        // not updated here.
        oneWayViewModel.date.observe(viewLifecycleOwner){ it ->
            startDateView?.text = DateUtils.chineseMonthDayFormat.format(it)
            startWeekView?.text = DateUtils.getWeekdayOfDate(Date(it))
        }
        // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled when the
        // fragment is destroyed. Every result first dismisses the loading dialog, then is handled.
        lifecycleScope.launch {
                oneWayViewModel.checkResult.collect {
                    LoadingDialogHelper.dismissAfter()
                        handleCheckResult(it)
                }
            }

    }
    /**
     * Returns nothing. The departure date is taken from requestTime and formatted with dateFormat,
     * and the last argument is passed empty. The answer arrives later on checkResult.
     */
    private fun queryFlights(departCode :String,arriveCode:String){
        val tripCode = masterManager!!.tripCode
        // 时间戳
        val departureTimeLong = masterManager!!.requestTime
        val departureTime = DateUtils.dateFormat.format(Date(departureTimeLong))
        oneWayViewModel.verificationApplicationForm(
            tripCode, departCode, arriveCode, departureTime,""
        )
    }

    /**
     * A success with null data is ignored. resultFlag 0 runs the scope check, 1 and 2 show the
     * multi-route and single-route too-far dialogs with tpm, and any other flag does nothing. For
     * other non-token failures the message is shown as a toast, if there is one.
     */
    private fun handleCheckResult(result: RequestResult<KBaseBean<KCheck4OneWayBean>>) {
        when (result) {
            is SuccessResult -> {
                val data = result.value?.data ?: return
                when (data.resultFlag) {
                    0 -> presenter.checkScope()
                    1 -> presenter.showRouteTooFarMultiDialog(
                        data.tpm
                    )
                    2 -> presenter.showRouteTooFarDialog(
                        data.tpm

                    )
                    else -> Unit
                }
            }
            
            is TokenExpiredResult -> FlightBookingManager.getInstance().state?.onLoginExpired()
            
            else -> result.value?.msg?.let { ToastUtils2.show(it) }
        }
    }

    /**
     * Shown on the parent fragment manager under the tag "dialog"; confirming only dismisses it.
     */
    private fun showErrorDialog(message: String) {
        MessageDialogFragment.newInstance(message).apply {
            setConfirmListener(View.OnClickListener { it -> onErrorDialogConfirm(this, it) })
            show(this@OneWayFragment.parentFragmentManager, "dialog")
        }
    }
    
    private fun onErrorDialogConfirm(dialog: MessageDialogFragment, view: View) {
        dialog.dismiss()
    }

    
    /**
     * Called by OutOfScopeDialogHelper when the user proceeds; it repeats the query-only
     * navigation steps, and activity?.let skips navigation if the fragment is no longer attached.
     */
    override fun onConfirm() {
        oneWayViewModel.setCount(100)
        masterManager.setPollEnabled(false)
        activity?.let { it1 -> FlightNavigator.openQueryPage(it1) }
    }
 
}
