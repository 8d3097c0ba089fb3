/*
 * Holds one guardian record: setGuardian writes the private MutableLiveData, and observers read it
 * through the read-only guardian property.
 */
package rd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevia.tmc.flight.bean.GuardianDataBean

class GuardianViewModel : ViewModel() {

    private val mutableGuardian = MutableLiveData<GuardianDataBean>()
    val guardian: LiveData<GuardianDataBean> = mutableGuardian

    fun setGuardian(guardianDataBean: GuardianDataBean) {
        // LiveData requires setting value on the main thread.
        mutableGuardian.value = guardianDataBean
    }
}
