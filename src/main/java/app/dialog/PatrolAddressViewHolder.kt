/*
 * Shows the current patrol address with a bold title and a refresh icon whose tap calls
 * clearRemarks on the activity-scoped ZallaRoViewModel.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import patrol.clockin.ZallaRoViewModel

class PatrolAddressViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    private val addressView: TextView = itemView.findViewById(R.id.item_patrol_address_view)
    private val refreshLocationView: ImageView = itemView.findViewById(R.id.item_patrol_refresh_location_view)

    init {
        itemView.findViewById<TextView>(R.id.item_patrol_my_location_text_view).paint.isFakeBoldText = true
        // The model is scoped to the host activity, so other holders and screens in it share this
        // instance. If the context is not an AppCompatActivity, the model is null and a tap only
        // records the click.
        val zallaRoViewModel = (itemView.context as? AppCompatActivity)?.let {
            ViewModelProvider(it)[ZallaRoViewModel::class.java]
        }

        refreshLocationView.setOnClickListener {
            zallaRoViewModel?.clearRemarks()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setAddress(s: String?) {
        addressView.text = s
    }
}
