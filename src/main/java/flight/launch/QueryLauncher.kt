/*
 * Opens PublicFlightQueryActivity without a transition animation and passes one boolean as the
 * "isShow" extra.
 */
package flight.launch

import android.content.Context
import android.content.Intent
import com.android.sgcc.flightlib.activity.PublicFlightQueryActivity

class QueryLauncher : FlightLauncher {
    private var show = false
    override fun launch(context: Context?) {
        if (context == null) return
        val intent = Intent(context, PublicFlightQueryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("isShow", show)
        context?.startActivity(intent)
    }

    /**
     * Returns this so calls can be chained. The flag stays false if this is never called.
     */
    fun setShow(showGoAndBack: Boolean): QueryLauncher {
        this.show = showGoAndBack
        return this
    }

}
