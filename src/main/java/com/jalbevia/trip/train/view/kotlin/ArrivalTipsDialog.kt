/*
 * Shows a dialog with the given text: confirming runs the listener, cancelling closes it. Two
 * static companion handlers each act on a dialog button and then pass the DialogInterface and
 * button index to SensorsDataAutoTrackHelper.
 */
package com.jalbevia.trip.train.view.kotlin

import android.content.Context
import android.content.DialogInterface
import app.imageviewer.ConfirmListener as OnConfirmListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog

class ArrivalTipsDialog (private val context: Context) {

    fun show(text: String, listener: OnConfirmListener) {
        val dialog = IOSDialog(context)
        dialog.setTitle("提示")
        dialog.setMessageCentered(text)
        dialog.setNegativeButtonWithLayout("取消") { v1, i -> onDismissClick(dialog, v1, i) }
        dialog.setPositiveButtonAndDismiss("确定") { v, i -> onPositiveListener(listener, v, i) }
        dialog.show()
    }

   companion object {
       @SensorsDataInstrumented
       @JvmStatic
       private fun onPositiveListener(listener: OnConfirmListener, v: DialogInterface, i: Int) {
           listener.onConfirm()
           SensorsDataAutoTrackHelper.trackDialog(v, i)
       }

       @SensorsDataInstrumented
       @JvmStatic
       private fun onDismissClick(v: IOSDialog, v1: DialogInterface, i: Int) {
           v.dismiss()
           SensorsDataAutoTrackHelper.trackDialog(v1, i)
       }
    }
}
