/*
 * Shows an order list whose tabs depend on the services the current user has: flights, hotels,
 * tourism products and insurance products, each backed by its own fragment. initData builds the
 * tabs in a fixed order and stores each tab's index as its tag. It appends to orderTypes and
 * titleResList in the same order, so one tag indexes both lists. Selecting a tab restyles every
 * title, sends a tracking event for flight and hotel tabs, and swaps the visible fragment using
 * add, show and hide transactions. The back press and the back button first let a web fragment
 * step back through its own history.
 */
package com.evtevia.trip.business.order.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.common.TabUtils
import app.user.UserManager
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.json.actionBarSize
import app.util.ScreenUtils
import app.util.Logger
import com.jalbevia.trip.R
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.OrderTypeBean
import app.util2.StatusBarHelper
import ui.fragment.BaseFragment
import app.config.TravelType as OrderType
import app.approval4.OrderListFragment as CommonOrderFragment
import web.InsuranceWebFragment
import web.OrderWebFragment
import tracking.EventTracker
import tracking.TrackEvent

/**
 * 旅游订单列表
 */
class OrderListTravelActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Views are looked up on first access, so tabLayout and titleBar must not be read before the
     * layout is inflated.
     */
    private val tabLayoutLazy = lazy { findViewById<TabLayout>(R.id.apply_tab_layout) }
    private val titleBarLazy = lazy { findViewById<View>(R.id.title_layout) }

    /**
     * This is the fragment now shown in the container; it stays null until the first
     * switchFragment.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Entry i describes the tab whose tag is i, and it lines up with titleResList[i].
     */
    private val orderTypes = ArrayList<OrderTypeBean>()
    private val titleResList = mutableListOf<Int>()

    private val tabLayout: TabLayout
        get() = tabLayoutLazy.value

    private val titleBar: View
        get() = titleBarLazy.value

    override fun getLayoutId(): Int = R.layout.activity_order_list_travel

    override fun initStatusBar() {
        StatusBarHelper.setupStatusBar(this)
    }

    override fun initListeners() {
        tabLayout.addOnTabSelectedListener(this)
        findViewById<View>(R.id.back).setOnClickListener { v ->
            onBackClick(v)
        }
    }

    override fun initData() {
        val userManager = UserManager.getInstance(this)
        // Each added tab takes the next value, so the tags stay 0..n-1 with no gaps even when some
        // services are missing.
        var index = 0
        if (userManager.hasPrivateFlight()) {
            // When present, the flight tab is always first and selected.
            addOrderTab(index++, OrderType.FLIGHT, R.string.order_type_plane, true)
        }

        // The hotel tab is selected when it is the first tab
        if (userManager.hasPrivateHotel()) {
            // Kotlin evaluates index++ before index == 1. With no flight tab, the hotel tab gets
            // tag 0, the check sees 1 and the tab is selected. After a flight tab, it gets tag 1,
            // the check sees 2 and it is not selected.
            addOrderTab(index++, OrderType.HOTEL, R.string.order_type_hotel, index == 1)
        }
        if (userManager.hasTourismProduct()) {
            addOrderTab(
                index++,
                OrderType.TOURISM_PRODUCT,
                R.string.str_order_type_tourism_product,
                index == 1
            )
        }
        if (userManager.hasInsuranceServe()) {
            addOrderTab(
                index++,
                OrderType.INSURANCE_PRODUCT,
                R.string.str_order_type_insurance_product,
                index == 1
            )
        }

        // When no service is enabled, no fragment is shown; otherwise index now equals the tab
        // count.
        if (orderTypes.size > 0) {
            switchFragment(orderTypes[0].baseFragment)
            TabUtils.adjustTabWidth(tabLayout, index)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.title_bar) as TextView).text = resources.getString(R.string.label_my_order)

        tabLayout.tabMode = TabLayout.MODE_AUTO

        // Posting delays the height log until after the title bar has been laid out.
        titleBar.post { logTitleBarHeight() }

        Logger.logDebug(TAG, "actionBarSize = " + actionBarSize)
        Logger.logDebug(TAG, "50dp = " + ScreenUtils.dpToPx(this, 50.0f))
    }

    override fun onBackPressed() {
        // A web fragment takes the back press while its history can go back; every other case
        // leaves the screen normally.
        if (currentFragment is OrderWebFragment) {
            if ((currentFragment as OrderWebFragment).canGoBack()) {
                (currentFragment as OrderWebFragment).goBack()
            } else {
                super.onBackPressed()
            }
        } else if (currentFragment is InsuranceWebFragment) {
            if ((currentFragment as InsuranceWebFragment).canGoBack()) {
                (currentFragment as InsuranceWebFragment).goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun addOrderTab(index: Int, orderType: OrderType, title: Int, select: Boolean) {
        val orderTypeBean = OrderTypeBean()
        orderTypeBean.orderType = orderType
        orderTypeBean.index = index
        // Tourism and insurance tabs use web fragments; all other types get a CommonOrderFragment
        // that is configured through arguments.
        if (orderType == OrderType.TOURISM_PRODUCT) {
            val orderWebFragment = OrderWebFragment()
            orderTypeBean.baseFragment = orderWebFragment
        } else if (orderType == OrderType.INSURANCE_PRODUCT) {
            val insuranceWebFragment = InsuranceWebFragment()
            orderTypeBean.baseFragment = insuranceWebFragment
        } else {
            orderTypeBean.baseFragment = createFragment(orderType)
        }
        // Both lists are appended in step with the tab strip, which keeps position i aligned
        // across all three.
        titleResList.add(title)
        orderTypes.add(orderTypeBean)
        val tab =
            createTabView(resources.getString(title), select).setTag(index)
        tabLayout.addTab(tab, select)
    }

    private fun createFragment(orderType: OrderType?): BaseFragment {
        val bundle = Bundle()
        // The order type is stored as a Serializable under "status" along with an extra boolean,
        // before the fragment is ever added.
        bundle.putSerializable("status", orderType)
        bundle.putBoolean("4001", true)
        val commonOrderFragment = CommonOrderFragment()
        commonOrderFragment.arguments = bundle
        return commonOrderFragment
    }

    private fun createTabView(titleName: String, select: Boolean): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.layout_tab_merge_item)
        setTabText(tab, titleName, select)
        return tab
    }

    private fun setTabText(tab: TabLayout.Tab, title: String, select: Boolean) {
        val view = tab.customView
        if (view != null) {
            val titleTv = view.findViewById<TextView>(R.id.title_tv)
            titleTv.text = title
            // A selected title is drawn darker and larger (16 vs 14); an unselected one is lighter
            // and smaller.
            titleTv.setTextColor(if (select) Color.parseColor("#313333") else Color.parseColor("#636666"))
            titleTv.textSize = if (select) 16f else 14f
        }
    }

    private fun switchFragment(to: BaseFragment?) {
        // Nothing happens for a null target, one already visible, or the current one, which also
        // covers selecting the same tab again.
        if (to == null || to.isVisible || currentFragment === to) {
            return
        }
        // The first use adds the fragment and later uses show the hidden one, so each fragment
        // keeps its state across switches instead of being recreated.
        if (!to.isAdded) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.order_list_travel_fragment_container, to)
            beginTransaction.commit()
        } else if (to.isHidden) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.show(to)
            beginTransaction.commit()
        }
        // The previous fragment is hidden in its own transaction; on the first switch there is
        // nothing to hide.
        if (currentFragment != null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.hide(currentFragment!!)
            beginTransaction.commit()
        }
        // currentFragment is updated and onVisible runs on every switch, including the first add.
        currentFragment = to
        to.onVisible()
    }

    private fun onBackClick(v: View) {
        // This mirrors onBackPressed for web fragments, except that the tourism and fallback
        // branches call finish while the insurance branch calls super.onBackPressed.
        if (currentFragment is OrderWebFragment) {
            if ((currentFragment as OrderWebFragment).canGoBack()) {
                (currentFragment as OrderWebFragment).goBack()
            } else {
                finish()
            }
        } else if (currentFragment is InsuranceWebFragment) {
            if ((currentFragment as InsuranceWebFragment).canGoBack()) {
                (currentFragment as InsuranceWebFragment).goBack()
            } else {
                super.onBackPressed()
            }
        } else {
            finish()
        }
        // The click is reported to the analytics SDK after navigation has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A missing or untagged tab is still reported to analytics but changes nothing else.
        if (tab == null || tab.tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            return
        }
        val index = tab.tag as Int

        // Since tags equal positions, titleResList[i] gives the title of tab i, and only the tab
        // whose tag matches is styled as selected. For example, selecting tag 2 among three tabs
        // highlights tab 2 and resets tabs 0 and 1.
        for (i in 0 until tabLayout.tabCount) {
            val tabAt = tabLayout.getTabAt(i)
            if (tabAt != null) {
                val tag = tabAt.tag
                if (tag != null) {
                    val title = resources.getString(titleResList[i])
                    setTabText(tabAt, title, index == tag as Int)
                }
            }
        }
        val orderType = orderTypes[index].orderType
        // Only flight and hotel tabs send a custom tracking event; tourism and insurance tabs send
        // none.
        when (orderType) {
            OrderType.FLIGHT -> {
                trackOrderType("s_my_my_order_planeorder", "机票订单")
            }
            OrderType.HOTEL -> {
                trackOrderType("s_my_my_order_hotelorder", "酒店订单")
            }
            else -> {

            }
        }
        switchFragment(orderTypes[index].baseFragment)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun trackOrderType(eventId: String, eventName: String) {
        // If the event id or name is empty, nothing is sent.
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
            val builder = TrackEvent()
            builder.eventId = eventId
            builder.eventName = eventName
            EventTracker.track(builder)
        }
    }

    private fun logTitleBarHeight() {
        Logger.logDebug(TAG, "titleBar height = " + titleBar.height)
        Logger.logDebug(TAG, "mTabLayout height = " + tabLayout.height)
    }

    /**
     * Gives other code that holds this activity access to the title bar view.
     */
    fun getTitleBarView(): View {
        return titleBar
    }

    companion object {
        private const val TAG = "OrderListTravelActivity"
    }
}
