/*
 * Runs the one-way flight search form. It binds the city, date, cabin and search views, reads and
 * writes the booking state held by FlightBookingStore, and copies that state onto the views
 * through refreshUi. City taps go to the activity-scoped view model. The date tap opens a vertical
 * calendar whose allowed range depends on the store's date-limit flags. The search tap checks both
 * cities, then either opens the flight list directly or asks the view model to verify the
 * application form. Verification results arrive on checkResult and go through handleBookingResult
 * into FlightBookingDialogs, whose out-of-scope callback leads back to onOutOfScope.
 */
package flight.cabin.pager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ui.fragment.BaseFragment
import app.callbacks.FlightBookingStore
import app.city.CityType
import app.dialog.LoadingDialogHelper
import app.file.FileOpener
import app.flightlist.FlightBookingDialogs
import app.json.DefaultProxyHandler
import app.json.isFastClick
import app.picker.DateType
import app.query.FlightQueryType
import toast.ToastUtils2
import tracking.EventTracker
import tracking.TrackEvent
import app.util.DateUtils
import app.util.Logger
import app.network.ApiResult
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.KCheck4OneWayBean
import com.android.sgcc.flightlib.dialog.MessageDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.ui.window.VerticalTimeSelectorView
import flight.query.vm.PublicFlightQueryViewModel
import kotlinx.coroutines.launch
import java.lang.reflect.Proxy
import java.util.Date

/**
 * 单程Fragment
 */
class OneWayFragment : BaseFragment(), FlightBookingDialogs.OutOfScopeCallback {

    /**
     * Views are assigned in initView, which must run before initOnClick or refreshUi touches them,
     * otherwise the lateinit access throws.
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
     * Only refreshUi sets these flags, and only when its changed argument is true. Both start
     * false, so the search button is styled as disabled until a refresh finds named cities for
     * both ends.
     */
    private var depCityValid: Boolean = false
    private var arriveCityValid: Boolean = false

    /**
     * Every read and write of the cities, departure date, query type, request code and queryLocked
     * goes through this store instance rather than fragment fields.
     */
    private val masterManager by lazy { FlightBookingStore.getInstance() }

    /**
     * ViewModel
     */
    private val viewModel: PublicFlightQueryViewModel by activityViewModels()

    /**
     * 公共对话框管理助手
     */
    private val dialogHelper by lazy { FlightBookingDialogs(requireActivity(), this) }

    /**
     * 查询航班
     * @param departCityCode String
     * @param arriveCityCode String
     */
    private fun queryFlight(departCityCode: String, arriveCityCode: String) {
        // Sends the store's order number, the two city codes and the departure millis formatted
        // with fullFormat, with an empty string as the last argument. Nothing is returned here:
        // the outcome arrives on checkResult, collected at the end of initOnClick.
        viewModel.verificationApplicationForm(
            masterManager.orderNo,
            departCityCode,
            arriveCityCode,
            DateUtils.fullFormat.format(Date(masterManager.departDate)),
            ""
        )
    }

    /**
     * 处理预订结果
     * @param result ApiResult<KBaseBean<KCheck4OneWayBean>>
     */
    private fun handleBookingResult(result: ApiResult<KBaseBean<KCheck4OneWayBean>>) {
        // On success with non-null data, resultFlag picks the dialog: 0 runs the out-of-scope
        // check, while 1 and 2 pass tpm to the distance-limit choice or tip. Any other flag, or
        // null data, does nothing. An error only calls the store's errorCallback when one is set.
        when (result) {
            is ApiResult.Success -> {
                result.value?.data?.let {
                    when (it.resultFlag) {
                        0 -> dialogHelper.checkOutOfScope()
                        1 -> dialogHelper.showDistanceLimitChoice(it.tpm)
                        2 -> dialogHelper.showDistanceLimitTip(it.tpm)
                    }
                }
            }
            is ApiResult.Error -> {
                FlightBookingStore.getInstance().errorCallback?.onError()
            }
            else -> result.value?.msg?.let { ToastUtils2.showToast(it) }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        depCityView = view.findViewById(R.id.pbfq_one_way_departure_city_view)
        arriveCityView = view.findViewById(R.id.pbfq_one_way_arrival_city_view)
        reverseView = view.findViewById(R.id.pbfq_one_way_reverse_view)
        startDateView = view.findViewById(R.id.pbfq_one_way_start_date_view)
        startWeekView = view.findViewById(R.id.pbfq_one_way_start_week_view)
        standardLayout = view.findViewById(R.id.pbfq_one_way_standard_layout)
        cabinNameView = view.findViewById(R.id.pbfq_one_way_cabin_name_view)
        userNameView = view.findViewById(R.id.pbfq_one_way_user_name_view)
        searchView = view.findViewById(R.id.pbfq_one_way_search_view)
    }

    override fun initOnClick() {
        // 出发
        depCityView.setOnClickListener {
            // Only records which end of the route is being chosen; this listener neither reads nor
            // writes a city.
            viewModel.setType(CityType.CITY_DEP)
        }
        // 到达
        arriveCityView.setOnClickListener {
            viewModel.setType(CityType.CITY_ARRIVE)
        }
        // 互换
        reverseView.setOnClickListener {
            // The swap runs only when both cities are set, otherwise the tap is ignored.
            // refreshUi(true) then rewrites both city texts and recomputes the validity flags.
            if (masterManager.departCity != null && masterManager.arriveCity != null) {
                val tempCity = masterManager.departCity
                masterManager.departCity = masterManager.arriveCity
                masterManager.arriveCity = tempCity
                refreshUi(true)
            }
        }
        // 选择出发日期
        startDateView.setOnClickListener {
            Logger.logInfo("OneWayFragment", "选择日期事件触发时间：" + System.currentTimeMillis())
            val context = it.context
            // Declared outside apply so the date-limit branch can clamp them before handing them
            // to the selector.
            var startDate: Date? = null
            var endDate: Date? = null
            val timeSelectorView = VerticalTimeSelectorView(context).apply {
                title = "选择出发日期"
                mode = DateType.DATE
                lastChoiceDate = Date(masterManager.departDate)
                controlRange = true
                // Three range rules apply. If future dates are allowed, or no limit is set, the
                // range is today to getNextYearDayBefore(today) over 13 months, and only the last
                // branch also sets benchmarkDate. With a date limit, both ends are clamped and the
                // month count follows the clamped range.
                if (masterManager.isFutureAllowed) {
                    calendarCountMonth = 13
                    startRangeDate = Date()
                    endRangeDate = app.util.DateUtils.getNextYearDayBefore(Date())
                } else if (masterManager.hasDateLimit) {
                    // 限制开始日期
                    startDate = Date(masterManager.limitStartTime)
                    // A limit start at or before now is moved up to now, so days already past
                    // cannot be chosen; a limit start next week is kept as is.
                    if (!startDate!!.after(Date())) {
                        startDate = Date()
                    }
                    // 限制结束日期
                    endDate = app.util.DateUtils.getNextYearDayBefore(Date())
                    val tpmEndDate = Date(masterManager.limitEndTime)
                    // The end becomes the earlier of the one-year bound and limitEndTime. For
                    // example, a limit ending in three months wins over the year bound, while a
                    // limit two years out is cut back to the year bound.
                    if (!endDate.before(tpmEndDate)) {
                        endDate = tpmEndDate
                    }
                    benchmarkDate = startDate
                    // 月数量按限制范围计算
                    calendarCountMonth = DateUtils.getMonthCount(startDate, endDate)
                    startRangeDate = startDate
                    endRangeDate = endDate
                } else {
                    calendarCountMonth = 13
                    benchmarkDate = Date()
                    startRangeDate = Date()
                    endRangeDate = app.util.DateUtils.getNextYearDayBefore(Date())
                }
                // Only dateStart is stored and dateEnd is ignored. A null start leaves departDate
                // unchanged, but refreshUi(true) still runs.
                onDateSelectCallback = { dateStart, dateEnd ->
                    dateStart?.let { masterManager.departDate = it.time }
                    refreshUi(true)
                }
            }
            // 日期选择弹窗，未覆盖的回调交给代理处理
            XPopup.Builder(context)
                .setPopupCallback(object : XPopupCallback by (Proxy.newProxyInstance(
                    XPopupCallback::class.java.classLoader,
                    arrayOf<Class<*>>(XPopupCallback::class.java),
                    DefaultProxyHandler.create()
                ) as XPopupCallback) {
                    // Every XPopupCallback method not overridden in this object is delegated to a
                    // java.lang.reflect.Proxy whose calls go to DefaultProxyHandler.create().
                    // These two overrides only log a labelled timestamp.
                    override fun onCreated(view: BasePopupView?) {
                        Logger.logInfo("OneWayFragment", "timeSelectorView onCreate():" + System.currentTimeMillis())
                    }

                    override fun onShow(view: BasePopupView?) {
                        Logger.logInfo("OneWayFragment", "timeSelectorView onShow():" + System.currentTimeMillis())
                    }
                })
                .asCustom(timeSelectorView).show()
        }
        // 单程
        standardLayout.setOnClickListener {
            viewModel.setText("单程")
        }
        // 查询
        searchView.setOnClickListener {
            // isFastClick drops repeated taps, so a quick double tap cannot send the query twice.
            if (isFastClick(it)) {
                return@setOnClickListener
            }
            val departCity = masterManager.departCity
            val arriveCity = masterManager.arriveCity
            // The checks run in order: departure, arrival, then same code. The first failure shows
            // a dialog and stops, so two cities sharing one code reach only the third message.
            if (departCity == null || TextUtils.isEmpty(departCity.cityCode)) {
                showErrorDialog("请选择出发城市")
                return@setOnClickListener
            }
            if (arriveCity == null || TextUtils.isEmpty(arriveCity.cityCode)) {
                showErrorDialog("请选择到达城市")
                return@setOnClickListener
            }
            val departCityCode = departCity.cityCode
            val arriveCityCode = arriveCity.cityCode
            if (arriveCityCode == departCityCode) {
                showErrorDialog("出发和到达不能为同一城市")
                return@setOnClickListener
            }
            // Set before the query type is checked, so both branches below see the same
            // requestCode.
            masterManager.requestCode = 100
            // 判断查询类型
            if (masterManager.queryType == FlightQueryType.ONLY_QUERY) {
                // 埋点
                EventTracker.track(TrackEvent().apply {
                    setPage("home")
                    setCategory("airTicket_order")
                    setEventId("t_home_airTicket_order_index_seach_btn")
                    setEventName("index_seach_btn")
                    setEventDesc("首页_机票预订_查询页_查询button点击事件")
                })
                // The same pair of steps, setting index 100 and clearing queryLocked before
                // FileOpener.open, appears in the voice observer and in onOutOfScope, so every
                // route to the list leaves the store in the same state.
                viewModel.setSelectedIndex(100)
                masterManager.queryLocked = false

                // 打开机票列表界面
                FileOpener.open(requireActivity())
            } else {
                // Any query type other than ONLY_QUERY is logged, shows the loading dialog and
                // asks for verification; the checkResult collector dismisses that dialog when a
                // result arrives.
                EventTracker.track(TrackEvent().apply {
                    setEventId("s_home_order_order_TMCplane_sure_onewayquery")
                    setEventDesc("TP查询_单程_查询")
                })
                // 显示加载框
                LoadingDialogHelper.showIfNotNull(context)
                // 查询航班
                queryFlight(departCityCode, arriveCityCode)
            }
        }
        // 订阅基本数据
        viewModel.getUpdateBaseData().observe(viewLifecycleOwner, { pair: Pair<Int?, String?> ->
            Logger.logDebug(
                "OneWayFragment",
                "getUpdateBaseData first = ${pair.first},second = ${pair.second}"
            )
            // A null first value or 2 is ignored. -1 refreshes only the date, cabin and button
            // without touching the cities, and any other value also refreshes the cities.
            pair.first?.let {
                if (it != 2) {
                    refreshUi(it != -1)
                }
            }
        })
        // 订阅语音预定基础数据【语音预订】
        viewModel.getUpdateVoiceBookingBaseData().observe(viewLifecycleOwner, { pair: Pair<Int?, String?> ->
            Logger.logDebug("OneWayFragment", "getUpdateVoiceBookingBaseData ${pair.second}")
            // In voice booking, the city names shown come from the activity intent extras, but the
            // codes sent to queryFlight come from the store's applyOrder, falling back to empty
            // strings. The texts are written directly, so the validity flags are not updated.
            pair.first?.let {
                if (it != 2) {
                    // 请求参数
                    val intent = requireActivity().intent
                    val departureDateStr = intent.getStringExtra("departureDate")
                    val departureCityName = intent.getStringExtra("departureCityName")
                    val arriveCityName = intent.getStringExtra("arriveCityName")
                    val departureCityCode = masterManager.applyOrder?.departCity?.cityCode ?: ""
                    val arriveCityCode = masterManager.applyOrder?.businessTripCity?.cityCode ?: ""
                    depCityView.text = departureCityName
                    arriveCityView.text = arriveCityName
                    // 日期
                    try {
                        // A missing date extra yields a null date, which stores departDate as 0
                        // and clears the date text. A parse failure throws, closes the loading
                        // dialog and leaves the observer before any query or navigation.
                        val departureDate: Date? = if (departureDateStr != null) {
                            DateUtils.dayParser.parse(departureDateStr)
                        } else {
                            null
                        }
                        FlightBookingStore.getInstance().departDate = departureDate?.time ?: 0
                        startDateView.text = departureDate?.let { date -> DateUtils.dayFormat.format(date) } ?: ""
                        startWeekView.text = DateUtils.getWeekName(departureDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 关闭查询加载框
                        LoadingDialogHelper.dismissWithDelay(0)
                        return@observe
                    }
                    // 判断查询类型
                    when (masterManager.queryType) {
                        // 仅查询
                        FlightQueryType.ONLY_QUERY, FlightQueryType.VOICE_BOOKING_ONLY_QUERY -> {
                            // 关闭查询加载框
                            LoadingDialogHelper.dismissWithDelay(0)
                            // Both only-query types go straight to the flight list after closing
                            // the loader; every other type falls through to verification with the
                            // applyOrder codes.
                            viewModel.setSelectedIndex(100)
                            masterManager.queryLocked = false

                            // 打开机票列表界面
                            FileOpener.open(requireActivity())
                        }
                        else -> queryFlight(departureCityCode, arriveCityCode)
                    }
                }
            }
        })
        // 订阅出发日期
        viewModel.getUpdateDate().observe(viewLifecycleOwner, {
            // The emitted value is epoch millis: dayFormat formats it as is, while getWeekName
            // needs it wrapped in a Date.
            startDateView.text = DateUtils.dayFormat.format(it)
            startWeekView.text = DateUtils.getWeekName(Date(it))
        })
        // 订阅结果数据
        lifecycleScope.launch {
            // collect keeps running while lifecycleScope is active. Each emission closes the
            // loading dialog before dispatch, so success and error both clear it.
            viewModel.checkResult.collect {
                LoadingDialogHelper.dismissWithDelay()
                handleBookingResult(it)
            }
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.one_way_fragment_layout
    }

    /**
     * 显示错误框
     * @param message String
     */
    private fun showErrorDialog(message: String) {
        // Confirming only dismisses the dialog; it is shown on parentFragmentManager under the tag
        // "dialog".
        MessageDialog.newInstance(message).apply {
            setConfirmClickListener {
                dismiss()
            }
        }.also {
            it.show(parentFragmentManager, "dialog")
        }
    }

    /**
     * If the fragment is already detached, activity is null and the method returns before opening
     * the list, but the selected index and queryLocked have already been updated.
     */
    override fun onOutOfScope() {
        viewModel.setSelectedIndex(100)
        masterManager.queryLocked = false

        // 打开机票列表界面
        FileOpener.open(activity ?: return)
    }

    /**
     * 刷新UI
     */
    private fun refreshUi(changed: Boolean) {
        // With changed false the city block is skipped, so the validity flags and button state
        // keep whatever the last changed refresh decided.
        if (changed) {
            // 输出日志
            Logger.logDebug("OneWayFragment", "更新城市")
            Logger.logDebug("OneWayFragment", "出发城市：${masterManager.departCity?.cityName ?: ""}")
            Logger.logDebug("OneWayFragment", "到达城市：${masterManager.arriveCity?.cityName ?: ""}")
            // 出发城市
            val departCity = masterManager.departCity
            // A city with a null name is not empty by this test, so it counts as valid and its
            // null name is written to the view.
            if (departCity == null || departCity.cityName?.isEmpty() == true) {
                depCityValid = false
                depCityView.text = ""
            } else {
                depCityValid = true
                depCityView.text = departCity.cityName
            }
            // 到达城市
            val arriveCity = masterManager.arriveCity
            if (arriveCity == null || arriveCity.cityName?.isEmpty() == true) {
                arriveCityValid = false
                arriveCityView.text = ""
            } else {
                arriveCityValid = true
                arriveCityView.text = arriveCity.cityName
            }
        } else {
            Logger.logInfo("OneWayFragment", "不更新城市")
        }
        // 日期
        val departDate = masterManager.departDate
        // A day label is tried only for dates from today onward. If it comes back empty, or the
        // date is past or 0, the week name is shown instead.
        if (departDate > 0 && departDate >= DateUtils.getTodayMillis()) {
            val dayLabel = DateUtils.getDayLabel(departDate)
            if (TextUtils.isEmpty(dayLabel)) {
                startWeekView.text = DateUtils.getWeekName(Date(departDate))
            } else {
                startWeekView.text = dayLabel
            }
        } else {
            startWeekView.text = DateUtils.getWeekName(Date(departDate))
        }
        // departDate is formatted straight from millis, so a value of 0 still produces a date
        // string.
        startDateView.text = DateUtils.dayFormat.format(departDate)
        // 舱位及用户
        val cabinGroup = masterManager.cabinGroup
        // Without a cabin group the whole standard row is hidden, so its name and user texts keep
        // any earlier values.
        if (cabinGroup == null) {
            standardLayout.visibility = View.GONE
        } else {
            standardLayout.visibility = View.VISIBLE
            cabinNameView.text = cabinGroup.cabinName
            userNameView.text = cabinGroup.users
        }
        // The button is marked non-clickable and given the disabled background unless both
        // validity flags are true.
        if (!arriveCityValid || !depCityValid) {
            searchView.isClickable = false
            searchView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_false)
        } else {
            searchView.isClickable = true
            searchView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_true)
        }
    }

    companion object
}
