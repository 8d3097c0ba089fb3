/*
 * Holds the read or in-doubt mark for one item and keeps two buttons and an optional listener in
 * step with it. Every write to status goes through StatusChangeObserver, which logs the change,
 * calls the listener and restyles readView and inDoubtView. This covers markRead, markInDoubt,
 * clearMark, toggleStatus and both setters. The report methods send a mark to the host activity's
 * TaggingViewModel. applyStatusBackground and showRemarksDialog are separate helpers that never
 * change status.
 */
package approval2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.LogUtils2
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.trip.window.ApprovalRemarksWindow
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 标记工具类
 */
class TaggingHelper(
    private val context: Context,
    private val readView: TextView?,
    private val inDoubtView: TextView?,
) {
    // 0:无状态, 1:已阅, 2:有疑问
    private var status by StatusChangeObserver(0)
    /**
     * The listener receives each new status after it is stored, so reading getCurrentStatus inside
     * it returns the new value.
     */
    private var listener: ((Int) -> Unit)? = null

    /**
     * 宿主Activity的ViewModel实例
     */
    private val viewModel by lazy {
        // A ViewModelProvider scoped to the activity returns the same TaggingViewModel to every
        // helper in that activity. With any other Context the view model is null, and the report
        // methods do nothing.
        if (context is AppCompatActivity) {
            ViewModelProvider(context).get(TaggingViewModel::class.java)
        } else null
    }

    /**
     * 点击切换状态
     */
    fun toggleStatus() {
        // 0 and 2 become 1, while 1 becomes 0, as does any value outside 0..2.
        if (status == 0 || status == 2) {
            markRead()
        } else {
            clearMark()
        }
    }

    /**
     * 根据状态设置背景
     * @param status 状态值:[0:无状态, 1:已阅, 2:有疑问]
     */
    fun applyStatusBackground(view: View?, status: Int, frameBg: Boolean = false) {
        // This reads the status argument, not the helper's own status. frameBg chooses a framed
        // drawable over a translucent fill, and any value other than 0, 1 or 2 leaves the
        // background unchanged.
        when (status) {
            0 -> view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8)         // 无状态背景
            1 -> if (frameBg) {
                view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_21c448)
            } else {
                view?.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_tr_06_21c448))
            }

            2 -> if (frameBg) {
                view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_ff4f4f)
            } else {
                view?.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_tr_06_ff4f4f))
            }
        }
    }

    /**
     * 弹出备注输入框
     * @param remarks   初始备注
     * @param callback 弹框点击确定的回调
     */
    fun showRemarksDialog(remarks: String, callback: ((String) -> Unit)?) {
        // The remarks and callback are set on the window before it is shown. The builder keeps the
        // edit box unfocused and the soft keyboard closed when the dialog opens.
        ApprovalRemarksWindow(context).apply {
            this.remarks = remarks
            onInputMessageCallback = callback
        }.run {
            // 创建弹窗
            XPopup.Builder(this@TaggingHelper.context)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show()
        }
    }

    /**
     * 标记为有疑问
     */
    fun markInDoubt() {
        status = 2
    }

    /**
     * 清除标记
     */
    fun clearMark() {
        status = 0
    }

    /**
     * 标记为已阅
     */
    fun markRead() {
        status = 1
    }

    /**
     * 获取当前标记状态
     */
    fun getCurrentStatus() = status

    /**
     * Sets the mark a row held before (0, 1 or 2), going through afterChange like the other setters.
     */
    fun setCurrentStatus(value: Int) {
        // Unlike setStatusClamped, this stores the value as given. A value outside 0..2 still
        // reaches the listener, but no branch restyles the views.
        status = value
    }

    /**
     * 获取监听器回调
     */
    fun getListener() = listener


    /**
     * 上传支付订单信息
     * @param paymentOrderId 支付单号
     * @param status 标记状态[0:无状态 1:已阅,2:有疑问]
     */
    fun reportPaymentOrder(paymentOrderId: String, status: Int) {
        viewModel?.sendPaymentOrderInfo(paymentOrderId, status)
    }

    /**
     * 上传报销信息
     * @param calendarSummaryOrderNo 订单号
     * @param status 标记状态[0:无状态 1:已阅,2:有疑问]
     */
    fun reportReimburse(calendarSummaryOrderNo: String, status: Int) {
        viewModel?.sendReimburseInfo(calendarSummaryOrderNo, status)
    }

    /**
     * 上传自付款信息
     * @param selfPaymentOrderId 自付款ID
     * @param status 标记状态[0:无状态 1:已阅,2:有疑问]
     */
    fun reportSelfPayment(selfPaymentOrderId: String, status: Int) {
        viewModel?.sendSelfPaymentOrderInfo(selfPaymentOrderId, status)
    }

    /**
     * 添加状态变化时回调
     */
    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    /**
     * 设置状态值, 超出范围时置为0
     * @param status 0,1,2
     */
    fun setStatusClamped(status: Int) {
        // For example, 5 or -1 is stored as 0, which then restyles both views to the unmarked
        // look.
        val clampedStatus = if (status in 0..2) status else 0
        this.status = clampedStatus
    }

    /**
     * 状态监听属性委托
     */
    private inner class StatusChangeObserver(initialValue: Int) : ObservableProperty<Int>(initialValue) {
        /**
         * 值被修改之后执行
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // ObservableProperty calls this after every assignment, even when the value is
            // unchanged. So writing the same status again repeats the listener call and the
            // restyling. The initial 0 passed to the constructor does not trigger it.
            LogUtils2.logDebugWithTag(TAG, "oldValue = $oldValue, newValue = $newValue")
            // 触发回调监听
            listener?.invoke(newValue)
            // 刷新界面显示
            when (newValue) {
                // At most one view is filled at a time: 1 fills readView and 2 fills inDoubtView,
                // while 0 leaves both as outlines in their own colors.
                0 -> {
                    // 无状态 -- 初始状态
                    readView?.setBackgroundResource(R.drawable.ui_bg_ring_21c448)                                                 // 已阅背景框
                    readView?.setTextColor(ContextCompat.getColor(context, R.color.color_21c448))
                    inDoubtView?.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)                                              // 有疑问背景框
                    inDoubtView?.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
                }

                1 -> {
                    // 已阅
                    readView?.setBackgroundResource(R.drawable.ui_bg_area_21c448)                                                 // 已阅背景框
                    readView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    inDoubtView?.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)                                              // 有疑问背景框
                    inDoubtView?.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
                }

                2 -> {
                    // 已有疑问
                    readView?.setBackgroundResource(R.drawable.ui_bg_ring_21c448)                                                 // 已阅背景框
                    readView?.setTextColor(ContextCompat.getColor(context, R.color.color_21c448))
                    inDoubtView?.setBackgroundResource(R.drawable.ui_bg_area_ff4f4f)                                              // 有疑问背景框
                    inDoubtView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }
            }
        }
    }

    companion object {
        private const val TAG = "TaggingHelper"
    }
}
