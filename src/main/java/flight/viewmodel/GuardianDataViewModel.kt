/*
 * Holds one GuardianDataBean for observers that share this ViewModel.
 */
package flight.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevia.tmc.flight.bean.GuardianDataBean

class GuardianDataViewModel : ViewModel() {
    private val mutableGuardianData = MutableLiveData<GuardianDataBean?>()
    val guardianData: LiveData<GuardianDataBean?> = mutableGuardianData

    /**
     * Assigning value is synchronous, so this must be called on the main thread.
     */
    fun setGuardianData(guardianDataBean: GuardianDataBean) {
        mutableGuardianData.value = guardianDataBean
    }
}
