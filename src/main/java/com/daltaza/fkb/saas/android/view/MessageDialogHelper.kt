/*
 * Shows one of several preset prompts on a single IOSDialog owned by the helper, picked by an
 * integer type. showWithCallback stores a callback and then calls showDialog with the finish flag
 * set to false. showDialog sets the message and buttons for types 1, 8, 10 and 9, turns off
 * closing on outside taps and shows the dialog. Each button handler dismisses the dialog and may
 * finish the activity. Depending on the type, it may also save the checkbox choice through
 * SPUtils, open the firm-account screen through ActivityJump, notify the stored callback and
 * report the click to SensorsDataAutoTrackHelper.
 */
package com.daltaza.fkb.saas.android.view

import android.app.Activity
import android.content.DialogInterface
import app.quanotec.net.basemoudel.remote.utils.SPUtils
import navigation.ActivityJump
import app.user.UserManager
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.ui.dialog.IOSDialog
import picker.DateSelectCallback

class MessageDialogHelper(private val activity: Activity) {

    /**
     * Kept after showWithCallback returns and never cleared here, so later plain showDialog calls
     * on the same helper still invoke it from the buttons that use it.
     */
    private var twoButtonCallback: DateSelectCallback? = null

    /**
     * Created once with the helper and reused by every showDialog call. Any type other than 1, 8,
     * 9 or 10 reaches dialog.show() without setting a message or buttons in that call.
     */
    private val dialog: IOSDialog = IOSDialog(activity)

    fun showWithCallback(
        type: Int,
        message: String,
        onClickTwoParams: DateSelectCallback
    ) {
        this.twoButtonCallback = onClickTwoParams
        showDialog(type, message, false)
    }

    /**
     * Only isFinish[0] is read. For example, showDialog(9, msg) leaves the activity open after a
     * button press, while showDialog(9, msg, true) finishes it right after dismissing.
     */
    fun showDialog(type: Int, message: String, vararg isFinish: Boolean) {
        when (type) {

            1 -> {
                // Read once when the dialog is set up, and captured by both handlers below as the
                // SPUtils key for the checkbox choice.
                val noticeCheckBoxStr = UserManager.getInstance(activity).iscCheckLabel
                dialog.setMessageCentered(message)
                dialog.showNoticeCheckBox()
                dialog.setNegativeButtonWithLayout("忽略")
                { dialogInterface: DialogInterface, which: Int ->
                    dialog.dismiss()
                    if (isFinish.isNotEmpty() && isFinish[0]) activity.finish()
                    // A checked box stores "no_more_prompts" and an unchecked one stores an empty
                    // string under the same key, so each press overwrites the earlier choice.
                    if (dialog.getNoticeCheckBox() != null && dialog.getNoticeCheckBox()!!.isChecked) {
                        SPUtils(activity).putString(noticeCheckBoxStr, "no_more_prompts")
                    } else {
                        SPUtils(activity).putString(noticeCheckBoxStr, "")
                    }
                    // In type 1 only the negative button notifies the callback; the positive
                    // button below opens the account screen instead.
                    twoButtonCallback?.onSelected(null, null)
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
                dialog.setPositiveButtonAndDismiss(activity.getString(R.string.confirm_bind))
                { dialogInterface: DialogInterface, which: Int ->
                    dialog.dismiss()
                    if (isFinish.isNotEmpty() && isFinish[0]) activity.finish()

                    if (dialog.getNoticeCheckBox() != null && dialog.getNoticeCheckBox()!!.isChecked) {
                        SPUtils(activity).putString(noticeCheckBoxStr, "no_more_prompts")
                    } else {
                        SPUtils(activity).putString(noticeCheckBoxStr, "")
                    }
                    ActivityJump.openAccessFirmAccount(activity, "1", true)
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
            }

            8, 10 -> {
                dialog.setMessageCentered(message)
                dialog.setPositiveButtonAndDismiss(activity.getString(R.string.i_see))
                { dialogInterface: DialogInterface, which: Int ->
                    dialog.dismiss()
                    if (isFinish.isNotEmpty() && isFinish[0]) activity.finish()
                    twoButtonCallback?.onSelected(null, null)
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
            }

            9 -> {
                dialog.setMessageCentered(message)
                dialog.setNegativeButtonWithLayout(activity.getString(R.string.cancel))
                { dialogInterface: DialogInterface, which: Int ->
                    dialog.dismiss()
                    if (isFinish.isNotEmpty() && isFinish[0]) activity.finish()
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }

                dialog.setPositiveButtonAndDismiss(activity.getString(R.string.confirm_bind))
                { dialogInterface: DialogInterface, which: Int ->
                    dialog.dismiss()
                    if (isFinish.isNotEmpty() && isFinish[0]) activity.finish()
                    // Type 9 opens the account screen before notifying the callback, and its
                    // cancel button notifies nothing.
                    ActivityJump.openAccessFirmAccount(activity, "1", true)
                    twoButtonCallback?.onSelected(null, null)
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
            }
        }
        // Applied after the when for every type, so tapping outside does not close these prompts
        // and a button handler has to dismiss them.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
