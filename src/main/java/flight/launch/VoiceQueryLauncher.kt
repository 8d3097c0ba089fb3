/*
 * Opens PublicFlightQueryActivity with a prefilled departure date, city names and codes, and the
 * "isShow" flag. The setters only store values for launch() to read.
 */
package flight.launch

import android.content.Context
import android.content.Intent
import com.android.sgcc.flightlib.activity.PublicFlightQueryActivity

class VoiceQueryLauncher :
    FlightLauncher {
    private var show = false

    private var departureDate: String? = null
    private var departureCityName: String? = null
    private var departureCityCode: String? = null
    private var arriveCityName: String? = null
    private var arriveCityCode: String? = null

    /**
     * A null context starts nothing. Unset fields are still put as null strings under their keys.
     */
    override fun launch(context: Context?) {
        context?.apply {
            // These extras match VoiceBookingLauncher key for key, so the activity cannot tell the
            // two apart from extras alone. The difference comes from the BookingType that
            // FlightNavigator writes to the manager beforehand.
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

    fun setDepartureCityName(departureCityName: String?) {
        this.departureCityName = departureCityName
    }

    fun setDepartureCityCode(departureCityCode: String?) {
        this.departureCityCode = departureCityCode
    }

    fun setArriveCityName(arriveCityName: String?) {
        this.arriveCityName = arriveCityName
    }

    fun setDepartureDate(departureDate: String?) {
        this.departureDate = departureDate
    }
    fun setShow(show: Boolean) {
        this.show = show
    }

}
