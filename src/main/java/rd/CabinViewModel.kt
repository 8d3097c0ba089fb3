/*
 * Each query hands the repository the private mutable LiveData to fill, so screens observe only
 * the read-only cabinData or changeCabinData. Because the two streams are separate, a booking
 * query never overwrites the result of a ticket-change query, or the reverse.
 */
package rd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flight4.FlightRepository
import com.evtevia.tmc.flight.bean.PrivateCabinBean

/**
 * The cabins of one private flight, for a booking (cabinData) or a ticket change (changeCabinData).
 */
class CabinViewModel(private val repository: FlightRepository) : ViewModel() {

    private val mutableCabinData = MutableLiveData<PrivateCabinBean?>()
    val cabinData: LiveData<PrivateCabinBean?> = mutableCabinData

    private val mutableChangeCabinData = MutableLiveData<PrivateCabinBean?>()
    val changeCabinData: LiveData<PrivateCabinBean?> = mutableChangeCabinData

    fun queryCabins(flightCode: String?, flightKey: String?) {
        repository.queryCabins(flightCode, flightKey, mutableCabinData)
    }

    fun queryChangeCabins(flightCode: String?, flightKey: String?) {
        repository.queryChangeCabins(flightCode, flightKey, mutableChangeCabinData)
    }
}
