/*
 * Holds two app-wide event streams, order selection and cost-center switching, each carried as a
 * Bundle keyed by the companion constants. Each stream replays its latest Bundle to new collectors
 * and drops the older one on overflow, so emitting never suspends and a late subscriber still
 * receives the most recent event.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.util.LogUtils2
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GlobalViewModel : ViewModel() {

    init {
        LogUtils2.logDebugWithTag("GlobalViewModel", "GlobalViewModel创建")
    }

    companion object{
        /** 当前成本中心名称 */
        const val GlobalViewModel_currentCostCenterName = "currentCostCenterName"
        /** 当前成本中心id */
        const val GlobalViewModel_currentCostCenterId = "currentCostCenterId"
        /** ApplyCommonBean数据 */
        const val GlobalViewModel_data = "data"

        /**
         * Bundle keys for the order selection event.
         */
        const val GlobalViewModel_orderNumber = "orderNumber"
        const val GlobalViewModel_select_code = "select_code"
    }

    /**
     * 订单选择事件，携带订单号和选择码，保留最近一次
     */
    private val _orderFlow = MutableSharedFlow<Bundle>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * 公开一个只读的 SharedFlow
     */
    val orderFlow: SharedFlow<Bundle> = _orderFlow

    /**
     * tryEmit always succeeds here because the flow drops its oldest value instead of suspending;
     * null arguments are stored as null entries.
     */
    fun emitOrderSelection(orderNumber: String?, selectCode: String?) {
        _orderFlow.tryEmit(Bundle().apply {
            putString(GlobalViewModel_orderNumber, orderNumber)
            putString(GlobalViewModel_select_code, selectCode)
        })
    }


    /**
     * 成本中心切换事件，保留最近一次
     */
    private val _costCenterFlow = MutableSharedFlow<Bundle>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * 公开一个只读的 SharedFlow
     */
    val costCenterFlow: SharedFlow<Bundle> = _costCenterFlow

    /**
     * The bean is stored as a Parcelable under GlobalViewModel_data, and collectors read it back
     * with that same key.
     */
    fun emitCostCenter(currentCostCenterName: String?, currentCostCenterId: String, applyCommonBean: ApplyCommonBean?) {
        _costCenterFlow.tryEmit(Bundle().apply {
            putString(GlobalViewModel_currentCostCenterName, currentCostCenterName)
            putString(GlobalViewModel_currentCostCenterId, currentCostCenterId)
            putParcelable(GlobalViewModel_data, applyCommonBean)
        })
    }
}
