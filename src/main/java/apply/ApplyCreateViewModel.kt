/*
 * Fetches linkage data for an apply type and rule inside the ViewModel's coroutine scope and
 * publishes the outcome through linkageResult. A thrown exception is caught by runCatching and
 * handed to printStackIfDebug. Whatever getOrNull yields, including null on failure, is converted
 * by toResult before it is posted.
 */
package apply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.printStackIfDebug
import apply.net.ApplyFormApiManager
import callback.Result2
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.launch
import net.status.toResult

class ApplyCreateViewModel : ViewModel() {
    private val repository: ApplyFormApiManager by lazy { ApplyFormApiManager.instance }

    private val _linkageResult = MutableLiveData<Result2<KBaseBean<KApplyLinkageDataBean>?>>()
    val linkageResult: LiveData<Result2<KBaseBean<KApplyLinkageDataBean>?>> = _linkageResult


    /**
     * Each call launches a separate coroutine, so when calls overlap, the one that finishes last
     * sets the value observers end up with.
     */
    fun obtainLinkageRelationship(applyApplyType: Int, applyApplyRule: Int) {
        viewModelScope.launch {
            val runCatching = runCatching {
                repository.obtainLinkageRelationship(applyApplyType, applyApplyRule)
            }
            runCatching.exceptionOrNull()?.printStackIfDebug()
            _linkageResult.value = runCatching.getOrNull().toResult()
        }
    }
}
