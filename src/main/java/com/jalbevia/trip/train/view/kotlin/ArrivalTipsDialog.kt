/*
 * Shows a dialog with the given text through show, which is declared external, so its body comes
 * from native code. Two static companion handlers each act on a dialog button and then pass the
 * DialogInterface and button index to SensorsDataAutoTrackHelper.
 */
package com.jalbevia.trip.train.view.kotlin

import android.content.Context
import android.content.DialogInterface
import listener.OnConfirmListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog

class ArrivalTipsDialog (private val context: Context) {

    external fun show(text: String, listener: OnConfirmListener)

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
