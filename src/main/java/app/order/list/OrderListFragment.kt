/*
 * Hosts a tab bar of order categories and swaps one child fragment per tab in a single container.
 * initData builds five tabs through addOrderTab, which fills titleResIds and orderTypes in
 * parallel and tags each tab with its index. onTabSelected reads that tag back to restyle every
 * tab, show the matching fragment through showFragment and copy that fragment's arguments onto
 * this one. The two web-backed categories turn filterEnabled off, and the listener is told whether
 * search should be visible. initView must run before initData, because addOrderTab uses tabLayout.
 */
package app.order.list

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.activity.mine.mergeorder.MergeOrderConstants.SearchVisibilityListener
import com.daltaza.fkb.saas.android.bean.OrderTypeBean
import ui.fragment.BaseFragment
import app.config.TravelType as OrderType
import web.InsuranceWebFragment
import web.OrderWebFragment
import app.approval4.OrderListFragment as CommonOrderFragment
import app.config2.UserManager
import tracking.EventTracker
import tracking.TrackEvent

/**
 * 订单列表主Fragment
 */
class OrderListFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    private lateinit var tabLayout: TabLayout
    /**
     * Parallel to orderTypes: position i holds the title of the tab tagged i.
     */
    private val titleResIds = ArrayList<Int>()
    private val orderTypes = ArrayList<OrderTypeBean>()
    /**
     * The child fragment last passed to showFragment; it is hidden when another one is shown.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * False while the tourism or insurance tab is selected; read through getFilterEnabled.
     */
    private var filterEnabled = true
    private var listener: SearchVisibilityListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_merge_order_list_travel


    override fun bindListeners() {
        tabLayout.addOnTabSelectedListener(this)
    }

    override fun initData() {
        UserManager.getInstance(context)

        // Indexes must run 0, 1, 2 in call order, because the tag also serves as the position in
        // titleResIds and orderTypes.
        addOrderTab(0, OrderType.ALL, R.string.order_type_all, true)
        addOrderTab(1, OrderType.FLIGHT, R.string.order_type_plane, false)
        addOrderTab(2, OrderType.HOTEL, R.string.order_type_hotel, false)
        addOrderTab(3, OrderType.TOURISM_PRODUCT, R.string.str_order_type_tourism_product, false)
        addOrderTab(4, OrderType.INSURANCE_PRODUCT, R.string.str_order_type_insurance_product1, false)

        // The first tab is added as selected, but its fragment is shown here directly.
        if (orderTypes.size > 0) {
            showFragment(orderTypes[0].baseFragment)
        }

        // 把默认的bundle设置给外层，满足具体实现依赖的逻辑
        arguments = currentFragment?.arguments
    }

    override fun initView(view: View, bundle: Bundle?) {
        tabLayout = view.findViewById(R.id.apply_tab_layout)
        tabLayout.tabMode = TabLayout.MODE_AUTO
        tabLayout.setSelectedTabIndicator(R.drawable.tap_trave_indicator)
    }

    private fun addOrderTab(index: Int, orderType: OrderType, titleResId: Int, selected: Boolean) {
        val orderTypeBean = OrderTypeBean()
        orderTypeBean.orderType = orderType
        orderTypeBean.index = index
        // Native order types get a CommonOrderFragment that carries the type; the two product
        // types get web fragments that are built without arguments here.
        orderTypeBean.baseFragment = when (orderType) {
            OrderType.ALL -> {
                createFragment(OrderType.ALL)
            }
            OrderType.FLIGHT -> createFragment(OrderType.FLIGHT)
            OrderType.HOTEL -> createFragment(OrderType.HOTEL)
            OrderType.TOURISM_PRODUCT -> OrderWebFragment()
            OrderType.INSURANCE_PRODUCT -> {
                InsuranceWebFragment()
            }
            else -> createFragment(orderType)
        }
        titleResIds.add(titleResId)
        orderTypes.add(orderTypeBean)
        // The tag is the index, which onTabSelected casts back to Int.
        tabLayout.addTab(createTab(resources.getString(titleResId), selected).setTag(index), selected)
    }


    private fun trackEvent(eventId: String, eventName: String) {
        // Events with an empty id or name are dropped silently.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(eventName)) return
        TrackEvent().apply {
            this.eventId = eventId
            this.eventName = eventName
        }.also { EventTracker.track(it) }
    }

    private fun createFragment(orderType: OrderType): BaseFragment {
        val bundle = Bundle()
        // The list fragment reads its order type from the "status" argument.
        bundle.putSerializable("status", orderType)
        bundle.putBoolean("4001", true)
        val baseFragment = CommonOrderFragment()
        baseFragment.arguments = bundle
        return baseFragment
    }

    /**
     * 创建TAB
     */
    private fun createTab(title: String, select: Boolean): TabLayout.Tab {
        val tab = tabLayout.newTab().setCustomView(R.layout.layout_tab_merge_item)
        bindTabView(tab, title, select)
        return tab
    }

    private fun bindTabView(tab: TabLayout.Tab, title: String, select: Boolean) {
        // Tabs without a custom view are left unstyled.
        tab.customView?.let {
            val view = it.findViewById<TextView>(R.id.title_tv)
            view.text = title
            // Selected tabs are bold, darker and 16sp; the others are normal, lighter and 14sp.
            view.setTypeface(null, if (select) Typeface.BOLD else Typeface.NORMAL)
            view.setTextColor(Color.parseColor(if (select) "#313333" else "#636666"))
            view.setTextSize((if (select) 16f else 14f).toFloat())
        }
    }


    /**
     * 显示某个Fragment
     */
    private fun showFragment(fragment: BaseFragment?) {
        // Returns without change when the fragment is null, already visible or already current, so
        // reselecting the same tab does nothing.
        if (null == fragment) {
            return
        }
        if (fragment.isVisible) {
            return
        }
        if (currentFragment == fragment) {
            return
        }
        // A fragment is added to the container the first time; after that it is only shown again,
        // so it keeps its state.
        if (!fragment.isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.order_list_travel_fragment_container, fragment)
            transaction.commit()
        } else if (fragment.isHidden) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(fragment)
            transaction.commit()
        }

        // The previous fragment is hidden, not removed, so switching back restores it; each step
        // commits its own transaction.
        if (null != currentFragment) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(currentFragment!!)
            transaction.commit()
        }
        currentFragment = fragment
        // Lets the fragment react only after it has become current.
        fragment.onVisible()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.tag == null) {
            return
        }
        val index = tab.tag as Int

        val len = tabLayout.tabCount
        // Every tab is rebound so that only the one whose tag equals index looks selected; for
        // example, selecting tag 2 bolds Hotel and resets the other four.
        for (i in 0 until len) {
            val t = tabLayout.getTabAt(i)
            if (t?.tag != null) {
                bindTabView(t, resources.getString(titleResIds[i]), index == t.tag as Int)
            }
        }
        val orderType = orderTypes[index].orderType
        when (orderType) {
            // Only flight and hotel selections send a tracking event.
            OrderType.FLIGHT -> trackEvent("s_my_my_order_planeorder", "机票订单")
            OrderType.HOTEL -> trackEvent("s_my_my_order_hotelorder", "酒店订单")
            else -> {}
        }
        showFragment(orderTypes[index].baseFragment)
        // Keeps this fragment's arguments in step with each switch, not only with the first tab.
        arguments = currentFragment?.arguments
        // For example, tag 3 (tourism) gives false, so the listener hides search; tag 1 (flight)
        // gives true.
        filterEnabled = !(
                orderType == OrderType.TOURISM_PRODUCT || orderType == OrderType.INSURANCE_PRODUCT)
        listener?.onSearchVisibilityChanged(filterEnabled)
    }


    fun getFilterEnabled(): Boolean {
        return filterEnabled
    }

    fun setListener(listener: SearchVisibilityListener?) {
        this.listener = listener
    }
}
