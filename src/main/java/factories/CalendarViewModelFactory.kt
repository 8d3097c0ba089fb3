package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flight4.FlightQueryService
import rd.PrivateFlightViewModel

class CalendarViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PrivateFlightViewModel or its supertypes are built, each time with a new
        // FlightQueryService instance.
        if (modelClass.isAssignableFrom(PrivateFlightViewModel::class.java)
        ) {
            return PrivateFlightViewModel(FlightQueryService()) as T
        }
        throw RuntimeException("unknown class :" + modelClass.name)
    }

}
