package patrol.clockin

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.putInt
import app.ext.putObject
import app.request.RequestManager
import app.request.toRequestBody
import callback.Result2
import com.evtevia.trip.business.approval.data.KRecallBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

class ZallaRoViewModel : ViewModel() {
    /**
     * Start and end dates are stored independently; nothing here checks their order.
     */
    private val startDateMutable = MutableLiveData<Date>()
    private val endDateMutable = MutableLiveData<Date>()
    private val recallResultMutable = MutableLiveData<Result2<KBaseBean<KRecallBean>>>()

    val startDate: LiveData<Date> = startDateMutable
    val endDate: LiveData<Date> = endDateMutable
    val recallResult : LiveData<Result2<KBaseBean<KRecallBean>>> = recallResultMutable


    /**
     * With replay = 1, a late collector still gets the last remarks. tryEmit also stores the value
     * when nobody is collecting.
     */
    private val remarksMutable = MutableSharedFlow<String>(replay = 1)
    private val remarksBundleMutable = MutableSharedFlow<Bundle>(replay = 1)

    val remarks: SharedFlow<String> = remarksMutable
    val remarksBundle: SharedFlow<Bundle> = remarksBundleMutable

    /**
     * 陪岗撤回
     */
    fun recallPostClockIn(formNumber : String) {
        val params = JSONObject().apply {
            putObject("bussId", formNumber)
            putInt("bussType", 30)
        }
        val requestBody = params.toString().toRequestBody()

        viewModelScope.launch {
            val result = RequestManager.request<KRecallBean>(
                url = "flow/pub/recall",
                body = requestBody
            )
            // Set on the main dispatcher of viewModelScope; each recall replaces the previous
            // result.
            recallResultMutable.value = result
        }
    }

    fun setStartDate(newDate: Date) {
        startDateMutable.value = newDate
    }

    fun setEndDate(newDate: Date) {
        endDateMutable.value = newDate
    }

    fun clearRemarks() {
        // Clearing emits an empty string rather than resetting the replay cache, so collectors
        // receive it as a new value.
        remarksMutable.tryEmit("")
    }

    fun updateRemarksBundle(newRemarksBundle: Bundle) {
        remarksBundleMutable.tryEmit(newRemarksBundle)
    }
}
