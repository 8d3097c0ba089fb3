/*
 * Keeps a marking state for a pair of text views: 0 is default, 1 is selected and 2 is in doubt.
 * Each assignment notifies an optional listener and restyles both views. The send methods and the
 * remarks popup do not read that state; callers pass status values explicitly to TaggingViewModel.
 */
package approval

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.Logger
import com.jalbevia.trip.R
import com.lxj.xpopup.XPopup
import com.evtevia.trip.business.approval.vm.TaggingViewModel
import com.evtevia.trip.window.ApprovalRemarksWindow
import kotlin.properties.Delegates

/**
 * 公共帮助类：管理标记状态
 */
class TaggingHelper(
    private val context: Context,
    private val readView: TextView?,
     private val inDoubtView: TextView?
){
    companion object {}

    /**
     * Resolved lazily from the activity's ViewModelStore, so helpers in the same activity share
     * one instance. It is null when context is not an AppCompatActivity, and then the send methods
     * do nothing.
     */
    private val taggingViewModel by lazy {
        if (context is AppCompatActivity) {
            ViewModelProvider(context)[TaggingViewModel::class.java]
        } else {
            null
        }
    }


    // region 状态相关
    private var status by Delegates.observable(0) { _, oldValue, newValue ->
        Logger.logDebug("TaggingHelper", "oldValue = $oldValue, newValue = $newValue")
        // Delegates.observable runs this after every assignment, even of an unchanged value. The
        // listener fires before the views are restyled. The initial 0 triggers nothing, so the
        // views keep their layout styling until the first assignment.
        getStatusListener()?.invoke(newValue)
        //默认：status = 0，选中：status = 1, 存疑: status = 2
       when (newValue) {
            0 -> {
                readView?.setBackgroundResource(R.drawable.ui_bg_ring_21c448)
                readView?.setTextColor(ContextCompat.getColor(context, R.color.color_21c448))
                inDoubtView?.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)
                inDoubtView?.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
            }
            1 -> {
                readView?.setBackgroundResource(R.drawable.ui_bg_area_21c448)
                readView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                inDoubtView?.setBackgroundResource(R.drawable.ui_bg_ring_ff4f4f)
                inDoubtView?.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f))
            }
            2 -> {
                readView?.setBackgroundResource(R.drawable.ui_bg_ring_21c448)
                readView?.setTextColor(ContextCompat.getColor(context, R.color.color_21c448))
                inDoubtView?.setBackgroundResource(R.drawable.ui_bg_area_ff4f4f)
                inDoubtView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        }
    }

    fun toggleStatus(){
        // Only state 1 returns to default. Both 0 and 2 become 1, so toggling an in-doubt item
        // marks it selected.
        if(status == 2 || status == 0){
            setStatusSelected()
        }else {
            setStatusDefault()
        }
    }

    fun setStatusInDoubt() {
        status = 2
    }

    fun setStatusDefault() {
        status = 0
    }

    fun setStatusSelected(){
        status = 1
    }

    fun getStatus2() = status
    fun updateStatus(newStatus: Int) {
        // Out-of-range input resets to default; for example, updateStatus(5) sets 0 and restyles
        // as default.
        status = if (newStatus in 0..2) newStatus else 0
    }

    // 状态变化监听器
    private var statusListener: ((Int) -> Unit)? = null
    /**
     * Read by the observable callback at each change, so a listener set later misses earlier
     * changes.
     */
    fun getStatusListener(): ((Int) -> Unit)? = statusListener
    fun setStatusListener(listener: ((Int) -> Unit)?) {
        statusListener = listener
    }

    // endregion

    // region 发送存疑状态
    /** 标记下单信息存疑或非存疑 **/
    fun sendPaymentOrder(paymentOrderId: String, status: Int) {
        // The status parameter shadows the helper's status property, so the caller's value is
        // sent, not the current marking.
        taggingViewModel?.sendPaymentOrderInfo(paymentOrderId,status)
    }

    /** 滴滴与差补信息标记是否存疑**/
    fun sendReimburseInfo(calendarSummaryOrderNo: String, status: Int) {
        taggingViewModel?.sendReimburseInfo(calendarSummaryOrderNo,status)

    }

    /** 支出凭证存疑 **/
    fun sendSelfPaymentOrder(selfPaymentOrderId: String, status: Int) {
        taggingViewModel?.sendSelfPaymentOrderInfo(selfPaymentOrderId,status)

    }
    // endregion

    // region 工具方法
    /** 显示备注弹窗**/
    fun showRemarks(remarks: String,callback: (String) -> Unit) {
        // The callback is passed through to the window's input-message hook; this helper never
        // invokes it itself.
        val window = ApprovalRemarksWindow(context)
        window.remarks = remarks
        window.onInputMessageCallback = callback
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(window)
            .show()
    }

    /**
     * 更新view背景
     * @param status 状态值
     * @param isBorder true表示边框样式，false表示填充样式
     */
    fun updateBackground(view: View?, status: Int, isBorder: Boolean = false) {
        // Only 0, 1 and 2 change the background; other values and a null view leave it as is. For
        // 1 and 2, isBorder picks a framed drawable, otherwise a flat color resolved from the
        // view's own context.
        when (status) {
            0 -> view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8)
            1 -> {
                if (isBorder) {
                    view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_21c448)
                } else {
                    view?.setBackgroundColor(ContextCompat.getColor(view.context,R.color.color_tr_06_21c448))
                }
            }
            2 -> {
                if (isBorder) {
                    view?.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_ff4f4f)
                } else {
                    view?.setBackgroundColor(ContextCompat.getColor(view.context,R.color.color_tr_06_ff4f4f))
                }
            }
        }
    }
    // endregion
}
