/*
 * Holds state shared between the screens of a trip reimbursement flow as LiveData, each value kept
 * in a private mutable holder behind a read-only public view. Each matching setter assigns value
 * directly, so it must run on the main thread, and observers receive only the latest value, not
 * every intermediate one. No setter depends on another, so they can be called in any order.
 */
package app.reimbursement.trip

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean

class TripReimbursementViewModel : ViewModel() {

    /**
     * The holder type allows null, but setTripDetail takes only a non-null bean, so null is seen
     * only before the first set.
     */
    private val _tripDetail =
        MutableLiveData<TripReimbursementBean.DataBean.ReimTravel4AppListBean?>()
    val tripDetail: LiveData<TripReimbursementBean.DataBean.ReimTravel4AppListBean?> = _tripDetail

    private val _travelId = MutableLiveData<String?>()
    val travelId: LiveData<String?> = _travelId

    private val _selectedPosition = MutableLiveData<Int?>()
    val selectedPosition: LiveData<Int?> = _selectedPosition

    private val _travelName = MutableLiveData<String?>()
    val travelName: LiveData<String?> = _travelName

    /**
     * The Int and the order bean travel together in one Pair, so observers never see one updated
     * without the other.
     */
    private val _orderPair =
        MutableLiveData<Pair<Int, TripReimbursementOrderBean>>()
    val orderPair: LiveData<Pair<Int, TripReimbursementOrderBean>> = _orderPair

    private val _orderIndex = MutableLiveData<Int?>()
    val orderIndex: LiveData<Int?> = _orderIndex

    private val _relationGroupId = MutableLiveData<String?>()
    val relationGroupId: LiveData<String?> = _relationGroupId

    private val _tripInfo = MutableLiveData<String?>()
    val tripInfo: LiveData<String?> = _tripInfo


    /**
     * Although typed non-null, value still returns null here until setEnabled or setMessage has
     * been called at least once.
     */
    private val _enabled = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean> = _enabled

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    fun setTravelName(newStr: String) {
        _travelName.value = newStr
    }

    fun setTripDetail(newValue: TripReimbursementBean.DataBean.ReimTravel4AppListBean) {
        _tripDetail.value = newValue
    }

    fun setSelectedPosition(position: Int) {
        _selectedPosition.value = position
    }

    fun setRelationGroupId(newRelationGroupId: String) {
        _relationGroupId.value = newRelationGroupId
    }

    fun setOrderIndex(index: Int) {
        _orderIndex.value = index
    }

    fun setOrderPair(newOrderPair: Pair<Int, TripReimbursementOrderBean>) {
        _orderPair.value = newOrderPair
    }

    fun setTravelId(newTravelId: String) {
        _travelId.value = newTravelId
    }

    fun setTripInfo(newTripInfoStr: String) {
        _tripInfo.value = newTripInfoStr
    }

    fun setMessage(value: String) {
        _message.value = value
    }

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
    }
}
