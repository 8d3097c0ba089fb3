/*
 * Hosts two child order lists, the train orders and the train waitlist, in one container and
 * switches between them with two header buttons. initView finds the views and wires a sort popup
 * whose choice filters only the first list. initData builds both child fragments and shows the
 * first one. onClick toggles the button selection, shows or hides the sort controls and writes the
 * shared MergeOrderConstants.mergeMode. initData marks buttons through null-safe calls, so the
 * marks only take effect if initView has already found the buttons.
 */
package order.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.activity.mine.mergeorder.MergeOrderConstants
import com.daltaza.fkb.saas.android.bean.OrderTypeBean
import com.daltaza.fkb.saas.android.view.PopWindowSortView
import ui.fragment.BaseFragment
import app.config.TravelType

class OrderListTrainFragment : BaseFragment(), View.OnClickListener {
    private var trainOrderButton: Button? = null

    private var sortTextView: TextView? = null
    private var arrowImage: ImageView? = null

    private var trainWaitlistButton: Button? = null

    private var currentFragment: BaseFragment? = null
    /**
     * Sort key handed to the popup as its starting choice and replaced whenever the user picks
     * another sort.
     */
    private var currentType = TYPE_BOOK
    /**
     * Index 0 holds the TRAIN list and index 1 the TRAIN_WAITING list; onClick and the sort
     * listener look them up by these positions, so the add order in initData must stay the same.
     */
    private val orderTypeBeans = ArrayList<OrderTypeBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list_train
    }

    /**
     * Every list is an OrderListFragment that reads its order type from the "status" argument.
     */
    private fun createFragment(orderType: TravelType): BaseFragment {
        val extra = Bundle()
        extra.putSerializable("status", orderType)
        val fragment: BaseFragment = OrderListFragment()
        fragment.setArguments(extra)
        return fragment
    }

    override fun initData() {
        val orderTypeBean = OrderTypeBean()
        orderTypeBean.orderType = TravelType.TRAIN
        orderTypeBean.index = 0
        orderTypeBean.baseFragment = createFragment(orderTypeBean.orderType)
        orderTypeBeans.add(orderTypeBean)
        val orderTypeBeanWait = OrderTypeBean()
        orderTypeBeanWait.orderType = TravelType.TRAIN_WAITING
        orderTypeBeanWait.index = 1
        orderTypeBeanWait.baseFragment = createFragment(orderTypeBeanWait.orderType)
        orderTypeBeans.add(orderTypeBeanWait)
        trainOrderButton?.isSelected = true
        trainWaitlistButton?.isSelected = false
        showFragment(orderTypeBeans[0].baseFragment)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initView(root: View, savedInstanceState: Bundle?) {
        trainOrderButton = root.findViewById(R.id.train_order)
        trainWaitlistButton = root.findViewById(R.id.train_waitlist)
        sortTextView = root.findViewById(R.id.tvSort0)
        arrowImage = root.findViewById(R.id.iv_arrow0)
        val headLayout = root.findViewById<LinearLayout>(R.id.train_root)
        val headView = root.findViewById<View>(R.id.tvHeadView)

        //添加排序部分
        val sortView = PopWindowSortView.newInstance(context, currentType)
        sortView.setOnSortChangeListener(object : PopWindowSortView.SortChangeListener {
            override fun onSortChanged(selectState: String?, selectStateName: String?) {
                // The !! throws if the popup ever reports a null state.
                currentType = selectState!!
                sortTextView?.text = selectStateName
                // Filtering is skipped while the train list is not yet attached, and the waitlist
                // list is never filtered.
                if (orderTypeBeans[0].baseFragment.isAdded) {
                    (orderTypeBeans[0].baseFragment as OrderListFragment).filterByType(
                        currentType
                    )
                }
            }
        })
        sortTextView?.setOnClickListener { v ->
            sortView.showSortPopup(headView, arrowImage)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun bindListeners() {
        trainOrderButton?.setOnClickListener(this)
        trainWaitlistButton?.setOnClickListener(this)
    }

    private fun showFragment(fragment: BaseFragment?) {
        // Nothing happens for a null or already visible fragment, or for the fragment that is
        // already current even if it is hidden.
        if (fragment != null && !fragment.isVisible) {
            if (currentFragment == fragment) {
                return
            }
            // This transaction is committed only when the fragment must be added; show and hide
            // each run in their own separate transaction.
            val transaction = childFragmentManager.beginTransaction()
            if (!fragment.isAdded) {
                transaction.add(R.id.order_list_fragment_container, fragment).commit()
            } else if (fragment.isHidden) {
                childFragmentManager.beginTransaction().show(fragment).commit()
            }
            // The previous fragment is hidden after the new one is added or shown, so the
            // container never ends up empty.
            if (currentFragment != null) {
                childFragmentManager.beginTransaction().hide(currentFragment!!).commit()
            }
            currentFragment = fragment
            // onVisible runs on every switch, so each tab change reloads that list.
            currentFragment!!.onVisible()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Compared by identity because the clicked view is the button instance itself.
        if (v === trainOrderButton) {
            //刷新头
            trainOrderButton?.isSelected = true
            trainWaitlistButton?.isSelected = false
            //订单列表已出票
            showFragment(orderTypeBeans[0].baseFragment)
            // Sort controls appear only on the train tab, since the sort filters only list 0.
            sortTextView?.visibility = View.VISIBLE
            arrowImage?.visibility = View.VISIBLE
            //默认为正常单合并模式
            MergeOrderConstants.mergeMode = 0
        }
        else if (v === trainWaitlistButton) {
            trainOrderButton?.isSelected = false
            trainWaitlistButton?.isSelected = true
            //订单列表候补中
            showFragment(orderTypeBeans[1].baseFragment)
            sortTextView?.visibility = View.GONE
            arrowImage?.visibility = View.GONE
            // The waitlist tab sets merge mode 1, while the train tab resets it to 0; the value is
            // static and shared with any other code that reads it.
            MergeOrderConstants.mergeMode = 1
        }
        // Recorded for every click, including views that match neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        private const val TYPE_BOOK = "book"
        private const val POP_SORT = 1
    }
}
