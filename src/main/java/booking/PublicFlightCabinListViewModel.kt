/*
 * Holds flight cabin query state: each of the three query methods launches a coroutine on
 * viewModelScope and emits into its own SharedFlow either the repository's converted response or
 * an ErrorResult wrapping the caught exception. Callers pick the flow by query kind (plain,
 * transfer, change-transfer) and collect it. The file list is kept separately in LiveData, and the
 * two string fields are held for callers.
 */
package booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.mapTimeoutError
import app.flight.api.PublicFlightApiManager
import app.result.ErrorResult
import app.result.RequestResult
import com.android.sgcc.flightlib.bean.KPbFlightCabinBean
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 舱位列表 ViewModel
 */
class PublicFlightCabinListViewModel : ViewModel() {

    /**
     * Resolved on first use, so the manager instance is fetched only when a query first runs.
     */
    private val repository by lazy { PublicFlightApiManager.instance }

    /**
     * Not read inside this class; starts empty and is held here for callers.
     */
    var cabinTypeFilter: String = ""

    // ─── 舱位查询结果 ──────────────────────────────────────────────────
    private val _cabinResults = MutableSharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>>()
    /**
     * Created with no replay or buffer, so a result emitted while nothing collects is dropped;
     * start collecting before calling the matching query.
     */
    val cabinResults: SharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>> = _cabinResults

    // ─── 中转舱位查询结果 ──────────────────────────────────────────────
    private val _transferResults = MutableSharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>>()
    val transferResults: SharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>> = _transferResults

    // ─── 改签中转舱位查询结果 ──────────────────────────────────────────
    private val _changeTransferResults = MutableSharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>>()
    val changeTransferResults: SharedFlow<RequestResult<KBaseBean<KPbFlightCabinBean>>> = _changeTransferResults

    // ─── 文件列表 ──────────────────────────────────────────────────────
    private val _fileList = MutableLiveData<List<KPbFlightFileItemBean>>()
    val fileList: LiveData<List<KPbFlightFileItemBean>> = _fileList

    var cabinSearchKey: String = ""

    /**
     * 查询舱位
     */
    fun queryAircraftCabin(
        flightFlag: String,
        flightNo: String,
        from: String,
        pageNo: Int,
        pageSize: Int,
    ) {
        viewModelScope.launch {
            // The try block is an expression, so success and failure both reach the same flow and
            // collectors tell them apart by RequestResult type.
            _cabinResults.emit(try {
                val raw = repository.queryAircraftCabin(flightFlag, flightNo, from, pageNo, pageSize)
                repository.toResult(raw)
            } catch (e: Exception) {
                // Failures are not rethrown; the exception is passed through mapTimeoutError and
                // delivered as data.
                ErrorResult(error = e.mapTimeoutError())
            })
        }
    }

    /**
     * 查询改签中转舱位
     */
    fun queryChangeTransferCabin(flightNo: String) {
        viewModelScope.launch {
            _changeTransferResults.emit(try {
                val raw = repository.queryChangeTransferCabin(flightNo)
                repository.toResult(raw)
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            })
        }
    }

    /**
     * 查询中转舱位
     */
    fun queryTransferCabin(
        flightFlag: String,
        flightNo: String,
        from: String,
        pageNo: Int,
        pageSize: Int,
        bySearchParam: Boolean,
    ) {
        viewModelScope.launch {
            _transferResults.emit(try {
                // bySearchParam is forwarded unchanged to the repository.
                val raw = repository.queryTransferFlightCabin(flightFlag, flightNo, from, pageNo, pageSize, bySearchParam)
                repository.toResult(raw)
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            })
        }
    }

    fun setFileList(list: List<KPbFlightFileItemBean>) {
        // LiveData.setValue must run on the main thread; call postValue-style paths elsewhere if
        // invoking from background work.
        _fileList.value = list
    }
}
