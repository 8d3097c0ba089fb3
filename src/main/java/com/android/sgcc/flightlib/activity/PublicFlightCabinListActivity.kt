/*
 * Shows the cabin list page for a booked flight, reading trip, date and flight data from the
 * FlightBookingManager singleton. initData fills departureCity and departureDay, which the lazy
 * cabinTitle then reads, so that order matters. initView keeps the root hidden for 350 ms and then
 * wires the click handlers. Wiring the handlers also picks one of three loaders, which sends a
 * cabin request and collects cabinResults for the life of lifecycleScope. Each result saves
 * the cabin bean and fills the pager, shows an error dialog, or logs out by clearing the store and
 * closing the flight list.
 */
package com.android.sgcc.flightlib.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.FlightListBeanWrapper
import com.android.sgcc.flightlib.bean.FlightResultBean
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import com.android.sgcc.flightlib.bean.toPublicFlightCabinBean
import com.android.sgcc.flightlib.dialog.MessageDialogFragment
import app.result.ErrorResult
import app.result.SuccessResult
import app.result.TokenExpiredResult
import app.train.ActivityStack
import app.flight.api.FlightBookingManager
import app.flight.booking.CabinPagerAdapter
import app.util.Logger
import toast.ToastUtils2
import booking.PublicFlightCabinListViewModel
import org.greenrobot.eventbus.EventBus
import tracking.EventTracker
import tracking.TrackEvent
import app.util.DateUtils
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 舱位列表页面
 */
class PublicFlightCabinListActivity : FlightBaseActivity() {
    /**
     * Views are looked up on first access, so the first read must come after the layout is
     * inflated.
     */
    private val rootView: View by lazy { findViewById<View>(R.id.rootView) }
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.title) }
    private val dividerView: View by lazy { findViewById<View>(R.id.divider) }
    private val containerView: View by lazy { findViewById<View>(R.id.container) }
    private val placeholderView: View by lazy { findViewById<View>(R.id.placeholder) }
    private val spaceView: Space by lazy { findViewById<Space>(R.id.space) }
    private val viewPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    /**
     * These tab views are read null-safely by the tab click handlers, so they are not required to
     * be set.
     */
    private var firstTabText: TextView? = null
    private var secondTabText: TextView? = null
    private var firstTabIndicator: ImageView? = null
    private var secondTabIndicator: ImageView? = null

    /**
     * Both are set to 1 by loadCabinData whenever a cabin result succeeds.
     */
    private var selectedTab: Int = 0
    private var previousTab: Int = 0

    // 数据
    private val flightDate: String by lazy { departureFlight?.let { DateUtils.formatDate(DateUtils.dateFormat, Date(it.departTime)) }.orEmpty() }
    private val flightCode: String by lazy { departureFlight?.flightNum.orEmpty() }
    private val departureFlight: FlightResultBean.DataBean.FlightListBean? by lazy { FlightBookingManager.getInstance().getDepartFlight() }
    private val returnFlight: FlightResultBean.DataBean.FlightListBean? by lazy { FlightBookingManager.getInstance().getReturnFlight() }
    /**
     * A round trip (as the booking manager holds it); this choice decides the title format, whether the
     * second tab is clickable, and how the adapter is built.
     */
    private val isRoundTrip: Boolean by lazy { FlightBookingManager.getInstance().isRoundTrip() }
    /**
     * Filled in initData; stays an empty string until then.
     */
    private var departureCity: String = ""
    /**
     * Holds the departure day (see initData).
     */
    private var departureDay: String = ""
    /**
     * Must first be read after initData sets departureCity and departureDay; a lazy value computed
     * earlier would keep the empty strings.
     */
    private val cabinTitle: String by lazy {
        if (isRoundTrip) {
            "$departureCity - ${FlightBookingManager.getInstance().getArrivalCity()?.cityName.orEmpty()} ($departureDay 往返)"
        } else {
            // Takes each flight's departure day (yyyy-MM-dd).
            val departSt = departureFlight?.let { DateUtils.formatDate(DateUtils.dateFormat, Date(it.departTime)) }
            val returnSt = returnFlight?.let { DateUtils.formatDate(DateUtils.dateFormat, Date(it.departTime)) }
            val departParts = departSt?.split(" ")
            val arrivalParts = returnSt?.split(" ")
            // A missing flight or time falls back to departureDay, so a trip with no return flight
            // compares its departure day against departureDay alone.
            val departDd = departParts?.getOrNull(0) ?: departureDay
            val arrivalDd = arrivalParts?.getOrNull(0) ?: departureDay
            
            // Example: if the departure segment day D2 differs from departureDay and there is no
            // return flight, arrivalDd is departureDay and the title reads "city - city (D2 至
            // departureDay)"; if both days equal departureDay, the one-way form is used.
            if (departDd == arrivalDd && arrivalDd == departureDay) {
                "$departureCity - $departureDay (单程)"
            } else {
                "$departureCity - $departureCity ($departDd 至 $arrivalDd)"
            }
        }
    }

    /**
     * The pager adapter gets the round-trip flag, both checked flights and the flight code;
     * showFlightList forwards data to it.
     */
    private val requestState: CabinPagerAdapter
        by lazy { CabinPagerAdapter(this) }

    /**
     * Obtained through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val cabinViewModel: PublicFlightCabinListViewModel by viewModels()

    // 舱位列表
    private val cabinList = ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>()
    private val filteredCabinList = ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>()
    private var cabinBean: PublicFlightCabinBean? = null

    override fun getLayoutId(): Int = R.layout.activity_public_cabin_list

    /**
     * The root stays INVISIBLE for 350 ms before the click handlers are wired. Because initOnClick
     * also starts loading, the cabin request goes out only after this delay.
     */
    override fun initView(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            rootView.visibility = View.INVISIBLE
            delay(350)
            initClicks()
            rootView.visibility = View.VISIBLE
            containerView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the fields cabinTitle depends on before reading it, then puts the title in place.
     */
    override fun initData() {
        departureCity = FlightBookingManager.getInstance().getDepartureCity()?.cityName.orEmpty()
        departureDay = flightDate
        titleTextView.text = cabinTitle
    }

    override fun initListener() {

    }

    override fun initObserver() {

    }

    /**
     * The second tab gets a listener only on round trips, so on one-way trips tapping it does
     * nothing.
     */
    private fun initClicks() {
        findViewById<View>(R.id.btnReturn).setOnClickListener { onReturnClick(this, it) }

        findViewById<LinearLayout>(R.id.btnFirstTab).setOnClickListener { onFirstTabClick(this, it) }
        if (isRoundTrip) {
            findViewById<LinearLayout>(R.id.btnSecondTab).setOnClickListener { onSecondTabClick(this, it) }
        }

        // 收集舱位请求结果
        if (FlightBookingManager.getInstance().isQueryOnly()) {
            // The query type is checked first, so an ONLY_QUERY session uses loadCabinC even on a
            // round trip. Otherwise trip type 2 selects loadCabinA and anything else loadCabinB.
            lifecycleScope.launch { loadCabinC(this@PublicFlightCabinListActivity) }
        } else if (isRoundTrip) {
            lifecycleScope.launch { loadCabinA(this@PublicFlightCabinListActivity) }
        } else {
            lifecycleScope.launch { loadCabinB(this@PublicFlightCabinListActivity) }
        }
    }

    // 加载数据
    private fun showFlightList(data: FlightListBeanWrapper?) {
        // the cabins of the flight the data wraps fill the pager's page; choosing the return flight of a
        // round trip, the outbound cabin chosen is the 去程 page and these cabins the 返程 page, shown
        requestState.cabinLists.clear()
        val goCabin = FlightBookingManager.getInstance().goCabin
        if (isRoundTrip && FlightBookingManager.getInstance().step == 2 && goCabin != null) {
            requestState.cabinLists.add(arrayListOf(goCabin))
            // until a pick on the 返程 page the order keeps the cabin the return flight's list row names
            val key = FlightBookingManager.getInstance().flightParamTwo?.queryCabinKey
            FlightBookingManager.getInstance().backCabin = cabinBean?.data?.cabinList?.find { it.queryCabinKey == key }
        }
        requestState.cabinLists.add(ArrayList(cabinBean?.data?.cabinList.orEmpty()))
        viewPager.adapter = requestState
        viewPager.setCurrentItem(requestState.cabinLists.size - 1, false)
    }

    // 「返回」按钮点击事件处理
    private fun onReturnClick(activity: PublicFlightCabinListActivity, view: View?) {
        // The tracking event ID and name depend on whether the session is an ONLY_QUERY one.
        if (FlightBookingManager.getInstance().isQueryOnly()) {
            EventTracker.track(
                TrackEvent().apply {
                    eventId = "s_home_order_order_TMCplane_search_onewayquery_selectflight_return"
                    eventName = "QO舱位_单程_返回"
                }
            )
        } else {
            EventTracker.track(
                TrackEvent().apply {
                    eventId = "s_home_order_order_TMCplane_sure_onewayquery_selectflight_return"
                    eventName = "TP舱位_单程_返回"
                }
            )
        }
        // A pooled Message with what 10000 is posted on the default EventBus before the activity
        // closes, so subscribers get it even though this page goes away.
        val msg = Message.obtain()
        msg.what = 10000
        EventBus.getDefault().post(msg)
        activity.finish()
    }

    // 第一个Tab点击
    private fun onFirstTabClick(context: PublicFlightCabinListActivity, it: View?) {
        // The selected tab is drawn at 16sp and bold with its indicator shown, the other at 14sp
        // and regular with its indicator hidden; the pager then moves to page 0.
        firstTabText?.textSize = 16f
        firstTabText?.paint?.isFakeBoldText = true
        firstTabIndicator?.visibility = View.VISIBLE

        secondTabText?.textSize = 14f
        secondTabText?.paint?.isFakeBoldText = false
        secondTabIndicator?.visibility = View.INVISIBLE

        context.viewPager.currentItem = 0
    }

    // 第二个Tab点击
    private fun onSecondTabClick(context: PublicFlightCabinListActivity, it: View?) {
        firstTabText?.textSize = 14f
        firstTabText?.paint?.isFakeBoldText = false
        firstTabIndicator?.visibility = View.INVISIBLE

        secondTabText?.textSize = 16f
        secondTabText?.paint?.isFakeBoldText = true
        secondTabIndicator?.visibility = View.VISIBLE

        // Mirrors the first-tab handler and moves the pager to page 1.
        context.viewPager.currentItem = 1
    }

    // 加载舱位列表
    private fun loadCabinData() {
        // Called on each successful cabin result, so repeated successes leave both values at 1.
        previousTab = 1
        selectedTab = 1
        showFlightList(FlightListBeanWrapper().apply { flightListBean = departureFlight })
    }

    /**
     * The request is sent first and the result flow is collected afterwards. collect suspends
     * until lifecycleScope is cancelled, so this call handles every later emission, not just one.
     */
    private suspend fun loadCabinA(activity: PublicFlightCabinListActivity) {
        // the second segment asks the cabins of the return flight chosen
        val flight = if (FlightBookingManager.getInstance().step == 2) returnFlight else departureFlight
        flight.let { cabinViewModel.queryAircraftCabin(FlightBookingManager.getInstance().getQueryFlightKey(), it?.flightNum.orEmpty(), it?.flightOnlyCode.orEmpty(), 0, FlightBookingManager.getInstance().getGroupId() ?: 0) }
        cabinViewModel.cabinResults.collect { result ->
            hideLoading(0L)
            when (result) {
                is SuccessResult -> {
                    // A null response or data leaves cabinBean null and hands an empty file list
                    // to the view model.
                    cabinBean = result.value?.data?.toPublicFlightCabinBean()
                    cabinViewModel.setFileList(result.value?.data?.file ?: emptyList())

                    loadCabinData()
                }

                is ErrorResult -> {
                    Logger.logError("PublicFlightCabinListActivity", "网络请求失败,${result.error?.message}")
                    // The dialog appears only when the error has a message; with a null message
                    // the error is only logged. Confirming the dialog closes this page.
                    result.error?.message?.let {
                        // Keeps a fragment dialog from being shown on an activity that is already
                        // finishing or destroyed.
                        if (!isDestroyed && !isFinishing) {
                            MessageDialogFragment.newInstance(it).let { messageDialog ->
                                messageDialog.setConfirmListener(View.OnClickListener { activity.finish() })
                                messageDialog.show(supportFragmentManager, "messageDialog")
                            }
                        } else {
                            Logger.logError("PublicFlightCabinListActivity", "当前页面已销毁")
                        }
                    }
                }


                is TokenExpiredResult -> {
                    // On logout the shared booking state is cleared and marked for refresh, the
                    // flight list activity is closed through the stack manager, and this page
                    // finishes too.
                    ToastUtils2.show(result.error?.message)
                    FlightBookingManager.getInstance().reset()
                    FlightBookingManager.getInstance().setNeedRefresh(true)
                    ActivityStack.getInstance().finishActivity(PublicFlightListActivity::class.java)
                    finish()
                }

                else -> {
                    // Any other result type only shows a generic toast and leaves the page open.
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
        }
    }

    /**
     * Used for trips that are neither ONLY_QUERY nor type 2; it handles each result the same way
     * as loadCabinA.
     */
    private suspend fun loadCabinB(activity: PublicFlightCabinListActivity) {
        flightCode.let { cabinViewModel.queryAircraftCabin(FlightBookingManager.getInstance().getQueryFlightKey(), it, departureFlight?.flightOnlyCode.orEmpty(), 0, FlightBookingManager.getInstance().getGroupId() ?: 0) }
        cabinViewModel.cabinResults.collect { result ->
            hideLoading(0L)
            when (result) {
                is SuccessResult -> {
                    cabinBean = result.value?.data?.toPublicFlightCabinBean()
                    cabinViewModel.setFileList(result.value?.data?.file ?: emptyList())

                    loadCabinData()
                }

                is ErrorResult -> {
                    Logger.logError("PublicFlightCabinListActivity", "网络请求失败,${result.error?.message}")
                    result.error?.message?.let {
                        if (!isDestroyed && !isFinishing) {
                            MessageDialogFragment.newInstance(it).let { messageDialog ->
                                messageDialog.setConfirmListener(View.OnClickListener { activity.finish() })
                                messageDialog.show(supportFragmentManager, "messageDialog")
                            }
                        } else {
                            Logger.logError("PublicFlightCabinListActivity", "当前页面已销毁")
                        }
                    }
                }


                is TokenExpiredResult -> {
                    ToastUtils2.show(result.error?.message)
                    FlightBookingManager.getInstance().reset()
                    FlightBookingManager.getInstance().setNeedRefresh(true)
                    ActivityStack.getInstance().finishActivity(PublicFlightListActivity::class.java)
                    finish()
                }

                else -> {
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
        }
    }

    /**
     * Used for every ONLY_QUERY session, whatever the trip type; its result handling matches
     * loadCabinA.
     */
    private suspend fun loadCabinC(activity: PublicFlightCabinListActivity) {
        flightCode.let { cabinViewModel.queryAircraftCabin(FlightBookingManager.getInstance().getQueryFlightKey(), it, departureFlight?.flightOnlyCode.orEmpty(), 0, FlightBookingManager.getInstance().getGroupId() ?: 0) }
        cabinViewModel.cabinResults.collect { result ->
            hideLoading(0L)
            when (result) {
                is SuccessResult -> {
                    cabinBean = result.value?.data?.toPublicFlightCabinBean()
                    cabinViewModel.setFileList(result.value?.data?.file ?: emptyList())

                    loadCabinData()
                }

                is ErrorResult -> {
                    Logger.logError("PublicFlightCabinListActivity", "网络请求失败,${result.error?.message}")
                    result.error?.message?.let {
                        if (!isDestroyed && !isFinishing) {
                            MessageDialogFragment.newInstance(it).let { messageDialog ->
                                messageDialog.setConfirmListener(View.OnClickListener { activity.finish() })
                                messageDialog.show(supportFragmentManager, "messageDialog")
                            }
                        } else {
                            Logger.logError("PublicFlightCabinListActivity", "当前页面已销毁")
                        }
                    }
                }


                is TokenExpiredResult -> {
                    ToastUtils2.show(result.error?.message)
                    FlightBookingManager.getInstance().reset()
                    FlightBookingManager.getInstance().setNeedRefresh(true)
                    ActivityStack.getInstance().finishActivity(PublicFlightListActivity::class.java)
                    finish()
                }

                else -> {
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
        }
    }

    companion object
}
