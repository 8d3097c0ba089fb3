/*
 * Shows one page of flight cabins in a list taken from the fragment arguments and handles taps on
 * a row's rule text, rule arrow or booking area. When the view is built, the flight query key and
 * flight number are copied from FlightBookingManager's outbound or return data, chosen by its
 * step. Each tap first writes the chosen cabin's price and key back through setFlightQuery. Rule
 * taps then build a rule URL and open it through FlightNavigator with the file list from the
 * activity-scoped view model. Booking taps either stop at a query-only notice or pass through an
 * optional shared-flight warning before startBooking.
 */
package app.flight.returnway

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
import com.lxj.xpopup.enums.PopupAnimation
import app.config4.BookingType
import app.flight.api.FlightBookingManager
import app.util.LogUtils2
import app.util.NumberFormats
import booking.PublicFlightCabinListViewModel
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.PublicFlightCabinListAdapter
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import com.android.sgcc.flightlib.window.MultiplePopupView
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.evtevia.ui.window.CountDownWindow
import com.evtevia.ui.window.SinglePopupView
import app.config.ServerConfig
import navigation.FlightNavigator
import tracking.EventTracker
import tracking.TrackEvent
import widget.DividerItemDecoration

class PublicFlightCabinPagerFragment : Fragment() {

    /**
     * Read from the "pagerType" argument in onCreate. It stays 0 until then, and getInt also gives
     * 0 when the key is absent.
     */
    private var pagerType: Int = 0

    private lateinit var recyclerView: RecyclerView
    /**
     * Both values are set in onViewCreated from the outbound or return data. Each becomes "" when
     * the parameter bean or the flight info bean for that leg is null.
     */
    private var queryFlightKey: String = ""
    private var flightNum: String = ""

    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    private val cabinAdapter by lazy { PublicFlightCabinListAdapter() }

    /**
     * Refilled by the view model observer and passed to the rule page. Whether it is empty decides
     * which rule-page path a rule tap takes.
     */
    private val fileList = ArrayList<KPbFlightFileItemBean>()

    /**
     * Scoped to the activity, so every cabin page hosted there observes the same file list.
     */
    private val viewModel: PublicFlightCabinListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_public_flight_cabin_pager, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set. createFragment always sets one.
        pagerType = requireArguments().getInt("pagerType")
    }

    companion object {
        /**
         * The "pagerType" and "cabinList" keys written here must match the keys read in onCreate
         * and onViewCreated.
         */
        fun createFragment(
            type: Int,
            list: ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>,
        ): Fragment = PublicFlightCabinPagerFragment().apply {
            val bundle = Bundle()
            bundle.putInt("pagerType", type)
            bundle.putParcelableArrayList("cabinList", list)
            this.arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.public_flight_cabin_pager_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Can be null if the key is missing. A null list still goes to the adapter, and it turns
        // on the no-data hint further down.
        val list =
            requireArguments().getParcelableArrayList<PublicFlightCabinBean.DataBean.CabinListBean>(
                "cabinList"
            )
        cabinAdapter.setNewData(list)
        recyclerView.adapter = cabinAdapter
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            1,
            R.drawable.divider_double
        )
        // Hides the divider above the first row, so lines appear only between and after rows.
        dividerItemDecoration.setShowFirstDivider(false)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val bookingManager = FlightBookingManager.getInstance()
        // Step 1 reads the outbound data, and any other step reads the return data. Both beans
        // must be non-null, or both fields are cleared together. For example, at step 2 with
        // backParameter null, both fields become "" even if backFlightInfoBean exists.
        if (1 == bookingManager.step) {
            if (bookingManager.goParameter != null && bookingManager.goFlightInfoBean != null) {
                queryFlightKey = bookingManager.goParameter.queryFlightKey
                flightNum = bookingManager.goFlightInfoBean.flightNum
            } else {
                queryFlightKey = ""
                flightNum = ""
            }
        } else {
            if (bookingManager.backParameter != null && bookingManager.backFlightInfoBean != null) {
                queryFlightKey = bookingManager.backParameter.queryFlightKey
                flightNum = bookingManager.backFlightInfoBean.flightNum
            } else {
                queryFlightKey = ""
                flightNum = ""
            }
        }

        // Fires for any registered child view of a row. A position with no item returns at once
        // and nothing is recorded.
        cabinAdapter.setOnItemChildClickListener { adapter, view2, position ->
            val item = cabinAdapter.getItem(position) ?: return@setOnItemChildClickListener
            val price = item.price

            // Runs before the branch on the tapped view, so the rule path and the booking path
            // both see the manager updated with this cabin's key and its price formatted by
            // preciseFormat.
            bookingManager.setFlightQuery(
                queryFlightKey,
                NumberFormats.preciseFormat.format(
                    price
                ),
                flightNum,
                item.queryCabinKey,
            )
            // The rule text and the rule arrow are treated as one target.
            if (R.id.item_public_flight_cabin_rule_text_view == view2.id || R.id.item_public_flight_cabin_rule_arrow_view == view2.id) {
                //查询退改签
                val queryFlightKeyTemp: String
                val flightNumTemp: String
                // The analytics event depends only on whether the query mode is ONLY_QUERY.
                if (bookingManager.queryMode != BookingType.ONLY_QUERY) {
                    val sobotEvent = TrackEvent()
                    sobotEvent.setEventId("s_home_order_order_TMCplane_sure_onewayquery_selectflight_viewthechangerules_book")
                    sobotEvent.setEventName("TP舱位_单程_查看退改规则_预订")
                    EventTracker.track(sobotEvent)
                } else {
                    val sobotEvent = TrackEvent()
                    sobotEvent.setEventId("s_home_order_order_TMCplane_search_onewayquery_selectflight_viewthechangerules_book")
                    sobotEvent.setEventName("QO舱位_单程_查看退改规则_预订")
                    EventTracker.track(sobotEvent)
                }
                // The key and flight number are read again here with null-safe fallbacks instead
                // of using the fields. The step-to-leg rule is the same: 1 means outbound,
                // anything else means return.
                if (bookingManager.step == 1) {
                    queryFlightKeyTemp = bookingManager.goParameter?.queryFlightKey ?: ""
                    flightNumTemp = bookingManager.goFlightInfoBean?.flightNum ?: ""
                } else {
                    queryFlightKeyTemp = bookingManager.backParameter?.queryFlightKey ?: ""
                    flightNumTemp = bookingManager.backFlightInfoBean?.flightNum ?: ""
                }
                // The cabin key comes from the adapter data at the tapped position, and isTransfer
                // carries the manager's isCabinSelected value.
                val url = ServerConfig.baseUrl + "plane/planeRule?queryFlightKey=" +
                        queryFlightKeyTemp + "&&flightNo=" +
                        flightNumTemp + "&&queryCabinKey=" +
                        cabinAdapter.data[position]?.queryCabinKey +
                        "&&isTransfer=" + bookingManager.isCabinSelected
                // This call also stores the item as goCabin or backCabin, and at step 1 it sets
                // the segment index. Viewing a rule therefore changes the booking state as well.
                val type = resolveItemType(position)
                val cabinRate =
                    item.cabinRate

                // isShare is false only for the exact price Double.MAX_VALUE. Any other price,
                // including 0.0, gives true.
                val isShare: Boolean =
                    !(price == Double.MAX_VALUE)
                // With no files loaded, auto-booking opens the rule page directly with the empty
                // list. In other modes, a notice comes first and the rule page opens only after it
                // is confirmed.
                if (fileList.isEmpty()) {
                    if (bookingManager.isAutoBooking) {
                        FlightNavigator.openCabinRule(
                            requireContext(), "退改签政策",
                            url,
                            type,
                            cabinRate,
                            price,
                            isShare, fileList
                        )
                    } else {
                        val confirmPopupView = SinglePopupView(requireContext())
                        confirmPopupView.setContentText("协议信息加载失败，请重新查询或联系客服处理。")
                        confirmPopupView.setConfirmText("我知道了")
                        // The rule page opened after confirming gets a new empty list, not
                        // fileList.
                        confirmPopupView.setConfirmClickListener { v ->
                            confirmPopupView.dismiss()
                            FlightNavigator.openCabinRule(
                                requireContext(),
                                "退改签政策",
                                url,
                                type,
                                cabinRate,
                                price,
                                isShare, ArrayList<KPbFlightFileItemBean>(),
                            )
                        }
                        // Back press and outside touch are disabled, so the confirm button is the
                        // only way out, and it always leads to the rule page.
                        XPopup.Builder(requireContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(confirmPopupView).show()
                    }
                } else {
                    FlightNavigator.openCabinRule(
                        requireContext(), "退改签政策",
                        url,
                        type,
                        cabinRate,
                        price,
                        isShare, fileList
                    )
                }

            } else if (R.id.item_public_flight_cabin_booking_layout == view2.id) {
                // Tracked before the mode check, so taps in query-only mode are counted too.
                trackBookButtonClick()
                // In query-only mode nothing is booked, and both popup buttons only dismiss the
                // popup.
                if (bookingManager.queryMode == BookingType.ONLY_QUERY) {//仅查询
                    val multiplePopupView = MultiplePopupView(requireActivity())
                    multiplePopupView.setContentText("很抱歉，仅查询功能不支持预订操作，如需预订请关联申请单。")
                    multiplePopupView.setLeftText("回到首页")
                    multiplePopupView.setLeftTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                    multiplePopupView.setLeftOnClickListener { v ->
                        multiplePopupView.dismiss()
                    }
                    multiplePopupView.setRightText("我知道了")
                    multiplePopupView.setRightTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_13b5b1
                        )
                    )
                    multiplePopupView.setRightOnClickListener { v ->
                        multiplePopupView.dismiss()
                    }
                    XPopup.Builder(requireActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(multiplePopupView)
                        .show()
                } else {//非仅查询
                    // This branch is checked before step. When retryCount equals 100, the outbound
                    // flight's shared flag decides at any step.
                    if (bookingManager.retryCount == 100) {//可直接预定
                        if (FlightBookingManager.getInstance().goFlightInfoBean.isSharedFlight) {//共享航班
                            showSharedFlightWarning(
                                {
                                    startBooking(item)
                                })
                        } else {
                            startBooking(item)
                        }

                    } else if (FlightBookingManager.getInstance().step == 1) {//选去程
                        if (FlightBookingManager.getInstance()?.goFlightInfoBean?.isSharedFlight == true) {
                            showSharedFlightWarning(
                                {
                                    startBooking(item)
                                })
                        } else {
                            startBooking(item)
                        }
                    } else if (FlightBookingManager.getInstance().step == 2) {//选返程
                        if (FlightBookingManager.getInstance()?.backFlightInfoBean?.isSharedFlight == true) {
                            showSharedFlightWarning(
                                {
                                    startBooking(item)
                                })
                        } else {
                            startBooking(item)
                        }
                    }
                }
            }
        }

        //无数据
        val noDataHintView = view.findViewById<TextView>(R.id.pbf_cabin_pager_no_data_hint_view)
        // A missing list and an empty list both show the hint.
        if (list == null) {
            noDataHintView.visibility = View.VISIBLE
        } else if (list.isEmpty()) {
            noDataHintView.visibility = View.VISIBLE
        } else {
            noDataHintView.visibility = View.GONE
        }

        // The view is the lifecycle owner, so observation lasts as long as this view. Each
        // non-null emission replaces the contents of fileList.
        viewModel.fileList.observe(viewLifecycleOwner) {
            if (it != null) {
                fileList.clear()
                fileList.addAll(it)
            } else {
                // A null emission leaves the previous file contents in place.
                LogUtils2.logDebugWithTag("PublicFlightCabinPagerFragment", "fileList is null")
            }
        }
        // Called last, after the view is fully set up, so the tracker sees the finished view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Shows a countdown window that can't be closed with back or an outside touch. "继续预订"
     * dismisses it and then runs the given action. "重选航班" dismisses it and finishes the whole host
     * activity.
     */
    private fun showSharedFlightWarning(continueBookingAction: () -> Unit) {
        val countDownWindow = CountDownWindow(requireContext())
        countDownWindow.setTitle("提示")
        countDownWindow.setMessage(
            "您选择的是共享航班，请前往实际承运航空公司柜台办理值机业务。" +
                    "同时提醒您，共享航班存在机票价格贵，航班延误通知不及时和无法在线办理相关业务等问题，" +
                    "为了您的顺利出行，我们建议您选择实际承运航空公司进行预订。"
        )
        countDownWindow.setLeftButtonText("继续预订")
        countDownWindow.setRightButtonText("重选航班")
        countDownWindow.setTime(5)
        countDownWindow.setLeftViewOnClickListener {
            countDownWindow.dismiss()
            continueBookingAction.invoke()
        }
        countDownWindow.setRightViewOnClickListener {
            countDownWindow.dismiss()
            requireActivity().finish()
        }
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(countDownWindow).show()
    }

    // Stores the chosen cabin in the booking manager and returns the rule page type.
    private fun resolveItemType(position: Int): Int {
        // Returns 0 without storing anything when the position has no item.
        val item = cabinAdapter.getItem(position) ?: return 0

        val bookingManager = FlightBookingManager.getInstance()
        // The order of cases matters. Query-only returns 5 and stores nothing. retryCount 100
        // stores goCabin and returns 2 when auto-booking, otherwise 1. Step 1 stores goCabin, sets
        // segment index 2 and returns 3. Step 2 stores backCabin and returns 1. For example, query
        // mode not ONLY_QUERY, retryCount 0 and step 1 give 3.
        return when {
            bookingManager.queryMode == BookingType.ONLY_QUERY -> 5

            bookingManager.retryCount == 100 -> {
                bookingManager.goCabin = item
                if (bookingManager.isAutoBooking) 2 else 1
            }

            bookingManager.step == 1 -> {
                bookingManager.goCabin = item
                bookingManager.setSegmentIndex(2)
                3
            }

            bookingManager.step == 2 -> {
                bookingManager.backCabin = item
                1
            }

            else -> 0
        }
    }

    /**
     * Dismisses the popup, hands the cabin to selectCabin, and then reports the click view to the
     * Sensors Data auto-track helper.
     */
    @SensorsDataInstrumented
    private fun onSharedCabinConfirmed(
        popupView: SinglePopupView,
        cabinBean: PublicFlightCabinBean.DataBean.CabinListBean,
        v: View
    ) {
        popupView.dismiss()
        selectCabin(cabinBean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun startBooking(cabinBean: PublicFlightCabinBean.DataBean.CabinListBean?) {
    }

    private fun selectCabin(cabinBean: PublicFlightCabinBean.DataBean.CabinListBean?) {
    }

    /**
     * Unlike the rule-tap events, this one also sets page, module and element, not just id and
     * name.
     */
    private fun trackBookButtonClick() {
        //统计【预约】按钮点击
        val sobotEvent = TrackEvent()
        sobotEvent.setPage("home")
        sobotEvent.setModule("airTicket_order")
        sobotEvent.setEventId("t_home_airTicket_order_detail_book_btn")
        sobotEvent.setElement("detail_book_btn")
        sobotEvent.setEventName("首页_机票预订_详情页_预定button点击事件")
        EventTracker.track(sobotEvent)
    }

    /**
     * Sends a one-way booking event with only the event id and name set.
     */
    private fun trackConfirmBooking() {
        //统计【确认预约】按钮点击
        val sobotEvent = TrackEvent()
        sobotEvent.setEventId("s_home_order_order_TMCplane_sure_onewayquery_book")
        sobotEvent.setEventName("TP舱位_单程_预订")
        EventTracker.track(sobotEvent)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,  isVisibleToUser)
    }
}
