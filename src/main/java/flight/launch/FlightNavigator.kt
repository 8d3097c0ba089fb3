/*
 * Collects launch options through setters, and launch() then prepares the shared
 * FlightBookingManager and starts a flight screen. It resets the manager, writes the query mode
 * and the fields that matter for the configured LaunchType, then copies the remaining fields into
 * one launcher that starts the screen. The setters only store values and are read when launch()
 * runs, so they must all be called before it. Changing them later does not affect a screen that
 * has already started.
 */
package flight.launch

import android.content.Context
import app.config4.BookingType
import app.flight.api.FlightBookingManager

/**
 * The type fixed at construction picks the branch in launch(). A null context still lets the
 * manager be reset and written, but no screen opens.
 */
class FlightNavigator(private val type: LaunchType, private val context: Context?) {
    private var queryDate: String? = null
    private var showAction = false
    private var orderNo: String? = null

    private var show = false

    private var departureDate: String? = null
    private var departureCityName: String? = null
    private var departureCityCode: String? = null
    private var arriveCityName: String? = null
    private var arriveCityCode: String? = null

    /**
     * If setStartIndex or setEndIndex is never called, NORMAL mode passes -1 to the manager.
     */
    private var startIndex = -1
    private var endIndex = -1
    private var fromTripCross = false

    fun launch() {
        // A new search starts from a fresh booking: the last trip's cities, legs and cabins go.
        FlightBookingManager.getInstance().reset()
        // Each branch writes manager state first and then builds its launcher. ONLY_QUERY uses
        // only show. NORMAL uses queryDate, both indices and show. ORDER_DETAILS uses orderNo,
        // showAction and fromTripCross. The two voice types use show, the date and the four city
        // fields.
        val launcher = when (type) {
            LaunchType.ONLY_QUERY -> {
                FlightBookingManager.getInstance()
					.setQueryMode(BookingType.ONLY_QUERY)
                QueryLauncher().apply {
                   setShow(this@FlightNavigator.show)
                }
            }
            LaunchType.NORMAL -> {
                // queryDate is never sent as an intent extra; it reaches the screen only through
                // setCabinKey, and it is null if setQueryDate was not called.
                FlightBookingManager.getInstance()
					.setCabinKey(queryDate)
                FlightBookingManager.getInstance()
					.setQueryMode(BookingType.NORMAL)
                // startIndex is written through setIndex and endIndex through setTripType.
                FlightBookingManager.getInstance()
					.setIndex(startIndex)
                FlightBookingManager.getInstance()
					.setTripType(endIndex)
                QueryLauncher().apply { setShow(this@FlightNavigator.show) }
            }
            LaunchType.ORDER_DETAILS -> {
                // orderNo goes to two places: into the manager through setRemark, and to the
                // launcher as the "order_no" extra.
                FlightBookingManager.getInstance()
					.setRemark(orderNo)
                FlightBookingManager.getInstance()
					.setQueryMode(BookingType.ORDER_DETAILS)
                OrderDetailsLauncher(orderNo).apply {
                    setShowAction(this@FlightNavigator.showAction)
                    setFromTripCross(this@FlightNavigator.fromTripCross)
                }
            }
            // Voice query and voice booking build identical extras and open the same activity.
            // They differ only in the BookingType written here, and in voice booking also storing
            // queryDate as the cabin key.
            LaunchType.VOICE_ONLY_QUERY -> {
                FlightBookingManager.getInstance()
					.setQueryMode(BookingType.VOICE_BOOKING_ONLY_QUERY)
                VoiceQueryLauncher().apply {
                    setShow(this@FlightNavigator.show)
                    setDepartureDate(this@FlightNavigator.departureDate)
                    setDepartureCityName(this@FlightNavigator.departureCityName)
                    setDepartureCityCode(this@FlightNavigator.departureCityCode)
                    setArriveCityName(this@FlightNavigator.arriveCityName)
                    setArriveCityCode(this@FlightNavigator.arriveCityCode)
                }
            }
            LaunchType.VOICE_BOOKING -> {
                FlightBookingManager.getInstance()
					.setCabinKey(queryDate)
                FlightBookingManager.getInstance()
					.setQueryMode(BookingType.VOICE_BOOKING)
                VoiceBookingLauncher().apply {
                    setShow(this@FlightNavigator.show)
                    setDepartureDate(this@FlightNavigator.departureDate)
                    setDepartureCityName(this@FlightNavigator.departureCityName)
                    setDepartureCityCode(this@FlightNavigator.departureCityCode)
                    setArriveCityName(this@FlightNavigator.arriveCityName)
                    setArriveCityCode(this@FlightNavigator.arriveCityCode)
                }
            }
        }
        // This runs after every manager write in the branch, so the started screen can read that
        // state.
        launcher.launch(context)
    }

    /**
     * Read only by the NORMAL and VOICE_BOOKING branches.
     */
    fun setQueryDate(queryDate: String?) {
        this.queryDate = queryDate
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

    fun setFromTripCross(fromTripCross: Boolean) {
        this.fromTripCross = fromTripCross
    }

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    fun setEndIndex(endIndex: Int) {
        this.endIndex = endIndex
    }

    /**
     * Read only by the ORDER_DETAILS branch.
     */
    fun setShowAction(showAction: Boolean) {
        this.showAction = showAction
    }

    /**
     * Read by every branch except ORDER_DETAILS.
     */
    fun setShow(show: Boolean) {
        this.show = show
    }

    fun setStartIndex(startIndex: Int) {
        this.startIndex = startIndex
    }
}
