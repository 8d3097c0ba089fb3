/*
 * Shows a bottom action bar on an approval screen, lets type 0 mark an approval as read, and
 * copies read counts onto a history bean. bindActionBar reveals the bar, pads the list and
 * attaches a click handler only for type 0. A click builds an ApprovalActionModel with an
 * ActionCallback, shows loading and requests the read-status update. The callback clears the
 * shared dialog field and dismisses loading; on success it also toasts, sends an event and
 * finishes the activity.
 */
package subsidy

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.approval.ApprovalActionModel
import app.loading.LoadingDialogHelper
import app.navigation.EventSender
import app.util.LogUtils2
import app.util.ScreenUtils
import app.util2.JsonUtils
import callback.DataCallback
import com.approvalflow.viewholder.bean.ApproveReadManagerBean
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import toast.ToastUtils2

class ApprovalReaderControl {
    companion object {
        private var instance: ApprovalReaderControl? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): ApprovalReaderControl {
            if (instance == null) {
                instance = ApprovalReaderControl()
            }
            return instance as ApprovalReaderControl
        }
    }

    /**
     * Set on each click and cleared by either callback path.
     */
    private var dialog: ApprovalActionModel? = null

    public fun bindActionBar(type: Int, ac: Activity?, orderId: String?, flowId: String?, rv: RecyclerView?) {
        if (ac == null) return
        val btsL = ac.findViewById(R.id.constraint_btn) as ConstraintLayout?
        btsL?.visibility = View.VISIBLE
        orderId ?: return
        flowId ?: return
        // 80 dp of bottom padding keeps the last rows from sitting under the bar.
        rv?.setPadding(0, 0, 0, ScreenUtils.dpToPx(ac, 80f))
        var btSave = ac.findViewById(R.id.btSave) as TextView?
        btSave ?: return
        var btRight = ac.findViewById(R.id.btRight) as ImageView?
        btRight?.visibility = if (type == 1) View.VISIBLE else View.GONE
        btSave?.isSelected = type == 0
        if (type == 0) {
            btSave?.setOnClickListener { view ->
                onApproveClick(ac, orderId, flowId, view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun onApproveClick(activity: Activity, orderId: String?, flowId: String?, view: View) {
        dialog = ApprovalActionModel(activity, ActionCallback(activity))
        LoadingDialogHelper.show(activity)
        dialog!!.updateReadStatus(orderId, flowId)
    }

    public fun fillReadInfo(bean: NodeHisListBean?, realData: Any?) {
        if (realData == null || bean == null) return
        // Round-trips realData through JSON so any runtime type can be read as
        // ApproveReadManagerBean.
        val order = JsonUtils.fromJson3(JsonUtils.toJson3(realData), ApproveReadManagerBean::class.java)
        val read = order.flowInformantHisList
        // With no informant history the bean keeps its old counts too.
        if (read.isNullOrEmpty()) return

        bean.readCount = order.readCount
        bean.informantCount = order.informantCount
        bean.flowInformantHisInfo = read
    }

    inner class ActionCallback(private val activity: Activity) : DataCallback {
        override fun onData(data: Any?, code: Int) {
            ToastUtils2.show("操作成功")
            LoadingDialogHelper.dismissAfter()
            try {
                EventSender.sendSignal1048593()
            } catch (e: Exception) {
                LogUtils2.logStackTrace(e)
            }
            dialog = null
            activity.finish()
        }

        /**
         * On error the activity stays open and no toast is shown.
         */
        override fun onError3(code: Int) {
            dialog = null
            LoadingDialogHelper.dismissAfter()
        }
    }
}
