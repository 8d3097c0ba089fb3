/*
 * Exposes flight and city query results as read-only LiveData. The repository receives the
 * matching writable holder, so observers of flightData and cityData see whatever it sets.
 */
package flight.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevia.tmc.flight.bean.PrivateFlightBean
import datasource.PrivateFlightRepository

class PrivateFlightViewModel(private val repository: PrivateFlightRepository) : ViewModel() {

    private val mutableFlightData = MutableLiveData<PrivateFlightBean?>()
    val flightData: LiveData<PrivateFlightBean?> = mutableFlightData

    private val mutableCityData = MutableLiveData<PrivateFlightBean?>()
    val cityData: LiveData<PrivateFlightBean?> = mutableCityData

    /**
     * Returns nothing; the result reaches callers only through cityData.
     */
    fun queryCity(city: String?) {
        repository.queryCity(city, mutableCityData)
    }

    fun queryFlight(departure: String?, arrival: String?, date: String?, isDirect: Boolean) {
        repository.queryFlight(departure, arrival, date, isDirect, mutableFlightData)
    }
}
