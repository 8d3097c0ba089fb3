/*
 * Opens PublicFenbeNixDetailsActivity for one order, passing the order number and two boolean
 * flags as extras under fixed keys.
 */
package flight.launch

import android.content.Context
import android.content.Intent
import com.android.sgcc.flightlib.activity.PublicFenbeNixDetailsActivity

class OrderDetailsLauncher(private val orderNo: String?) : FlightLauncher {
    private var showAction = false
    private var fromTripCross = false

    /**
     * With a null context nothing starts. A null orderNo is still put under "order_no", so the
     * receiving screen gets null.
     */
    override fun launch(context: Context?) {
        context?.startActivity(Intent(context, PublicFenbeNixDetailsActivity::class.java).apply {
            putExtra("order_no", orderNo)
            putExtra("showAction", showAction)
            putExtra("isFromTripCross", fromTripCross)
        })
    }

    fun setFromTripCross(value: Boolean) {
        fromTripCross = value
    }

    fun setShowAction(value: Boolean) {
        showAction = value
    }
}
