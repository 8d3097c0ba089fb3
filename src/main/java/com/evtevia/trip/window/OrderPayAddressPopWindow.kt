/*
 * A bottom popup that lists either receiving addresses or invoice titles in one RecyclerView,
 * depending on the type set through setType before onCreate() runs. setData pushes a MyAddressListBean or
 * MyInvoiceListBean into the shared adapter, and a tapped item is passed on to the listener
 * registered with setListener. After layout, the list height is capped so the whole popup fits
 * below the status bar with 100dp to spare. The bottom bar is shown only in address mode and opens
 * AddReceivingAddressActivity.
 */
package com.evtevia.trip.window

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener
import app.util2.StatusBarHelper
import app.util.ScreenUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.core.BottomPopupView
import com.daltaza.fkb.saas.android.activity.mine.AddReceivingAddressActivity
import com.daltaza.fkb.saas.android.adapter.OrderPayAddressAdapter
import com.daltaza.fkb.saas.android.bean.MyAddressListBean
import com.daltaza.fkb.saas.android.bean.MyInvoiceListBean
import com.daltaza.fkb.saas.android.view.DividerItemDecoration

@SuppressLint("ViewConstructor")
class OrderPayAddressPopWindow(private val activity: Activity) : BottomPopupView(activity), View.OnClickListener, ItemClickListener {

    private var listener: ItemClickListener? = null
    private val adapter: OrderPayAddressAdapter by lazy { OrderPayAddressAdapter(activity) }


    /**
     * These are the two mode values; address (1) is the default of type, and the chosen one is
     * passed to adapter.setType.
     */
    private val address: Int by lazy { 1 }
    private val billing: Int by lazy { 2 }

    private val linear: LinearLayout by lazy { findViewById(com.evdara.sop.R.id.linear) }
    private val view: View by lazy { findViewById(R.id.view) }
    private val popTitle: ConstraintLayout by lazy { findViewById(R.id.popTitle) }
    private val bottom: LinearLayout by lazy { findViewById(cn.udesk.R.id.bottom) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val tvClose: View by lazy { findViewById(R.id.tvClose) }
    /**
     * Only onCreate() reads this, so setType has to be called before the content is built; a later call
     * does not change the title, the bars or the adapter mode.
     */
    private var type: Int = address

    override fun onCreate() {
        super.onCreate()
        // Address mode hides view, sets the address title and shows the bottom bar; billing mode
        // does the reverse.
        if (type == address) {
            view.visibility = GONE
            findViewById<TextView>(R.id.tvTitle).text = "选择收货地址"
            bottom.visibility = VISIBLE
            adapter.setViewType(address)

        } else {
            view.visibility = VISIBLE
            findViewById<TextView>(R.id.tvTitle).text = "选择抬头"
            bottom.visibility = GONE
            adapter.setViewType(billing)
        }
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_height_8))
        recyclerView.adapter = adapter
        tvClose.setOnClickListener(this)
        val tvPositive: TextView = findViewById(R.id.tvPositive)
        // Hidden in both modes.
        tvPositive.visibility = GONE
        adapter.setListener(this)
        setupRecyclerHeight()
        bottom.setOnClickListener { onBottomClick(it) }
    }

    /**
     * 动态设置最大高度
     */
    private fun setupRecyclerHeight() {
        val screenHeight = ScreenUtils.getRealScreenHeight(activity)
        // For example, a 2400px screen with 100dp equal to 300px and an 80px status bar gives a
        // maximum of 2020px.
        val maxHeight = screenHeight - ScreenUtils.dpToPx(activity, 100f) - StatusBarHelper.getStatusBarHeight(activity)

        // Posted so that linear has a measured height; read directly inside onCreate(), the height could
        // still be 0.
        linear.post {
            adjustRecyclerHeight(maxHeight)
        }
    }

    /**
     * 调整 RecyclerView 高度逻辑
     */
    private fun adjustRecyclerHeight(maxHeight: Int) {
        val contentHeight = linear.height
        val layoutParams = recyclerView.layoutParams

        // The list only ever shrinks, so a short list keeps its natural height. Title and bottom
        // bar are subtracted, for example 2020 - 150 - 170 = 1700px for the list.
        if (contentHeight > maxHeight) {
            layoutParams.height = maxHeight - popTitle.height - bottom.height
            recyclerView.layoutParams = layoutParams
        }
    }

    /**
     * dismiss() is called first; the item is passed on only when both v and a listener are present.
     */
    override fun onItemClick(v: Any?, type: Any?) {
        dismiss()
        if (v != null && listener != null) listener!!.onItemClick(v, type)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClose -> dismiss()
        }
    }

    /**
     * A null value or any other type is ignored; the two type checks are independent of each
     * other.
     */
    fun setData(data: Any?) {
        if (data != null) {
            if (data is MyAddressListBean) {
                adapter.addAddresses(data.data)
            }
            if (data is MyInvoiceListBean) {
                adapter.bindData(data.getData())
            }
        }
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_billing_item
    }


    fun setType(type: Int) {
        this.type = type
    }

    private fun onBottomClick(v: View?) {
        AddReceivingAddressActivity.launch(activity, null, null, 2)
        dismiss()
    }
}
