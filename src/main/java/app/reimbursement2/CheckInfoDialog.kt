/*
 * Turns a check result bean into user feedback: the server message is shown as a toast or a
 * dialog, chosen by the isContinue value. continueActionBlock runs only when the user confirms the
 * two-button dialog. isSuccess and isShowPersonList read other flags from the same data.
 */
package app.reimbursement2

import android.app.Activity
import android.content.DialogInterface
import com.evtevia.trip.business.reimbursement.general.data.KCheckInfoBean
import com.evtevia.ui.dialog.IOSDialog
import toast.ToastUtils2

/**
 * 描述: 校验信息弹框
 */
class CheckInfoDialog(private val activity: Activity?, private val checkInfo: KCheckInfoBean?) {
    
    /**
     * 显示校验信息
     */
    fun showCheckDialog(continueActionBlock: () -> Unit) {
        // 显示提示内容
        val showMessage = checkInfo?.data?.msg ?: ""
        
        // 判断提示类型
        when (continueStatus) {
            // Status 0, which is also the value used when the data is missing, only shows a toast,
            // and the action never runs.
            0 -> {
                ToastUtils2.show(showMessage)
            }
            
            1 -> {
                // 弹框显示提示内容
                IOSDialog(activity).apply {
                    setMessageCentered(showMessage)
                    setPositiveButtonAndDismiss("确定") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // The block runs after the dialog is dismissed, and cancel closes the
                        // dialog without calling it.
                        continueActionBlock()
                    }
                    setNegativeButtonWithLayout("取消") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                }.show()
            }
            
            2 -> {
                // 弹框显示提示内容
                IOSDialog(activity).apply {
                    setMessageCentered(showMessage)
                    // Status 2 offers only an acknowledgment button, so the caller cannot
                    // continue; any status outside 0 to 2 shows nothing.
                    setPositiveButtonAndDismiss("确定") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                }.show()
            }
        }
    }
    
    /**
     * 继续状态
     */
    private val continueStatus: Int
        private get() = checkInfo?.data?.isContinue ?: 0
    
    /**
     * 是否成功
     */
    val isSuccess: Boolean
        get() {
            // Only error code 200 counts as success, and null data reads as failure.
            return checkInfo?.data?.errorCode == 200
        }
    
    /**
     * 是否显示人员列表
     */
    val isShowPersonList: Boolean
        get() {
            return checkInfo?.data?.showPersonList == true
        }
}
