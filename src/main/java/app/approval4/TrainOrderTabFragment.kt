/*
 * Hosts two order-list child fragments, one for train orders and one for the waitlist, and swaps
 * between them in one container when either tab button is clicked. initData builds both fragments,
 * selects the train tab and shows it. The views that initView finds must exist by then.
 * switchFragment keeps the fragments alive by hiding the previous one instead of replacing it. The
 * sort popup changes the stored sort type and the label, and reloads only the train list. The sort
 * controls are hidden while the waitlist tab is active.
 */
package app.approval4

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import ui.fragment.BaseFragment

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.OrderTypeBean
import com.daltaza.fkb.saas.android.view.PopWindowSortView

import app.config.TravelType

/**
 * 行程->火车票订单
 */
class TrainOrderTabFragment : BaseFragment(), View.OnClickListener {
    /**
     * The fragment last passed through switchFragment; it is hidden on the next switch. It is null
     * until the first switch.
     */
    private var currentFragment: BaseFragment? = null      ///当前页面
    private var trainOrderButton: Button? = null       //火车票订单
    private var waitlistButton: Button? = null         //候补车票列表

    private var sortTextView: TextView? = null         //排序文本视图
    private var sortArrowView: ImageView? = null       //排序箭头视图

    /**
     * Initial sort type handed to the popup when it is created; onSortChanged overwrites it with
     * the chosen type.
     */
    private var sortOrder: String = "book"     //排序
    /**
     * Index 0 holds the train list and index 1 the waitlist; onClick and onSortChanged read these
     * positions directly, so initData must have filled the list first.
     */
    private val orderTypes: ArrayList<OrderTypeBean> = ArrayList()

    /**
     * Each call builds a new OrderListFragment whose "status" argument carries the travel type it
     * should list.
     */
    private fun createListFragment(orderType: TravelType): BaseFragment {
        val bundle = Bundle()
        bundle.putSerializable("status", orderType)
        return OrderListFragment().apply {
            arguments = bundle
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        trainOrderButton = view.findViewById(R.id.train_order)
        waitlistButton = view.findViewById(R.id.train_waitlist)
        sortTextView = view.findViewById(R.id.tvSort0)
        sortArrowView = view.findViewById(R.id.iv_arrow0)
        val menuView = view.findViewById<LinearLayout>(R.id.train_root)
        val tvHeadView = view.findViewById<View>(R.id.tvHeadView)
        // One popup instance is created per view setup and reused for every click on the sort
        // label.
        val popWindowSortView = PopWindowSortView.create(context, sortOrder)
        popWindowSortView.setOnSortChangeListener { type, text ->
            onSortChanged(type, text)
        }
        sortTextView?.setOnClickListener { v ->
            onSortArrowClick(popWindowSortView, tvHeadView, v)
        }
    }

    override fun initData() {
        orderTypes.add(OrderTypeBean().apply {
            orderType = TravelType.TRAIN
            index = 0
            baseFragment = createListFragment(orderType)
        })
        orderTypes.add(OrderTypeBean().apply {
            orderType = TravelType.TRAIN_WAITING
            index = 1
            baseFragment = createListFragment(orderType)
        })
        trainOrderButton?.isSelected = true
        waitlistButton?.isSelected = false
        switchFragment(orderTypes[0].baseFragment)
    }

    override fun bindListeners() {
        trainOrderButton?.setOnClickListener(this)
        waitlistButton?.setOnClickListener(this)
    }

    private fun onSortChanged(type: String, text: String?) {
        sortOrder = type
        sortTextView?.text = text
        // Only the train list takes the new sort, and only once it is attached; otherwise just the
        // stored type and label change.
        if (orderTypes[0].baseFragment.isAdded) {
            (orderTypes[0].baseFragment as OrderListFragment).reloadWithSort(sortOrder)
        }
    }

    @SensorsDataInstrumented
    private fun onSortArrowClick(popWindowSortView: PopWindowSortView, tvHeadView: View, v: View) {
        popWindowSortView.showSortPopup(tvHeadView, sortArrowView)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list_train
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v == trainOrderButton) {
            //火车票订单
            trainOrderButton?.setSelected(true)
            waitlistButton?.setSelected(false)
            switchFragment(orderTypes[0].baseFragment)

            // Sort controls apply to the train list alone, so they reappear on this tab and are
            // hidden on the waitlist tab.
            sortTextView?.visibility = View.VISIBLE
            sortArrowView?.visibility = View.VISIBLE
        }
        if (v == waitlistButton) {
            //候补列表
            trainOrderButton?.setSelected(false)
            waitlistButton?.setSelected(true)
            switchFragment(orderTypes[1].baseFragment)

            sortTextView?.visibility = View.GONE
            sortArrowView?.visibility = View.GONE
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun switchFragment(h: BaseFragment?) {
        if (h == null) return
        // A target that is already visible or already current ends the call, so clicking the
        // active tab again changes nothing.
        val visible = h.isVisible
        val tag = currentFragment === h
        if (visible || tag) {
            return
        }
        val supportFragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // The first switch to a fragment adds it to the container; later switches only show it
        // again after it was hidden.
        if (!h.isAdded) { // 先判断是否被add过
            fragmentTransaction.add(R.id.order_list_fragment_container, h).commit()
            // add下一个到容器中
        } else if (h.isHidden) {
            supportFragmentManager.beginTransaction().show(h).commit()
            // 显示下一个

        }
        // On the first switch currentFragment is still null, so nothing is hidden.
        currentFragment?.let {
            // 隐藏当前的fragment
            supportFragmentManager.beginTransaction().hide(it).commit()

        }
        currentFragment = h
        // Called on every real switch, including the first one from initData.
        h.onPostCreate()
    }
}
