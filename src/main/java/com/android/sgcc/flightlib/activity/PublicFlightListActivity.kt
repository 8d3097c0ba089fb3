/*
 * Shows a one-way flight list for a departure/arrival pair on a given date, and switches one
 * RecyclerView between a direct-flight adapter and a transfer-flight adapter. Screen actions open
 * popups for filters, travel standards, dates and tips. Popup results either update shared state
 * or start a new query through the view model. Four FlowCollector inner classes receive query
 * results; each stores the converted result in flightResult, passes the re-serialized JSON to the
 * filter adapter, and calls onFlightResultLoaded with its own type code. Views, intent values and
 * helpers come from small function-class providers passed to lazy, so each one is built on first
 * access and then reused.
 */
package com.android.sgcc.flightlib.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.FlightPageCallback
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.FlightTravelStandardAdapter
import com.android.sgcc.flightlib.adapter.PublicFlightListAdapter
import com.android.sgcc.flightlib.adapter.PublicFlightTransferFlightAdapter
import com.android.sgcc.flightlib.bean.FlightResultBean
import com.android.sgcc.flightlib.bean.FlightSelectedOptionBean
import com.android.sgcc.flightlib.bean.KPublicFlightListResultBean
import com.android.sgcc.flightlib.bean.toFlightResultBean
import com.android.sgcc.flightlib.window.FilterPopupView
import com.android.sgcc.flightlib.window.TransferFlightNoticeWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.evtevia.trip.net.bean.KBaseBean
import com.evtevia.ui.window.CountDownWindow
import com.evtevia.ui.window.FriendlyTipsBottomView
import com.jalbevia.trip.train.view.SelectStandardPop
import com.evtevia.ui.window.VerticalTimeSelectorView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import common.OnItemSelectListener
import app.config4.BookingType
import helper.FlightInfoHelper
import helper.FlightListHelper
import kotlinx.coroutines.flow.FlowCollector
import app.flightlist.FlightSortHelper
import app.loading.LoadingDialogHelper
import manager.FlightManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker.DateType
import app.result.ErrorResult
import app.result.TokenExpiredResult
import app.result.CodeErrorResult
import app.result.RequestResult
import app.result.SuccessResult
import router.FlightRouter
import toast.ToastUtils2
import app.util.DateUtils
import tracking.TrackEvent
import tracking.EventTracker
import util.DateUtil
import app.util.Logger
import booking.PublicFlightListViewModel
import androidx.lifecycle.lifecycleScope
import app.flight.api.FlightBookingManager
import app.request.defaultMoShi
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet

/**
 * 公共航班列表
 */
class PublicFlightListActivity : FlightBaseActivity(),
        FilterPopupView.ConfirmCallback,
        FlightSortHelper.SortResultListener,
        OnItemSelectListener,
        FlightPageCallback {

    companion object {
        /**
         * Message.what value that onMessageEventHandler reacts to; any other code posted on the
         * bus is ignored by this screen.
         */
        private const val SELECTED_CLICK = 10000

        private fun onCountDownCancelClick(window: CountDownWindow, view: View) {
            window.dismiss()
        }
    }

    /**
     * Starts at 0 and is replaced by the chosen cabin group's controlId in
     * onTravelStandardSelected, which then sends it with queryFlightList.
     */
    private var controlId = 0
    private var statusFlag = false
    /**
     * Gate for onMessageEventHandler: while false, SELECTED_CLICK messages are dropped instead of
     * opening the standard selector.
     */
    private var isPageVisible = false
    private var selectedFlight: FlightResultBean.DataBean.FlightListBean? = null
    /**
     * Passed to FriendlyTipsBottomView when the tips header is tapped; when it is null, an empty
     * string is passed instead.
     */
    private var tipsJson: String? = null
    /**
     * Handed to both the filter popup, when it opens, and the filter adapter, after confirm, so
     * the two show the same shared-flight setting.
     */
    private var hideSharedFlight = false
    /**
     * Latest converted query result. Each collector's success branch overwrites it and each
     * failure branch nulls it; openFilter then falls back to an empty screen list.
     */
    private var flightResult: FlightResultBean? = null

    /**
     * Each provider instance is the lazy initializer: its invoke runs once, on first access, under
     * lazy's default synchronized mode, and the value is cached after that.
     */
    private val mFilterAdapter: FlightSortHelper by lazy(FilterAdapterProvider())
    private val flightManager: FlightManager by lazy(FlightManagerProvider)
    private val backView: View by lazy(BackViewProvider())
    private val dateLayout: LinearLayout by lazy(DateLayoutProvider())
    private val titleText: TextView by lazy(TitleTextProvider())
    private val dateText: TextView by lazy(DateTextProvider())
    private val standardLayout: RelativeLayout by lazy(StandardLayoutProvider())
    private val standardText: TextView by lazy(StandardTextProvider())
    private val weekText: TextView by lazy(WeekTextProvider())
    private val previousDayText: TextView by lazy(PreviousDayTextProvider())
    private val nextDayText: TextView by lazy(NextDayTextProvider())
    private val lowestPriceText: TextView by lazy(LowestPriceTextProvider())
    private val filterLayout: RelativeLayout by lazy(FilterLayoutProvider())
    private val directFlightTab: FrameLayout by lazy(DirectFlightTabProvider())
    private val directFlightText: TextView by lazy(DirectFlightTextProvider())
    private val transferFlightTab: FrameLayout by lazy(TransferFlightTabProvider())
    private val transferFlightText: TextView by lazy(TransferFlightTextProvider())
    private val dividerView: View by lazy(DividerViewProvider())
    private val filterText: TextView by lazy(FilterTextProvider())
    private val mRecyclerView: RecyclerView by lazy(RecyclerViewProvider())
    private val linearLayoutManager: LinearLayoutManager by lazy(LayoutManagerProvider())
    private val moshi: Moshi by lazy(MoshiProvider)
    /**
     * A parameterized type is built because generic erasure would lose KPublicFlightListResultBean
     * if only KBaseBean::class were given; all four collectors use this adapter to turn a response
     * back into JSON.
     */
    private val publicFlightJsonAdapter: JsonAdapter<KBaseBean<KPublicFlightListResultBean>> by lazy {
        val type = Types.newParameterizedType(KBaseBean::class.java, KPublicFlightListResultBean::class.java)
        moshi.adapter<KBaseBean<KPublicFlightListResultBean>>(type)
    }
    /**
     * Activity-scoped view model from viewModels(), so it outlives configuration changes while the
     * views and lazies of the activity do not.
     */
    private val viewModel: PublicFlightListViewModel by viewModels()
    private val flightListHelper: FlightListHelper by lazy(FlightListHelperProvider())
    private val flightInfoHelper: FlightInfoHelper by lazy(FlightInfoHelperProvider())
    private val flightListAdapter: PublicFlightListAdapter by lazy(FlightListAdapterProvider)
    private val transferFlightAdapter: PublicFlightTransferFlightAdapter by lazy(TransferFlightAdapterProvider)
    /**
     * Current filter selections. onConfirm replaces the contents, openFilter removes duplicates
     * before showing the popup, and the same list object is handed to the popup.
     */
    private val selectedOptionList = ArrayList<FlightSelectedOptionBean>()
    /**
     * Rebuilt from scratch on every openFilter call, so it only ever holds the latest
     * flightResult's screens, with their checked flags cleared by the view model.
     */
    private val screenOptionList = ArrayList<FlightResultBean.DataBean.ScreenListBean>()
    /**
     * Travel-standard groups. Popup positions index straight into this list, so the popup
     * adapter's copy must keep the same order.
     */
    private val cabinList = ArrayList<FlightResultBean.DataBean.CabinGroupBean>()
    private val isOrderDetails: Boolean by lazy(OrderDetailsFlagProvider())
    private val departCode: String by lazy(DepartCodeProvider())
    private val arriveCode: String by lazy(ArriveCodeProvider())
    private val searchType: Int by lazy(SearchTypeProvider())
    private val cabinType: String by lazy(CabinTypeProvider())
    private val departDate: Date by lazy(DepartDateProvider())
    private val currentDate: Date by lazy(CurrentDateProvider)
    /**
     * String form of the selected cabin group's id, sent with queryFlightList; it stays empty
     * until a group is chosen.
     */
    private var cabinGroupId = ""
    private var pageIndex = 1
    private val departCityName: String by lazy(DepartCityNameProvider())
    private val arriveCityName: String by lazy(ArriveCityNameProvider())

    /**
     * Builds the filter popup from the latest result: its screens, unchecked, replace
     * screenOptionList, earlier confirmed option groups are passed through
     * SelectedOptionCollector, and the list of selections is de-duplicated before the popup
     * receives it.
     */
    private fun openFilter() {
        val screenList = flightResult?.data?.screenList
        val list = screenList ?: emptyList()
        val filteredScreens = viewModel.clearCheckedOptions(list)
        screenOptionList.clear()
        screenOptionList.addAll(filteredScreens)
        val optionGroups = mFilterAdapter.optionGroups
        // Only runs once the filter adapter already holds option groups, that is after an earlier
        // onConfirm with groups; on the first open this step is skipped.
        if (optionGroups.size > 0) {
            val collector = SelectedOptionCollector()
            // Each group is flattened through flatMap, and each option then reaches the collector
            // through subscribe; only the disposed flag of the result is used, in the log below.
            val disposable = Observable.fromIterable(optionGroups)
                    .flatMap { group: List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> -> Observable.fromIterable(group) }
                    .subscribe { option: FlightResultBean.DataBean.ScreenListBean.OptionListBean -> collector(option) }
            Logger.d("PublicFlightListActivity", "disposable = " + disposable.isDisposed)
        }
        val filterPopupView = FilterPopupView(this)
        filterPopupView.setHideSharedFlight(hideSharedFlight)
        // remove duplicated options while keeping their order
        val distinctOptions = LinkedHashSet<FlightSelectedOptionBean>(selectedOptionList.size)
        distinctOptions.addAll(selectedOptionList)
        selectedOptionList.clear()
        selectedOptionList.addAll(distinctOptions)
        filterPopupView.setCurrentSelectOptionList(selectedOptionList)
        filterPopupView.setList(screenOptionList)
        filterPopupView.setOnConfirmCallback(this)
        // Forwards the popup's shared-flight toggle as soon as the user changes it, without
        // waiting for confirm.
        filterPopupView.setOnHideSharedFlightStatusListener { hide -> onHideSharedFlightStatusChanged(hide) }
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(filterPopupView).show()
    }

    /**
     * The tab for the active mode is disabled, so a second tap cannot reload it. The transfer flag
     * is cleared before loading, so onSorted sends the results to flightListAdapter; that
     * adapter is emptied before being attached, so no stale rows flash.
     */
    private fun onDirectFlightTabClick() {
        directFlightTab.isEnabled = false
        transferFlightTab.isEnabled = true
        resetDirectState()
        flightManager.setTransfer(false)
        flightListAdapter.setNewData(emptyList())
        mRecyclerView.adapter = flightListAdapter
        loadFlightList()
    }

    /**
     * Mirror of the direct tab, plus a notice popup. loadTransferFlights gets false for
     * showLoading here, while the retry path uses the default of true.
     */
    private fun onTransferFlightTabClick() {
        directFlightTab.isEnabled = true
        transferFlightTab.isEnabled = false
        resetTransferState()
        flightManager.setTransfer(true)
        transferFlightAdapter.setNewData(emptyList())
        mRecyclerView.adapter = transferFlightAdapter
        val noticeWindow = TransferFlightNoticeWindow(this)
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(noticeWindow).show()
        loadTransferFlights(false)
    }

    /**
     * Marks which group is selected before showing the popup. For example, if the selected group
     * has groupId 3, only the bean with groupId 3 is flagged; with no selection the comparison is
     * against 0.
     */
    private fun onTravelStandardClick() {
        if (cabinList.isEmpty()) {
            return
        }
        for (bean in cabinList) {
            val selectedGroup = flightManager.selectedCabinGroup
            bean.setSelected((selectedGroup?.groupId ?: 0) == bean.groupId)
        }
        val standardPop = SelectStandardPop<FlightResultBean.DataBean.CabinGroupBean>(this)
        // The adapter gets a new ArrayList, but it holds the same bean objects, so the selected
        // flags set above show up in the popup.
        val adapter = FlightTravelStandardAdapter(R.layout.item_travel_standard, ArrayList(cabinList))
        adapter.setOnItemClickListener { _, _, position -> onTravelStandardSelected(standardPop, position) }
        standardPop.setAdapter(adapter)
        standardPop.setTitle(getString(R.string.public_flight_str_select_standard))
        XPopup.Builder(this).autoDismiss(false).asCustom(standardPop).show()
    }

    /**
     * A tap on the group that is already selected only closes the popup. Any other group updates
     * the header and the manager, records its controlId and id, clears the shown list, and
     * queries the same route and date again under the new standard.
     */
    private fun onTravelStandardSelected(
            standardPop: SelectStandardPop<FlightResultBean.DataBean.CabinGroupBean>,
            position: Int
    ) {
        standardPop.dismiss()
        val bean = cabinList[position]
        val groupId = bean.groupId
        val selectedGroup = flightManager.selectedCabinGroup
        if (groupId == (selectedGroup?.groupId ?: 0)) {
            return
        }
        updateTravelStandard(bean)
        flightManager.setSelectedCabinGroup(bean)
        controlId = bean.controlId
        cabinGroupId = bean.groupId.toString()
        if (flightManager.isTransfer) transferFlightAdapter.setNewData(emptyList()) else flightListAdapter.setNewData(null)
        LoadingDialogHelper.show(this)
        // The date is formatted from departDate, which changeDate keeps on the day last shown.
        val date = DateUtil.format(DateUtil.DATE_PATTERN, departDate)
        if (flightManager.isTransfer) {
            viewModel.queryTransferFlightList(departCode, arriveCode, date, cabinType, controlId, cabinGroupId, searchType)
        } else {
            viewModel.queryFlightList(departCode, arriveCode, date, cabinType, controlId, cabinGroupId, searchType)
        }
    }

    /**
     * Sends a return event that differs by whether the manager's queryType is ONLY_QUERY. It then
     * goes back to the order page when a ticket change was started from order details; otherwise
     * it sets the page state to 1 and finishes.
     */
    private fun onBackViewClick() {
        if (flightManager.queryType == BookingType.ONLY_QUERY) {
            val event = TrackEvent()
            event.eventId = "s_home_order_order_TMCplane_search_onewayquery_return"
            event.eventName = "QO\u5217\u8868_\u5355\u7a0b_\u8fd4\u56de"
            EventTracker.track(event)
        } else {
            val event = TrackEvent()
            event.eventId = "s_home_order_order_TMCplane_sure_onewayquery_return"
            event.eventName = "TP\u5217\u8868_\u5355\u7a0b_\u8fd4\u56de"
            EventTracker.track(event)
        }
        // Both conditions must hold. A ticket change from any other entry, or order details
        // without a ticket change, takes the plain finish path.
        if (FlightManager.getInstance().isTicketChanges && isOrderDetails) {
            Logger.d("PublicFlightListActivity", "click backView isTicketChanges == true && isOrderDetails == true")
            FlightRouter.openOrderPage(this, FlightManager.getInstance().orderId, 1)
            finish()
        } else {
            Logger.d("PublicFlightListActivity", "click backView isTicketChanges == false || isOrderDetails == false")
            flightManager.setPageState(1)
            finish()
        }
    }

    /**
     * changeDate moves departDate to the chosen day, so repeated taps shift step by step from the
     * day last shown.
     */
    private fun onPreviousDayClick() {
        changeDate(DateUtil.previousDay(departDate))
    }

    private fun onNextDayClick() {
        changeDate(DateUtil.nextDay(departDate))
    }

    /**
     * Refreshes the direct-list adapter and the filter adapter only; the transfer adapter is not
     * notified here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyListChanged() {
        flightListAdapter.notifyDataSetChanged()
        mFilterAdapter.sortFlights(hideSharedFlight)
    }

    /**
     * Opens a date picker whose selectable range depends on the manager's flags. The default range
     * runs from now to DateUtils.getNextYearDayBefore(now); the limited range uses the manager's
     * bounds, clamped to that default; otherwise the default is used again with a 13-month
     * calendar and a today benchmark.
     */
    private fun openTimeSelector() {
        val selectType = flightManager.dateSelectType
        val selectorView = VerticalTimeSelectorView(this)
        selectorView.title = "\u9009\u62e9\u65e5\u671f"
        selectorView.mode = DateType.DATE
        selectorView.lastChoiceDate = departDate
        selectorView.calendarCountMonth = 13
        selectorView.controlRange = true
        if (flightManager.isDefaultDateRange) {
            selectorView.startRangeDate = Date()
            selectorView.endRangeDate = DateUtils.getNextYearDayBefore(Date())
        } else if (flightManager.isLimitedDateRange) {
            // Clamps the start so it is never in the past. If the limit starts yesterday,
            // startDate becomes now; if it starts next week, next week is kept.
            var startDate = Date(flightManager.startDateTime)
            if (!startDate.after(Date())) {
                startDate = Date()
            }
            // Clamps the end to the smaller of the default maximum and the limit end. If the limit
            // ends in 30 days and the default maximum is later, the limit end is used.
            var endDate = DateUtils.getNextYearDayBefore(Date())
            val limitEndDate = Date(flightManager.endDateTime)
            if (!endDate.before(limitEndDate)) {
                endDate = limitEndDate
            }
            selectorView.benchmarkDate = startDate
            // Replaces the earlier 13-month count with the number of months that the clamped range
            // spans.
            selectorView.calendarCountMonth = DateUtil.monthsBetween(startDate, endDate)
            selectorView.startRangeDate = startDate
            selectorView.endRangeDate = endDate
        } else {
            selectorView.calendarCountMonth = 13
            selectorView.benchmarkDate = Date()
            selectorView.startRangeDate = Date()
            selectorView.endRangeDate = DateUtils.getNextYearDayBefore(Date())
        }
        // The select type is read when the popup opens and stored in the callback, so the callback
        // keeps that value even if the manager changes before a date is picked.
        selectorView.onDateSelectCallback = DateSelectCallback(selectType)
        XPopup.Builder(this).asCustom(selectorView).show()
    }

    /**
     * Inflates a tip row with mRecyclerView as the layout parent but does not attach it, so the
     * row gets list layout params before being added as a header of the given adapter. Tapping the
     * row opens the friendly tips sheet.
     */
    private fun addRequiredReadingHeader(label: String, message: String, adapter: BaseQuickAdapter<*, *>) {
        val requiredReadingHintLayout = LayoutInflater.from(this)
                .inflate(R.layout.layout_public_flight_required_reading_hint, mRecyclerView, false)
        val hintView: TextView = requiredReadingHintLayout.findViewById<TextView>(R.id.pb_flight_list_required_reading_hint_view)!!
        requiredReadingHintLayout.setOnClickListener { showFriendlyTips() }
        requiredReadingHintLayout.visibility = View.VISIBLE
        val builder = SpannableStringBuilder()
        val tipTitle = SpannableString("\u6e29\u99a8\u63d0\u9192")
        // Each span covers indices 0 to 4, the whole four-character title. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, the size is 14dp because the second argument is true, and
        // StyleSpan(1) is bold.
        tipTitle.setSpan(AbsoluteSizeSpan(14, true), 0, 4, 33)
        tipTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f86e21)), 0, 4, 33)
        tipTitle.setSpan(StyleSpan(1), 0, 4, 33)
        builder.append(tipTitle).append("  ")
        // Only the title is styled; the label and message are appended as plain text after two
        // spaces, for example "label:message".
        val content = "$label:$message"
        builder.append(SpannableString(content))
        hintView.text = builder
        adapter.addHeaderView(requiredReadingHintLayout)
    }

    private fun showFriendlyTips() {
        val tipsView = FriendlyTipsBottomView(this)
        tipsView.resultJsonStr = tipsJson ?: ""
        XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(tipsView).show()
    }

    /**
     * Finishes this screen and opens the search page with an empty string and false.
     */
    private fun onGoHomeClick() {
        finish()
        FlightRouter.openSearchPage(this, "", false)
    }

    private fun onStandardSelectorClick() {
        openStandardSelector()
    }

    private fun onPriceSortClick() {
        sortByPrice()
    }

    private fun onCabinFilterClick() {
        showCabinFilter(true)
    }

    private fun onTimeSortClick() {
        sortByTime()
    }

    /**
     * Retry for the transfer tab uses the default showLoading of true, unlike the first load from
     * the tab click.
     */
    private fun onTransferRetryClick() {
        loadTransferFlights()
    }

    private fun onRetryClick() {
        loadFlightList()
    }

    /**
     * Sends results to whichever adapter matches the manager's transfer flag. An empty list clears
     * that adapter and shows the no-content layout with code -300; a non-empty list replaces the
     * data and scrolls back to the top.
     */
    override fun onSorted(list: List<FlightResultBean.DataBean.FlightListBean?>) {
        val flightList = list.filterNotNull()
        if (flightList.isEmpty()) {
            if (flightManager.isTransfer) {
                transferFlightAdapter.setNewData(emptyList())
            } else {
                flightListAdapter.setNewData(emptyList())
            }
            showEmptyState(-300, R.layout.layout_no_content)
        } else {
            if (flightManager.isTransfer) {
                transferFlightAdapter.setNewData(flightList)
            } else {
                flightListAdapter.setNewData(flightList)
            }
            mRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Stores the confirmed selections and colours the filter label: selected with color_16c9c5
     * when anything is chosen, unselected with color_313333 when nothing is. Null or empty groups
     * become a new empty list, so openFilter later skips its collection step.
     */
    override fun onConfirm(
            list: List<FlightSelectedOptionBean>,
            optionGroups: List<List<FlightResultBean.DataBean.ScreenListBean.OptionListBean>>?
    ) {
        if (list.isEmpty()) {
            selectedOptionList.clear()
        } else {
            selectedOptionList.clear()
            selectedOptionList.addAll(list)
        }
        if (list.size > 0) {
            filterText.isSelected = true
            filterText.setTextColor(resources.getColor(R.color.color_16c9c5, theme))
        } else {
            filterText.isSelected = false
            filterText.setTextColor(resources.getColor(R.color.color_313333, theme))
        }
        if (optionGroups.isNullOrEmpty()) {
            mFilterAdapter.optionGroups = ArrayList()
        } else {
            mFilterAdapter.optionGroups = optionGroups.toMutableList()
        }
        // the list is sorted and filtered again by the options confirmed
        updateSortState()
    }

    /**
     * EventBus delivers this on the main thread; it acts only on SELECTED_CLICK and only while
     * isPageVisible is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventHandler(message: Message) {
        if (isPageVisible && message.what == SELECTED_CLICK) {
            openStandardSelector()
        }
    }

    private fun updateSortState() {
        mFilterAdapter.setHideSharedFlight(hideSharedFlight)
        mFilterAdapter.sortFlights(hideSharedFlight)
    }

    private fun onHideSharedFlightStatusChanged(hide: Boolean) {
        hideSharedFlight = hide
        updateSortState()
    }

    /**
     * Called by the collectors with 1 to 4, depending on which query flow delivered the result.
     */
    private fun onFlightResultLoaded(type: Int) {
        cabinList.clear()
        flightResult?.data?.cabinGroup?.let { cabinList.addAll(it) }
        updateHeaderView()
        updateSortState()
    }

    private fun getRealPosition(position: Int): Int {
        val adapter = mRecyclerView.adapter as? BaseQuickAdapter<*, *> ?: return position
        return position - adapter.headerLayoutCount
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = linearLayoutManager
    }

    private fun changeDate(date: Date) {
        departDate.time = date.time
        FlightBookingManager.getInstance().setDeadline(date.time)
        dateText.text = DateUtils.chineseMonthDayFormat.format(date)
        weekText.text = DateUtils.getWeekdayOfDate(date)
        previousDayText.isEnabled = DateUtil.previousDay(departDate).time >= DateUtil.previousDay(currentDate).time
        if (flightManager.isTransfer) transferFlightAdapter.setNewData(emptyList()) else flightListAdapter.setNewData(null)
        LoadingDialogHelper.show(this)
        if (flightManager.isTransfer) {
            viewModel.queryTransferFlightList(departCode, arriveCode, DateUtil.format(DateUtil.DATE_PATTERN, date), cabinType, controlId, cabinGroupId, searchType)
        } else {
            viewModel.queryFlightList(departCode, arriveCode, DateUtil.format(DateUtil.DATE_PATTERN, date), cabinType, controlId, cabinGroupId, searchType)
        }
    }

    private fun resetDirectState() {
        mFilterAdapter.reset()
        selectedOptionList.clear()
        setTabStyle(directFlightText, true)
        setTabStyle(transferFlightText, false)
    }

    private fun bindDateLayout(layout: LinearLayout) {
        layout.visibility = View.VISIBLE
        updateDateView()
    }

    private fun handleSelectedText(text: String) {
        standardText.text = text
    }

    private fun initIntentData() {
        statusFlag = intent.getBooleanExtra("isChange", false)
    }

    private fun onFlightItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val flight = adapter.getItem(position) as? FlightResultBean.DataBean.FlightListBean ?: return
        selectedFlight = flight
        val manager = FlightBookingManager.getInstance()
        manager.setFlightQuery(flightResult?.data?.queryFlightKey, flight.bestSelling.toString(), flight.flightNum, flight.queryCabinKey)
        // 往返的第二段选的是返程航班
        if (manager.step == 2) manager.setReturnFlight(flight) else manager.setDepartFlight(flight)
        startActivity(Intent(this, PublicFlightCabinListActivity::class.java))
    }

    private fun onCountDownConfirmClick(window: CountDownWindow, view: View) {
        window.dismiss()
        loadFlightList()
    }

    private fun onTransferFlightItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onFlightItemClick(adapter, view, position)
    }

    private fun onFlightItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedFlight = adapter.getItem(position) as? FlightResultBean.DataBean.FlightListBean
    }

    private fun onTransferItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onFlightItemChildClick(adapter, view, position)
    }

    private fun initAdapter() {
        flightListAdapter.setOnItemClickListener { adapter, view, position -> onFlightItemClick(adapter, view, position) }
        flightListAdapter.setOnItemChildClickListener { adapter, view, position -> onFlightItemChildClick(adapter, view, position) }
        transferFlightAdapter.setOnItemClickListener { adapter, view, position -> onTransferFlightItemClick(adapter, view, position) }
        transferFlightAdapter.setOnItemChildClickListener { adapter, view, position -> onTransferItemChildClick(adapter, view, position) }
        mRecyclerView.adapter = flightListAdapter
    }

    private fun sortByPrice() {
        findViewById<View>(R.id.pb_fl_price_view).performClick()
    }

    private fun sortByTime() {
        findViewById<View>(R.id.pb_fl_time_view).performClick()
    }

    private fun openStandardSelector() {
        onTravelStandardClick()
    }

    private fun showCabinFilter(show: Boolean) {
        if (show) openFilter()
    }

    private fun loadFlightList() {
        LoadingDialogHelper.show(this)
        val date = DateUtil.format(DateUtil.DATE_PATTERN, departDate)
        viewModel.queryFlightList(departCode, arriveCode, date, cabinType, controlId, cabinGroupId, searchType)
    }

    /**
     * showLoading defaults to true; only onTransferFlightTabClick passes false.
     */
    private fun loadTransferFlights(showLoading: Boolean = true) {
        if (showLoading) LoadingDialogHelper.show(this)
        val date = DateUtil.format(DateUtil.DATE_PATTERN, departDate)
        viewModel.queryTransferFlightList(departCode, arriveCode, date, cabinType, controlId, cabinGroupId, searchType)
    }

    private fun showRequiredReading() {
        if (!tipsJson.isNullOrEmpty()) addRequiredReadingHeader("\u6e29\u99a8\u63d0\u793a", "\u9884\u8ba2\u987b\u77e5", flightListAdapter)
    }

    /**
     * Given -300 from onSorted for an empty result, and 1 or 2 from the failure branches of
     * the direct and transfer collectors.
     */
    private fun showEmptyState(code: Int, layoutId: Int) {
        val adapter = mRecyclerView.adapter as? BaseQuickAdapter<*, *> ?: return
        adapter.setEmptyView(layoutId, mRecyclerView)
    }

    private fun updateTravelStandard(bean: FlightResultBean.DataBean.CabinGroupBean) {
        standardLayout.visibility = View.VISIBLE
        handleSelectedText(bean.cabinName.orEmpty())
    }

    private fun setTabStyle(textView: TextView, selected: Boolean) {
        textView.isSelected = selected
        textView.setTextColor(ContextCompat.getColor(this, if (selected) R.color.color_16c9c5 else R.color.color_313333))
    }

    private fun updateTitle() {
        titleText.text = "$departCityName - $arriveCityName"
    }

    private fun resetTransferState() {
        mFilterAdapter.reset()
        selectedOptionList.clear()
        setTabStyle(directFlightText, false)
        setTabStyle(transferFlightText, true)
    }

    private fun updateDateView() {
        dateText.text = DateUtils.chineseMonthDayFormat.format(departDate)
        weekText.text = DateUtils.getWeekdayOfDate(departDate)
        previousDayText.isEnabled = DateUtil.previousDay(departDate).time >= DateUtil.previousDay(currentDate).time
    }

    private fun updateHeaderView() {
        val lowest = flightResult?.data?.flightList.orEmpty().minOfOrNull { it.bestSelling }
        lowestPriceText.text = if (lowest == null) "" else "\u00a5" + java.text.DecimalFormat("0.##").format(lowest) + "\u8d77"
        val group = flightManager.selectedCabinGroup
        if (group != null) updateTravelStandard(group) else standardLayout.visibility = if (cabinList.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.activity_public_flight_list

    override fun initOnClick() {
        backView.setOnClickListener { onBackViewClick() }
        previousDayText.setOnClickListener { onPreviousDayClick() }
        nextDayText.setOnClickListener { onNextDayClick() }
        dateText.setOnClickListener { openTimeSelector() }
        standardLayout.setOnClickListener { onTravelStandardClick() }
        directFlightTab.setOnClickListener { onDirectFlightTabClick() }
        transferFlightTab.setOnClickListener { onTransferFlightTabClick() }
        filterText.setOnClickListener { openFilter() }
    }

    override fun initWindow() {
        EventBus.getDefault().register(this)
    }

    override fun initObserver() {
        lifecycleScope.launch { viewModel.flightListFlow.collect(DirectFlightResultCollector()) }
        lifecycleScope.launch { viewModel.transferListFlow.collect(TransferFlightResultCollector()) }
        lifecycleScope.launch { viewModel.ticketChangeFlow.collect(StandardFlightResultCollector()) }
        lifecycleScope.launch { viewModel.transferChangeFlow.collect(DateFlightResultCollector()) }
    }

    override fun onItemSelected(data: Any?, position: Int) {
        if (data is String) handleSelectedText(data)
    }

    override fun onRequestFailed(code: Int, message: String) {
        ToastUtils2.show(message)
        showEmptyState(code, R.layout.layout_no_content)
    }

    override fun initData() {
        initIntentData()
        flightManager.setTransfer(false)
        directFlightTab.isEnabled = false
        setTabStyle(directFlightText, true)
        setTabStyle(transferFlightText, false)
        // the query is sent once the result collectors listen (initObserver runs after initData)
        mRecyclerView.post { loadFlightList() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initAdapter()
        updateTitle()
        bindDateLayout(dateLayout)
    }

    override fun onPageChanged(type: Int) {
        if (type == 1) onDirectFlightTabClick() else onTransferFlightTabClick()
    }

    override fun onBackPressed() {
        onBackViewClick()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        isPageVisible = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
    }

    override fun onPause() {
        isPageVisible = false
        super.onPause()
    }

    /**
     * Handles the result of the first flight query flow.
     */
    private inner class DirectFlightResultCollector :
            FlowCollector<RequestResult<KBaseBean<KPublicFlightListResultBean>>> {
        // The loading dialog is always dismissed first, whatever the outcome. Success with a body
        // stores the converted result and reports type 1; success with a null body only dismisses
        // the dialog. Failure clears the result and shows the empty state; expiry calls the
        // manager's expired callback; any other result shows a toast and reports its error.
        override suspend fun emit(value: RequestResult<KBaseBean<KPublicFlightListResultBean>>) {
            LoadingDialogHelper.dismiss()
            when (value) {
                is SuccessResult -> {
                    val response = value.value
                    if (response != null) {
                        // The response is turned back into JSON and given to the filter adapter
                        // before flightResult is replaced, so both describe the same response.
                        val json = publicFlightJsonAdapter.toJson(response)
                        mFilterAdapter.setResultJson(json)
                        val data = response.data
                        flightResult = data?.toFlightResultBean()
                        onFlightResultLoaded(1)
                    }
                }
                is CodeErrorResult -> {
                    flightResult = null
                    ToastUtils2.show(value.error?.message)
                    onFlightResultLoaded(1)
                    showEmptyState(1, R.layout.layout_no_content)
                }
                is TokenExpiredResult -> {
                    ToastUtils2.show(value.error?.message)
                    FlightManager.getInstance().expiredCallback?.onExpired()
                }
                else -> {
                    ToastUtils2.show(value.error?.message)
                    value.error?.let { Logger.logException(it) }
                }
            }
        }
    }

    /**
     * Handles the result of the second flight query flow.
     */
    private inner class TransferFlightResultCollector :
            FlowCollector<RequestResult<KBaseBean<KPublicFlightListResultBean>>> {
        /**
         * Same handling as the direct collector, but success reports type 2 and failure shows the
         * empty state with code 2. On expiry no toast is shown; only the expired callback runs.
         */
        override suspend fun emit(value: RequestResult<KBaseBean<KPublicFlightListResultBean>>) {
            LoadingDialogHelper.dismiss()
            when (value) {
                is SuccessResult -> {
                    val response = value.value
                    if (response != null) {
                        val json = publicFlightJsonAdapter.toJson(response)
                        mFilterAdapter.setResultJson(json)
                        val data = response.data
                        flightResult = data?.toFlightResultBean()
                        onFlightResultLoaded(2)
                    }
                }
                is CodeErrorResult -> {
                    flightResult = null
                    ToastUtils2.show(value.error?.message)
                    onFlightResultLoaded(1)
                    showEmptyState(2, R.layout.layout_no_content)
                }
                is TokenExpiredResult -> {
                    FlightManager.getInstance().expiredCallback?.onExpired()
                }
                else -> {
                    ToastUtils2.show(value.error?.message)
                    value.error?.let { Logger.logException(it) }
                }
            }
        }
    }

    /**
     * Handles the result of the third flight query flow.
     */
    private inner class StandardFlightResultCollector :
            FlowCollector<RequestResult<KBaseBean<KPublicFlightListResultBean>>> {
        /**
         * Only the four listed result types are handled; any other RequestResult subtype falls
         * through the when statement and only dismisses the dialog. Failure clears the result and
         * shows a toast but no empty state; success reports type 3.
         */
        override suspend fun emit(value: RequestResult<KBaseBean<KPublicFlightListResultBean>>) {
            LoadingDialogHelper.dismiss()
            when (value) {
                is CodeErrorResult -> {
                    flightResult = null
                    ToastUtils2.show(value.error?.message)
                }
                is ErrorResult -> {
                    ToastUtils2.show(value.error?.message)
                    value.error?.let { Logger.logException(it) }
                }
                is SuccessResult -> {
                    val response = value.value
                    if (response != null) {
                        val json = publicFlightJsonAdapter.toJson(response)
                        mFilterAdapter.setResultJson(json)
                        val data = response.data
                        flightResult = data?.toFlightResultBean()
                        onFlightResultLoaded(3)
                    }
                }
                is TokenExpiredResult -> {
                    ToastUtils2.show(value.error?.message)
                    FlightManager.getInstance().expiredCallback?.onExpired()
                }
            }
        }
    }

    /**
     * Handles the result of the fourth flight query flow.
     */
    private inner class DateFlightResultCollector :
            FlowCollector<RequestResult<KBaseBean<KPublicFlightListResultBean>>> {
        /**
         * Same branches as the standard collector; success reports type 4, and failure clears
         * flightResult without calling onFlightResultLoaded or showEmptyState.
         */
        override suspend fun emit(value: RequestResult<KBaseBean<KPublicFlightListResultBean>>) {
            LoadingDialogHelper.dismiss()
            when (value) {
                is CodeErrorResult -> {
                    flightResult = null
                    ToastUtils2.show(value.error?.message)
                }
                is ErrorResult -> {
                    ToastUtils2.show(value.error?.message)
                    value.error?.let { Logger.logException(it) }
                }
                is SuccessResult -> {
                    val response = value.value
                    if (response != null) {
                        val json = publicFlightJsonAdapter.toJson(response)
                        mFilterAdapter.setResultJson(json)
                        val data = response.data
                        flightResult = data?.toFlightResultBean()
                        onFlightResultLoaded(4)
                    }
                }
                is TokenExpiredResult -> {
                    ToastUtils2.show(value.error?.message)
                    FlightManager.getInstance().expiredCallback?.onExpired()
                }
            }
        }
    }

    /**
     * Usable wherever a () -> Unit is expected; invoking it runs execute. The message is kept for
     * that call, and onFinishClick closes this activity.
     */
    private inner class FinishTipAction(private val message: String) : () -> Unit {
        override fun invoke() {
            execute()
        }

        fun execute() {
            val window = CountDownWindow(this@PublicFlightListActivity)
            window.message = message
            window.rightButtonText = "\u786e\u5b9a"
            window.rightViewOnClickListener = View.OnClickListener { window.dismiss(); onFinishClick() }
            XPopup.Builder(this@PublicFlightListActivity).asCustom(window).show()
        }

        private fun onFinishClick() {
            finish()
        }
    }

    private inner class SwitchStateCallback : (Boolean) -> Unit {
        override fun invoke(checked: Boolean) {
            onHideSharedFlightStatusChanged(checked)
        }
    }

    /**
     * Carries the selectType that was captured when the picker opened, and receives the start and
     * end dates picked in the popup.
     */
    private inner class DateSelectCallback(private val selectType: Int) : (Date?, Date?) -> Unit {
        override fun invoke(startDate: Date?, endDate: Date?) {
            flightManager.setDateSelectType(selectType)
            startDate?.let { changeDate(it) }
        }
    }

    /**
     * Receives each option reached in openFilter's collection step, one call per option.
     */
    private inner class SelectedOptionCollector : (FlightResultBean.DataBean.ScreenListBean.OptionListBean) -> Unit {
        override fun invoke(option: FlightResultBean.DataBean.ScreenListBean.OptionListBean) {
            for (screen in screenOptionList) {
                for (item in screen.optionList) {
                    if (item.parentType == option.parentType && item.optionValue == option.optionValue) item.isChecked = option.isChecked
                }
            }
        }
    }

    private inner class FilterAdapterProvider : () -> FlightSortHelper {
        override fun invoke(): FlightSortHelper = FlightSortHelper(findViewById(R.id.pb_flight_bottom_list_action_layout)).also { it.setResultListener(this@PublicFlightListActivity) }
    }

    /**
     * Declared as an object, not an inner class, so its invoke has no reference to the activity
     * and cannot read its views or intent.
     */
    private object FlightManagerProvider : () -> FlightManager {
        override fun invoke(): FlightManager = FlightManager.getInstance()
    }

    private inner class BackViewProvider : () -> View {
        override fun invoke(): View = findViewById(R.id.iv_back)
    }

    private inner class DateLayoutProvider : () -> LinearLayout {
        override fun invoke(): LinearLayout = findViewById(R.id.pb_flight_list_date_control_layout)
    }

    private inner class TitleTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.public_flight_common_title_view)
    }

    private inner class DateTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_current_date_view)
    }

    private inner class StandardLayoutProvider : () -> RelativeLayout {
        override fun invoke(): RelativeLayout = findViewById(R.id.pb_flight_list_travel_standard_layout)
    }

    private inner class StandardTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_standard_name_view)
    }

    private inner class WeekTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_week_view)
    }

    private inner class PreviousDayTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_the_day_before_view)
    }

    private inner class NextDayTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_the_next_day_view)
    }

    private inner class LowestPriceTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_list_lowest_price_view)
    }

    private inner class FilterLayoutProvider : () -> RelativeLayout {
        override fun invoke(): RelativeLayout = findViewById(R.id.pb_flight_list_type_switch_layout)
    }

    private inner class DirectFlightTabProvider : () -> FrameLayout {
        override fun invoke(): FrameLayout = findViewById(R.id.pb_flight_direct_flight_layout)
    }

    private inner class DirectFlightTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_direct_flight_view)
    }

    private inner class TransferFlightTabProvider : () -> FrameLayout {
        override fun invoke(): FrameLayout = findViewById(R.id.pb_flight_transfer_flight_layout)
    }

    private inner class TransferFlightTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_flight_transfer_flight_view)
    }

    private inner class DividerViewProvider : () -> View {
        override fun invoke(): View = findViewById(R.id.pb_flight_list_divider_view)
    }

    private inner class FilterTextProvider : () -> TextView {
        override fun invoke(): TextView = findViewById(R.id.pb_fl_filter_view)
    }

    private inner class RecyclerViewProvider : () -> RecyclerView {
        override fun invoke(): RecyclerView = findViewById(R.id.pb_flight_list_recycler_view)
    }

    private inner class LayoutManagerProvider : () -> LinearLayoutManager {
        override fun invoke(): LinearLayoutManager = LinearLayoutManager(this@PublicFlightListActivity)
    }

    private object MoshiProvider : () -> Moshi {
        override fun invoke(): Moshi = defaultMoShi
    }

    private inner class FlightListHelperProvider : () -> FlightListHelper {
        override fun invoke(): FlightListHelper = FlightListHelper()
    }

    private inner class FlightInfoHelperProvider : () -> FlightInfoHelper {
        override fun invoke(): FlightInfoHelper = FlightInfoHelper()
    }

    /**
     * Object provider: the direct-list adapter is built without access to this activity's state.
     */
    private object FlightListAdapterProvider : () -> PublicFlightListAdapter {
        override fun invoke(): PublicFlightListAdapter = PublicFlightListAdapter(ArrayList())
    }

    /**
     * Object provider for the transfer adapter; like the direct one, it cannot see activity
     * fields.
     */
    private object TransferFlightAdapterProvider : () -> PublicFlightTransferFlightAdapter {
        override fun invoke(): PublicFlightTransferFlightAdapter = PublicFlightTransferFlightAdapter(ArrayList())
    }

    /**
     * Decides the order-details branch in onBackViewClick; because of lazy, it is resolved once
     * and then fixed for the life of the activity.
     */
    private inner class OrderDetailsFlagProvider : () -> Boolean {
        override fun invoke(): Boolean = intent.getBooleanExtra("isOrderDetails", false)
    }

    /** The return segment (step 2) flies back: from the arrival city to the departure city. */
    private inner class DepartCodeProvider : () -> String {
        override fun invoke(): String = FlightBookingManager.getInstance().let { if (it.step == 2) it.arrivalCity else it.departureCity }?.cityCode.orEmpty()
    }

    private inner class ArriveCodeProvider : () -> String {
        override fun invoke(): String = FlightBookingManager.getInstance().let { if (it.step == 2) it.departureCity else it.arrivalCity }?.cityCode.orEmpty()
    }

    private inner class SearchTypeProvider : () -> Int {
        override fun invoke(): Int = FlightBookingManager.getInstance().step
    }

    private inner class CabinTypeProvider : () -> String {
        override fun invoke(): String = FlightBookingManager.getInstance().tripCode.orEmpty()
    }

    /**
     * Base date for the previous/next-day shifts, for the standard-change query and for the
     * picker's last choice; resolved once.
     */
    private inner class DepartDateProvider : () -> Date {
        override fun invoke(): Date = FlightBookingManager.getInstance().let { if (it.step == 2) it.returnTime else it.requestTime }.let { if (it > 0) Date(it) else Date() }
    }

    /**
     * Object provider, so its value cannot depend on the intent; it is resolved once on first
     * access.
     */
    private object CurrentDateProvider : () -> Date {
        override fun invoke(): Date = Date()
    }

    private inner class DepartCityNameProvider : () -> String {
        override fun invoke(): String = FlightBookingManager.getInstance().let { if (it.step == 2) it.arrivalCity else it.departureCity }?.cityName.orEmpty()
    }

    private inner class ArriveCityNameProvider : () -> String {
        override fun invoke(): String = FlightBookingManager.getInstance().let { if (it.step == 2) it.departureCity else it.arrivalCity }?.cityName.orEmpty()
    }
}
