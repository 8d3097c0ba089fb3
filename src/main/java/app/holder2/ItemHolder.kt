/*
 * Recycler view holder that, on every tap of its item view, passes a new empty list to an optional
 * MediaResultListener and then records the click with the Sensors Data tracker.
 */
package app.holder2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.window.api.MediaResultListener

class ItemHolder : RecyclerView.ViewHolder {

    private var listener: MediaResultListener? = null

    constructor(itemView: View) : super(itemView) {
        itemView.setOnClickListener { view ->
            onItemClick(view)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // With no listener set, only the click tracking runs.
        listener?.onResult(ArrayList())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setListener(listener: MediaResultListener?) {
        this.listener = listener
    }


}
