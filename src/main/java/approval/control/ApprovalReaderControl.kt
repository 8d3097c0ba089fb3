/*
 * Handles the carbon-copy reader side of an approval flow: bindButtons sets up a screen's bottom
 * button bar and, for type 0, sends a request through ApprovalActionModel that closes the activity on
 * success, while fillReadInfo copies reader counts and history into a node bean.
 */
package approval.control

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.DataCallback
import app.dialog.LoadingDialogHelper
import app.common.EventBusHelper
import app.util2.JsonUtils
import app.approval.ApprovalActionModel
import toast.ToastUtils2
import app.util.Logger
import app.util.ScreenUtils
import com.approvalflow.viewholder.bean.ApproveReadManagerBean
import com.approvalflow.viewholder.bean.NodeHisListBean
import com.jalbevia.trip.R

/**
 * 审批流抄送人逻辑统一处理控制类
 *
 */
class ApprovalReaderControl {

    private var approvalControl: ApprovalActionModel? = null

    fun bindButtons(
        type: Int,
        activity: Activity?,
        bizNumber: String?,
        setUpApplyId: String?,
        recycleview: RecyclerView?
    ) {

        activity ?: return
        // The bar is shown before bizNumber and setUpApplyId are checked, so it stays visible even
        // when either is null and no listener is set.
        activity.findViewById<ConstraintLayout>(R.id.constraint_btn)?.visibility = View.VISIBLE

        bizNumber ?: return

        setUpApplyId ?: return

        recycleview?.setPadding(0, 0, 0, ScreenUtils.dpToPx(activity, 80.0f))

        val btSave = activity.findViewById<TextView>(R.id.btSave)
        btSave ?: return

        activity.findViewById<ImageView>(R.id.btRight)?.visibility =
            if (type == 1) View.VISIBLE else View.GONE

        // Only type 0 selects btSave and gets the click listener; type 1 only shows btRight, and
        // any other type leaves both idle.
        btSave.isSelected = type == 0

        if (type == 0) { //未操作
            btSave.setOnClickListener {
                // Each tap builds a fresh ApprovalActionModel whose callback holds this activity.
                approvalControl = ApprovalActionModel(activity, ReaderCallback(activity))
                LoadingDialogHelper.showInternal(activity)
                approvalControl!!.updateReadStatus(bizNumber, setUpApplyId)
            }
        }
    }


    /**
     *  合并抄送人数据
     */
    fun fillReadInfo(mNode: NodeHisListBean?, nodeResult: Any?) {
        nodeResult ?: return
        mNode ?: return
        // Round-trips through JSON to turn the untyped result into an ApproveReadManagerBean.
        val readNode =
            JsonUtils.fromJson3(
                JsonUtils.toJson3(nodeResult),
                ApproveReadManagerBean::class.java
            )

        // With no history entries the node is left untouched, so its counts are not overwritten
        // either.
        if (readNode.flowInformantHisList == null || readNode.flowInformantHisList.isEmpty()) {
            return
        }

        mNode.readCount = readNode.readCount
        mNode.informantCount = readNode.informantCount
        mNode.flowInformantHisInfo = readNode.flowInformantHisList
    }

    private inner class ReaderCallback(val activity: Activity) : DataCallback {
        /**
         * On success: toast, delayed dialog dismissal, refresh event, then finish. An exception
         * from posting the event is only logged, so finish still runs.
         */
        override fun onData(result: Any?, requestId: Int) {
            ToastUtils2.show("操作成功")
            LoadingDialogHelper.dismissWithDelay()
            try {
                EventBusHelper.postRefreshEvent()
            } catch (e: Exception) {
                Logger.printStackTrace(e)
            }

            approvalControl = null
            activity.finish()
        }

        /**
         * Only hides the dialog; the screen stays open and btSave can be tapped again.
         */
        override fun onError3(requestId: Int) {
            approvalControl = null
            LoadingDialogHelper.dismissWithDelay()
        }
    }

    companion object {
        private var instance: ApprovalReaderControl? = null

        /**
         * The instance is created on the first call and reused afterward, so every caller shares
         * one approvalControl.
         */
        fun getInstance(): ApprovalReaderControl {
            if (instance == null) {
                instance = ApprovalReaderControl()
            }
            return instance as ApprovalReaderControl
        }
    }

}
