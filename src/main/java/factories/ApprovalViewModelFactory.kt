package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flight4.FlightRepository
import rd.CabinViewModel

class ApprovalViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes of CabinViewModel; any other requested class
        // throws below.
        if (modelClass.isAssignableFrom(CabinViewModel::class.java)
        ) {
            return CabinViewModel(FlightRepository()) as T
        }
        throw RuntimeException("unknown class :" + modelClass.name)
    }

}
