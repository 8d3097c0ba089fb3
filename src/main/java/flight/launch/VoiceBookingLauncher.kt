/*
 * Opens PublicFlightQueryActivity with the search prefilled: a departure date, departure and
 * arrival city names and codes, and the "isShow" flag, all as intent extras. The setters only
 * store values, so they must be called before launch().
 */
package flight.launch

import android.content.Context
import android.content.Intent
import com.android.sgcc.flightlib.activity.PublicFlightQueryActivity

class VoiceBookingLauncher : FlightLauncher {
    private var show = false

    private var departureDate: String? = null
    private var departureCityName: String? = null
    private var departureCityCode: String? = null
    private var arriveCityName: String? = null
    private var arriveCityCode: String? = null

    /**
     * With a null context nothing starts. Unlike QueryLauncher, this adds no animation flag. Any
     * field left unset is still put under its key as a null string, so the receiving screen must
     * handle a missing date or city.
     */
    override fun launch(context: Context?) {
        context?.apply {
            // The extra keys must match the ones the activity reads; renaming a key here silently
            // drops that value.
            startActivity(Intent(context, PublicFlightQueryActivity::class.java).apply {
                putExtra("isShow", show)
                putExtra("departureDate", departureDate)
                putExtra("departureCityName", departureCityName)
                putExtra("departureCityCode", departureCityCode)
                putExtra("arriveCityName", arriveCityName)
                putExtra("arriveCityCode", arriveCityCode)
            })
        }
    }

    fun setArriveCityCode(arriveCityCode: String?) {
        this.arriveCityCode = arriveCityCode
    }

    fun setArriveCityName(arriveCityName: String?) {
        this.arriveCityName = arriveCityName
    }

    fun setDepartureCityCode(departureCityCode: String?) {
        this.departureCityCode = departureCityCode
    }

    fun setDepartureCityName(departureCityName: String?) {
        this.departureCityName = departureCityName
    }

    fun setDepartureDate(departureDate: String?) {
        this.departureDate = departureDate
    }

    fun setShow(show: Boolean) {
        this.show = show
    }

}
