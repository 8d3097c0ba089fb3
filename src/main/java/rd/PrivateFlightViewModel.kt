/*
 * Exposes flight list and city flight results as read-only LiveData. Each request passes its
 * MutableLiveData to FlightQueryService, which fills it, so this class holds no request state of
 * its own and the values may be null.
 */
package rd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flight4.FlightQueryService
import com.evtevia.tmc.flight.bean.PrivateFlightBean

class PrivateFlightViewModel(private val repository: FlightQueryService) : ViewModel() {

    private val mutableFlights = MutableLiveData<PrivateFlightBean?>()
    val flights: LiveData<PrivateFlightBean?> = mutableFlights

    private val mutableCityResult = MutableLiveData<PrivateFlightBean?>()
    val cityResult: LiveData<PrivateFlightBean?> = mutableCityResult

    fun queryCityFlights(userId: String) {
        // The result goes into cityResult, not flights, so the two queries never overwrite each
        // other.
        repository.queryChangeFlight(userId, mutableCityResult)
    }

    /**
     * isShouldObtainCache is passed to the service unchanged, and the service decides what it
     * does.
     */
    fun requestFlights(
        flightDistance: String,
        beginDate: String,
        user_id: String,
        isShouldObtainCache: Boolean
    ) {
        repository.queryFlightList(
            flightDistance,
            beginDate,
            user_id,
            isShouldObtainCache,
            mutableFlights
        )
    }
}
