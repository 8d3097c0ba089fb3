/*
 * Shows one page of cabin rows passed in through the arguments, and handles taps on a row's rule
 * area and booking area. onViewCreated reads the current leg from the shared FlightBookingStore
 * singleton (tripIndex 1 is outbound, anything else is the return leg) and caches queryFlightKey
 * and flightNum for later clicks. Each tap first saves the cabin params to the store. It then
 * either builds a rule URL and opens it through FlightNavigator, or passes through query-only,
 * shared-flight and service-provider prompts before starting the passenger screen. Product
 * handbook files arrive asynchronously from the activity-scoped view model and collect in
 * flightFiles, which decides how the rule page is opened.
 */
package flight.cabin.pager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flight.api.FlightBookingManager
import app.config4.BookingType
import app.util.Logger
import app.util.NumberFormats
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.activity.PublicFlightBookingActivity
import com.android.sgcc.flightlib.activity.PublicFlightConfirmTicketChangeActivity
import com.android.sgcc.flightlib.adapter.PublicFlightCabinListAdapter
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import com.android.sgcc.flightlib.window.MultiplePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evtevia.ui.window.CountDownWindow
import com.evtevia.ui.window.SinglePopupView
import app.config.ServerConfig
import booking.PublicFlightCabinListViewModel
import com.daltaza.fkb.saas.android.view.DividerItemDecoration
import navigation.FlightNavigator
import tracking.EventTracker
import tracking.TrackEvent

/** 舱位列表页。 */
class PublicFlightCabinPagerFragment : Fragment() {
    /**
     * activityViewModels gives this fragment the same PublicFlightCabinListViewModel instance as the host
     * activity and its other fragments, so fileList is a shared stream.
     */
    private val viewModel by activityViewModels<PublicFlightCabinListViewModel>()
    private var pagerType: Int = 0
    private lateinit var recyclerView: RecyclerView

    /** 当前去程/返程航班的 queryFlightKey */
    private var queryFlightKey = ""

    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reattaches
     * the same adapter instance.
     */
    private val adapter: PublicFlightCabinListAdapter by lazy {
        PublicFlightCabinListAdapter(null)
    }

    /** 当前去程/返程航班的航班号 */
    private var flightNum = ""

    /** 产品手册列表 */
    private val flightFiles = arrayListOf<KPbFlightFileItemBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no Bundle was set, so instances must be built through
        // newInstance.
        pagerType = requireArguments().getInt("pagerType")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_public_flight_cabin_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.public_flight_cabin_pager_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Null when the "cabinList" key is absent; the null reaches setNewData, and the no-data
        // hint further down covers both null and empty.
        val cabinList: ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>? =
            requireArguments().getParcelableArrayList("cabinList")
        recyclerView.adapter = adapter.apply {
            setNewData(cabinList)
        }
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(),
            1,
            R.drawable.divider_transparent_10).apply { setShowFirstDivider(false) })

        // Both the parameter and the flight info for the chosen leg must be non-null, otherwise
        // both fields fall back to empty strings. For example, tripIndex 2 with a back parameter
        // but no backFlightInfo gives queryFlightKey = "" and flightNum = "", and those blanks are
        // then saved and passed on by every click.
        if (1 == FlightBookingManager.getInstance().step) {
            if (FlightBookingManager.getInstance().flightParamOne != null && FlightBookingManager.getInstance().departFlight != null) {
                queryFlightKey = FlightBookingManager.getInstance().flightParamOne.queryFlightKey
                flightNum = FlightBookingManager.getInstance().departFlight.flightNum
            } else {
                queryFlightKey = ""
                flightNum = ""
            }
        } else if (FlightBookingManager.getInstance().flightParamTwo != null && FlightBookingManager.getInstance().returnFlight != null) {
            queryFlightKey = FlightBookingManager.getInstance().flightParamTwo.queryFlightKey
            flightNum = FlightBookingManager.getInstance().returnFlight.flightNum
        } else {
            queryFlightKey = ""
            flightNum = ""
        }

        // Every child click, whichever view was tapped, saves the cabin params before the branch
        // on the view id. A position with no item returns early and saves nothing.
        adapter.setOnItemChildClickListener { _, itemView, position ->
            val masterManager = FlightBookingManager.getInstance()
            val cabinListBean = adapter.getItem(position) ?: return@setOnItemChildClickListener
            val price = cabinListBean.price
            val queryCabinKey = cabinListBean.queryCabinKey
            // The price is formatted through the shared decimal format before it is stored, while
            // the raw Double is still used for the rule page and the showBookBtn check. The round
            // trip's 去程 page (pagerType 1) holds the outbound cabin already stored for segment 1,
            // so the return segment's query is left as picked on the 返程 page.
            if (pagerType != 1) masterManager.setFlightQuery(queryFlightKey, NumberFormats.preciseFormat.format(price), flightNum, queryCabinKey)
            when (itemView.id) {
                R.id.item_public_flight_cabin_rule_text_view,
                R.id.item_public_flight_cabin_rule_arrow_view,
                -> {
                    // Only the tracking event id and name differ between query-only mode and other
                    // modes; the rest of the branch is the same.
                    if (masterManager.queryMode != BookingType.ONLY_QUERY) {
                        val event = TrackEvent()
                        event.eventId = "s_home_order_order_TMCplane_sure_onewayquery_selectflight_viewthechangerules_book"
                        event.eventName = "TP舱位_单程_查看退改规则_预订"
                        EventTracker.track(event)
                    } else {
                        val event = TrackEvent()
                        event.eventId = "s_home_order_order_TMCplane_search_onewayquery_selectflight_viewthechangerules_book"
                        event.eventName = "QO舱位_单程_查看退改规则_预订"
                        EventTracker.track(event)
                    }

                    val baseUrl = ServerConfig.baseUrl
                    val queryFlightKey: String
                    val flightNo: String
                    // Re-reads the key and flight number from the store at click time, and these
                    // locals shadow the fields cached in onViewCreated. This must happen before
                    // resolveItemAction, which can move tripIndex from 1 to 2. The round trip's 去程
                    // page (pagerType 1) shows the outbound flight's rules on step 2 too.
                    if (masterManager.step == 1 || pagerType == 1) {
                        queryFlightKey = masterManager.flightParamOne?.queryFlightKey ?: ""
                        flightNo = masterManager.departFlight?.flightNum ?: ""
                    } else {
                        queryFlightKey = masterManager.flightParamTwo?.queryFlightKey ?: ""
                        flightNo = masterManager.returnFlight?.flightNum ?: ""
                    }
                    val cabinBean = adapter.data[position]
                    // Parameters are joined with "&&". With key K, flight F and cabin C the result
                    // is baseUrl +
                    // "plane/planeRule?queryFlightKey=K&&flightNo=F&&queryCabinKey=C&&isTransfer="
                    // followed by the store's isTransfer value.
                    val ruleUrl = baseUrl +
                        "plane/planeRule" +
                        "?queryFlightKey=$queryFlightKey&&flightNo=$flightNo&&queryCabinKey=${cabinBean?.queryCabinKey}" +
                        "&&isTransfer=${masterManager.isCabinSelected}"
                    val title = "退改签政策"
                    // Besides returning the page type, this call writes goCabin or backCabin into
                    // the store and may advance tripIndex, so tapping the rule link also records
                    // the selection.
                    val showPage = resolveItemAction(position)
                    val serviceProvider = cabinListBean.cabinRate
                    // The book button is hidden only when the price is exactly Double.MAX_VALUE.
                    val showBookBtn = !(price == Double.MAX_VALUE)
                    // There are three outcomes. If files were loaded, they are passed to the rule
                    // page. If none were loaded and the agreement is ready, the rule page opens
                    // straight away with the empty flightFiles. If none were loaded and the
                    // agreement is not ready, a notice is shown first and the page then opens with
                    // a fresh empty list.
                    if (flightFiles.isEmpty()) {
                        // 没有产品手册信息时，先看协议信息是否已加载
                        if (masterManager.isAutoBooking) {
                            FlightNavigator.openCabinRule(requireContext(),
                                title,
                                ruleUrl,
                                showPage,
                                serviceProvider,
                                price,
                                showBookBtn,
                                flightFiles)
                        } else {
                            val windows = SinglePopupView(requireContext()).apply {
                                setContentText("协议信息加载失败，请重新查询或联系客服处理。")
                                setConfirmText("我知道了")
                                setConfirmClickListener {
                                    dismiss()
                                    FlightNavigator.openCabinRule(requireContext(),
                                        title,
                                        ruleUrl,
                                        showPage,
                                        serviceProvider,
                                        price,
                                        showBookBtn,
                                        arrayListOf())
                                }
                            }
                            // Back and outside touches cannot close this popup, so the only exit
                            // is the confirm button, which always goes on to open the rule page.
                            XPopup.Builder(requireContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(windows)
                                .show()
                        }
                    } else {
                        FlightNavigator.openCabinRule(requireContext(),
                            title,
                            ruleUrl,
                            showPage,
                            serviceProvider,
                            price,
                            showBookBtn,
                            flightFiles)
                    }
                }
                R.id.item_public_flight_cabin_booking_layout -> {
                    trackDetailBookClick()
                    // 记录所选舱位，预订成功页按它显示票价
                    val legStep = masterManager.step
                    resolveItemAction(position)
                    // Query-only mode never books. The left button finishes the host activity, and
                    // the right button only closes the dialog.
                    if (masterManager.queryMode == BookingType.ONLY_QUERY) {
                        val windows = MultiplePopupView(requireActivity()).apply {
                            setContentText("很抱歉，仅查询功能不支持预订操作，如需预订请关联申请单。")
                            setLeftText("回到首页")
                            setLeftTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                            setLeftOnClickListener {
                                dismiss()
                                // 结束当前页面
                                requireActivity().finish()
                            }
                            setRightText("我知道了")
                            setRightTextColor(ContextCompat.getColor(requireContext(), R.color.color_13b5b1))
                            setRightOnClickListener {
                                dismiss()
                                // 页面不变
                            }
                        }
                        XPopup.Builder(requireActivity())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(windows).show()
                    } else if (masterManager.retryCount == 100) {
                        // For trade type 100 only the outbound flight's shared flag is checked,
                        // whatever tripIndex holds.
                        if (FlightBookingManager.getInstance().departFlight.isSharedFlight) {
                            showSharedFlightWarning { bookCabin(cabinListBean) }
                        } else {
                            bookCabin(cabinListBean)
                        }
                    } else {
                        // Other trade types choose the leg by tripIndex as it was before
                        // resolveItemAction moved it. Any value other than 1 or 2 falls through, so
                        // nothing happens.
                        when (legStep) {
                            1 -> {
                                if (FlightBookingManager.getInstance()?.departFlight?.isSharedFlight == true) {
                                    // 共享航班提示
                                    showSharedFlightWarning { bookCabin(cabinListBean) }
                                } else {
                                    bookCabin(cabinListBean)
                                }
                            }
                            2 -> {
                                if (FlightBookingManager.getInstance()?.returnFlight?.isSharedFlight == true) {
                                    // 共享航班提示
                                    showSharedFlightWarning { bookCabin(cabinListBean) }
                                } else {
                                    bookCabin(cabinListBean)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The hint shows for both a missing list and an empty list, and is hidden only when there
        // is at least one cabin.
        val tvNoData = view.findViewById<TextView>(R.id.pbf_cabin_pager_no_data_hint_view)
        if (cabinList == null) {
            tvNoData.visibility = View.VISIBLE
        } else if (cabinList.isEmpty()) {
            tvNoData.visibility = View.VISIBLE
        } else {
            tvNoData.visibility = View.GONE
        }

        // The observer is tied to the fragment view's lifecycle. Each non-null emission replaces
        // the contents of flightFiles.
        viewModel.fileList.observe(viewLifecycleOwner) { fileList ->
            if (null == fileList) {
                Logger.logError("PublicFlightCabinPagerFragment", "fileList is null")
            } else {
                flightFiles.clear()
                flightFiles.addAll(fileList)
            }
        }
    }

    /** 计算退改规则页的展示类型，并记录所选舱位。 */
    private fun resolveItemAction(position: Int): Int {
        // The result starts at 0 and stays 0 when the position has no item, or for trade types
        // other than 100 when tripIndex is neither 1 nor 2.
        var action = 0
        val item = adapter.getItem(position) ?: return action
        // Query-only mode returns 5 and leaves the stored cabins and tripIndex untouched.
        if (FlightBookingManager.getInstance().queryMode == BookingType.ONLY_QUERY) {
            action = 5
        } else {
            when (FlightBookingManager.getInstance().retryCount) {
                100 -> {
                    FlightBookingManager.getInstance().goCabin = item
                    // Trade type 100 always records the outbound cabin, and then returns 2 or 1
                    // depending on whether the agreement data is ready.
                    action = if (FlightBookingManager.getInstance().isAutoBooking) {
                        2
                    } else {
                        1
                    }
                }
                else -> {
                    when (FlightBookingManager.getInstance().step) {
                        1 -> {
                            FlightBookingManager.getInstance().goCabin = item
                            // Moving to leg 2 means that later reads of tripIndex, including the
                            // next page's onViewCreated, resolve to the return flight. For
                            // example, any trade type other than 100 with tripIndex 1 returns 3
                            // and leaves tripIndex at 2.
                            FlightBookingManager.getInstance().setSegmentIndex(2)
                            action = 3
                        }
                        2 -> {
                            // 往返第 2 段：去程页（pagerType 1）的舱位是去程的，返程页的才是返程的
                            if (pagerType == 1) FlightBookingManager.getInstance().goCabin = item else FlightBookingManager.getInstance().backCabin = item
                            action = 1
                        }
                    }
                }
            }
        }
        return action
    }

    private fun bookCabin(cabinListBean: PublicFlightCabinBean.DataBean.CabinListBean) {
        // A non-empty cabinRate marks a service-provider fare and shows a notice first. Booking
        // continues only through the confirm button, because closing the popup another way skips
        // confirmCabinBooking.
        if (!cabinListBean.cabinRate.isNullOrEmpty()) {
            // 服务商机票，需先弹出提示框
            val warnWindow = SinglePopupView(requireContext()).apply {
                setContentText("您预订的是服务商机票，是由航空公司授权的服务商销售，非航空公司直销，其退改条件以服务供应商政策为准，敬请关注并知悉。")
                setConfirmText("确定")
                setConfirmClickListener {
                    dismiss()
                    confirmCabinBooking(cabinListBean)
                }
            }

            XPopup.Builder(requireContext())
                .asCustom(warnWindow)
                .show()
        } else {
            confirmCabinBooking(cabinListBean)
        }
    }

    /** 确认舱位后进入乘机人填写页；改签时进入确认变更页，同规则页的改签按钮。 */
    private fun confirmCabinBooking(cabinListBean: PublicFlightCabinBean.DataBean.CabinListBean) {
        // Uses the queryFlightKey and flightNum cached in onViewCreated, not the values read at
        // click time. cabinRate goes out as "serviceProvider", the same value the rule page
        // receives.
        // 往返：去程舱位选好（已到第 2 段、尚无返程航班）后先选返程航班
        val manager = FlightBookingManager.getInstance()
        if (!manager.isAutoBooking && manager.isRoundTrip && manager.step == 2 && manager.returnFlight == null) {
            FlightNavigator.openReturnFlightList(requireContext(), false, "", "")
            return
        }
        val next = if (FlightBookingManager.getInstance().isAutoBooking) PublicFlightConfirmTicketChangeActivity::class.java else PublicFlightBookingActivity::class.java
        startActivity(Intent(requireContext(), next)
            .putExtra("serviceProvider", cabinListBean.cabinRate)
            .putExtra("queryFlightKey", queryFlightKey)
            .putExtra("queryCabinKey", cabinListBean.queryCabinKey)
            .putExtra("flightNum", flightNum))
    }

    /** 详情页预订按钮点击埋点。 */
    private fun trackDetailBookClick() {
        // Unlike the other events, this one also sets module, page and element ids. It fires on
        // every booking tap, before the query-only check.
        val event = TrackEvent()
        event.module = "home"
        event.page = "airTicket_order"
        event.eventId = "t_home_airTicket_order_detail_book_btn"
        event.elementId = "detail_book_btn"
        event.eventName = "首页_机票预订_详情页_预定button点击事件"
        EventTracker.track(event)
    }

    /** 舱位预订点击埋点。 */
    private fun trackSureBookClick() {
        val event = TrackEvent()
        event.eventId = "s_home_order_order_TMCplane_sure_onewayquery_book"
        event.eventName = "TP舱位_单程_预订"
        EventTracker.track(event)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * The argument keys must match the ones read in onCreate and onViewCreated. Otherwise
         * requireArguments succeeds, but pagerType falls back to 0 and cabinList is null.
         */
        fun newInstance(
            pagerType: Int,
            cabinList: ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>,
        ): Fragment {
            val pagerFragment = PublicFlightCabinPagerFragment()
            val args = Bundle()
            args.putInt("pagerType", pagerType)
            args.putParcelableArrayList("cabinList", cabinList)
            pagerFragment.arguments = args
            return pagerFragment
        }
    }

    /**
     * The caller supplies what "continue" does, which here is always bookCabin. The right button
     * finishes the host activity, and because back and outside touches are disabled, one of the
     * two buttons has to be pressed.
     */
    private fun showSharedFlightWarning(continueBookingAction : () -> Unit) {
        val windows = CountDownWindow(requireContext()).apply {
            title = "提示"
            message = "您选择的是共享航班，请前往实际承运航空公司柜台办理值机业务。同时提醒您，共享航班存在机票价格贵，航班延误通知不及时和无法在线办理相关业务等问题，为了您的顺利出行，我们建议您选择实际承运航空公司进行预订。"
            leftButtonText = "继续预订"
            rightButtonText = "重选航班"
            time = 5

            leftViewOnClickListener = View.OnClickListener {
                dismiss()
                continueBookingAction.invoke()
            }
            rightViewOnClickListener = View.OnClickListener {
                dismiss()
                requireActivity().finish()
            }
        }

        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(windows)
            .show()
    }
}
