package com.daltaza.fkb.saas.android.dialog

import android.app.Activity
import com.evtevia.ui.dialog.IOSDialog
import com.jalbevia.trip.R

/**
 * Asks before a booking is started: the action runs only from the positive button; cancel or
 * closing the dialog does nothing.
 */
class ConfirmDialogBuilder private constructor(private val activity: Activity) {

    fun showConfirm(onConfirm: () -> Unit) {
        IOSDialog(activity).apply {
            setTitle(R.string.prompt)
            setMessageCentered(activity.getString(R.string.ctrip_car_confirm_tips))
            setNegativeButton(activity.getString(R.string.cancel), null)
            setPositiveButtonDismissible(activity.getString(R.string.positive), true) { _, _ ->
                onConfirm()
            }
        }.show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): ConfirmDialogBuilder = ConfirmDialogBuilder(activity)
    }
}
