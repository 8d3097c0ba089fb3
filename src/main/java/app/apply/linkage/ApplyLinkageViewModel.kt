/*
 * Fetches the linkage relationship for a pair of form codes through ApplyFormApiManager and
 * publishes it as a Result on linkageResult. The request runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and every finished call assigns a new value for
 * observers.
 */
package app.apply.linkage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import trip.apply.net.ApplyFormApiManager
import app.callback.Result
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean
import com.evtevia.trip.net.bean.KBaseBean
import app.ext.printStackIfDebug
import kotlinx.coroutines.launch
import resultext.toResult

class ApplyLinkageViewModel : ViewModel() {

    private val service by lazy {
        ApplyFormApiManager.instance
    }

    private val _linkageResult = MutableLiveData<Result<KBaseBean<KApplyLinkageDataBean>>>()
    val linkageResult: LiveData<Result<KBaseBean<KApplyLinkageDataBean>>> = _linkageResult

    fun obtainLinkageRelationship(
        processFormCode: Int,
        formValueCode: Int
    ) {
        viewModelScope.launch {
            // Any exception is caught and logged only through printStackIfDebug, then
            // collapsed to null before toResult, so a failed request still posts a value instead
            // of crashing the coroutine.
            _linkageResult.value = runCatching {
                service.obtainLinkageRelationship(processFormCode, formValueCode)
            }.onFailure {
                it.printStackIfDebug()
            }.getOrNull().toResult()
        }
    }
}
