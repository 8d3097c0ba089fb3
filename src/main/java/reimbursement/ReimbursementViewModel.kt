/*
 * Holds reimbursement state that several observers can share: each private MutableLiveData is
 * exposed as a read-only LiveData and changed only through its setter. Every setter assigns value
 * directly, which LiveData allows only on the main thread, and an observer that starts later still
 * receives the latest value. No field depends on another, so the setters can be called in any
 * order.
 */
package reimbursement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.Pair2
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean

class ReimbursementViewModel : ViewModel() {

    private val _reimTravel = MutableLiveData<TripReimbursementBean.DataBean.ReimTravel4AppListBean>()
    val reimTravel: LiveData<TripReimbursementBean.DataBean.ReimTravel4AppListBean> = _reimTravel
    private val _travelId = MutableLiveData<String>()
    val travelId: LiveData<String> = _travelId
    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index
    private val _inputText = MutableLiveData<String>()
    val inputText: LiveData<String> = _inputText
    /**
     * Carries an Int together with an order bean in one value, so observers receive both in a
     * single update.
     */
    private val _orderPair = MutableLiveData<Pair2<Int, TripReimbursementOrderBean>>()
    val orderPair: LiveData<Pair2<Int, TripReimbursementOrderBean>> = _orderPair
    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count
    //关联组id
    private val _relationGroupId = MutableLiveData<String>()
    val relationGroupId: LiveData<String> = _relationGroupId
    private val _tripInfo = MutableLiveData<String>()
    val tripInfo: LiveData<String> = _tripInfo
    private val _flag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = _flag
    private val _remark = MutableLiveData<String>()
    val remark: LiveData<String> = _remark

    /**
     * Each setter replaces the value outright, and every active observer is notified even when the
     * new value equals the old one.
     */
    fun setInputText(newStr: String) {
        _inputText.value = newStr
    }

    fun setReimTravel(newValue: TripReimbursementBean.DataBean.ReimTravel4AppListBean) {
        _reimTravel.value = newValue
    }

    fun setIndex(position: Int) {
        _index.value = position
    }

    fun setRelationGroupId(newRelationGroupId: String) {
        _relationGroupId.value = newRelationGroupId
    }

    fun setCount(c: Int) {
        _count.value = c
    }

    fun setOrderPair(newOrderPair: Pair2<Int, TripReimbursementOrderBean>) {
        _orderPair.value = newOrderPair
    }

    fun setTravelId(newTravelId: String) {
        _travelId.value = newTravelId
    }

    fun setTripInfo(newTripInfoStr: String) {
        _tripInfo.value = newTripInfoStr
    }

    fun setRemark(value: String) {
        _remark.value = value
    }

    /**
     * The flag has no value until this is first called, so its LiveData value reads as null before
     * then.
     */
    fun setFlag(f: Boolean) {
        _flag.value = f
    }
}
