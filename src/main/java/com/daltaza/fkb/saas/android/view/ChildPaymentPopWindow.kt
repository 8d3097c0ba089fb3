/*
 * Centered popup that lists child payment items. setList, and optionally
 * setIsHasRefundAndChangeDesc, must be called before onCreate() runs. onCreate() reads childList, a lateinit
 * that throws UninitializedPropertyAccessException if unset, and hands the flag to the adapter
 * once. After layout, the list's height is clamped to a dp range and its width is set to the real
 * screen width minus 20 dp. The popup's overall limits come from c_2.
 */
package com.daltaza.fkb.saas.android.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils
import com.jalbevia.trip.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.adapter.AdvancePaymentChildAdapter
import com.daltaza.fkb.saas.android.bean.PaymentItemBean

class ChildPaymentPopWindow(context: Context) : CenterPopupView(context) {
    private val closeIcon by lazy {
        findViewById<ImageView>(
            R.id.iv_close
        )
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.recyclerview
        )
    }
    private val adapterProvider by lazy {
        AdvancePaymentChildAdapter()
    }


    /**
     * Read only in onCreate(), so changing it after setup does not reach the adapter.
     */
    private var refundDescEnabled = false

    /**
     * 子弹窗数据列表
     */
    private lateinit var childList: List<PaymentItemBean>

    override fun onCreate() {
        super.onCreate()
        closeIcon.setOnClickListener { view ->
            onCloseClick(view)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapterProvider
        adapterProvider.setModificationEnabled(refundDescEnabled)
        adapterProvider.setNewData(childList)
        // 426 dp acts as the lower bound and 460 dp as the upper bound for the list height.
        val minListHeight = ScreenUtils.dpToPx(context, 426f).toFloat()
        val maxListHeight = ScreenUtils.dpToPx(context, 460f).toFloat()
        // Posting waits until the RecyclerView has been laid out, so its measured height is
        // available. Before layout that height would still be 0.
        recyclerView.post {
            adjustRecyclerHeight(minListHeight.toInt(), maxListHeight.toInt())
        }
    }

    // Keeps the list height between the two given bounds
    private fun adjustRecyclerHeight(minListHeight: Int, maxListHeight: Int) {
        // Clamps the measured height. For example, 300 dp is raised to 426 dp, 500 dp is cut to
        // 460 dp, and 440 dp stays as it is.
        val newHeight =
            if (recyclerView.height < minListHeight) minListHeight else {
                if (recyclerView.height > maxListHeight)
                    maxListHeight
                else
                    recyclerView.height
            }
        val screenWidth =
            ScreenUtils.getRealScreenWidth(context) - ScreenUtils.dpToPx(context, 20f)

        // New RelativeLayout params replace the old ones entirely and center the list in its
        // parent.
        val layoutParams = RelativeLayout.LayoutParams(
            screenWidth,
            newHeight
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        recyclerView.layoutParams = layoutParams
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_child_payment
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    fun setIsHasRefundAndChangeDesc(refundAndChangeDesc: Boolean) {
        this.refundDescEnabled = refundAndChangeDesc
    }

    /**
     * Stores the caller's list as given. It has to be set before the popup is shown, because onCreate()
     * reads it.
     */
    fun setList(childList: List<PaymentItemBean>) {
        this.childList = childList
    }
}
