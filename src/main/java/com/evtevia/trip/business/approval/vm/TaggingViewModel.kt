/*
 * Holds tagging state that several screens share: selected payment items, cost results and
 * receive-payment rows, tag bundles for three kinds of orders, the current business id and the
 * total remarks. Each is exposed as a read-only LiveData backed by a private MutableLiveData, and
 * only the send methods or the totalRemarks setter write to them. Those writes use setValue, so
 * they must be made on the main thread, and observers get the latest value when they subscribe.
 * The maps and status lists are not observed; callers read them directly.
 */
package com.evtevia.trip.business.approval.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean
import com.daltaza.fkb.saas.android.bean.CostListBean
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean
import com.daltaza.fkb.saas.android.bean.PaymentItemBean
import kotlin.properties.Delegates

class TaggingViewModel : ViewModel() {

    /**
     * Starts at -1 until a caller assigns a value.
     */
    var clockId  = -1

    private val _totalRemarksData = MutableLiveData<String>()

    /**
     * Read-only view of _totalRemarksData, so observers cannot write remarks back through it.
     */
    val totalRemarksData: LiveData<String> get() = _totalRemarksData

    // 使用 observable 监听属性变化
    var totalRemarks: String by Delegates.observable("") { _, oldValue, newValue ->
        Logger.logInfo(TAG, "oldValue = $oldValue, newValue = $newValue")
        // Every assignment to totalRemarks logs the old and new text and then pushes the new text
        // to observers. Observers are notified even when the same string is assigned again, and
        // the assignment must happen on the main thread.
        _totalRemarksData.value = newValue
    }

    private val _saveFlowtaskOrderSequenceDTOPaymentItemBean = MutableLiveData<List<PaymentItemBean>>()
    /**
     * Holds the whole selected list as one value; sendSaveFlowtaskOrderSequenceDTOPaymentItemBean
     * replaces it rather than appending.
     */
    val saveFlowtaskOrderSequenceDTOPaymentItemBean: LiveData<List<PaymentItemBean>> get() = _saveFlowtaskOrderSequenceDTOPaymentItemBean


    private val _saveFlowtaskOrderSequenceDTOResultBean = MutableLiveData<List<CostListBean.DataBean.ResultBean>>()
    /**
     * Replaced wholesale by sendSaveFlowtaskOrderSequenceDTOResultBean.
     */
    val saveFlowtaskOrderSequenceDTOResultBean: LiveData<List<CostListBean.DataBean.ResultBean>> get() = _saveFlowtaskOrderSequenceDTOResultBean


    private val _saveReceivePaymentInfo = MutableLiveData<List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>>()
    /**
     * Replaced wholesale by sendSaveReceivePaymentInfo.
     */
    val saveReceivePaymentInfo: LiveData<List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>> get() = _saveReceivePaymentInfo



    
    // 专门存储 差旅申请tag
    private val _paymentOrderInfo = MutableLiveData<Bundle>()
    val paymentOrderInfo: LiveData<Bundle> get() = _paymentOrderInfo

    // 专门存储 个人备用申请tag
    private val _selfPaymentOrderInfo = MutableLiveData<Bundle>()
    val selfPaymentOrderInfo: LiveData<Bundle> get() = _selfPaymentOrderInfo

    // 专门存储 差旅报销tag
    private val _reimburseInfo = MutableLiveData<Bundle>()
    val reimburseInfo: LiveData<Bundle> get() = _reimburseInfo

    private val _currentBussId = MutableLiveData<String>()
    val currentBussId: LiveData<String> get() = _currentBussId

    /*  不订阅，直接检验  */
    // 存储当前电子影像ID标签信息，用于点击关闭不需要显示数字时 移除标签信息
    val orderStatusMap = HashMap<String, Int>()
    /**
     * Keyed by a String with an Int status, like orderStatusMap. Nothing in this class writes to
     * it.
     */
    val reimburseInfoMap = HashMap<String, Int>()
    

    // 添加用于存储 差旅申请 电子影像状态的列表
    val paymentOrderInfoStatusList = mutableListOf<KOrderInfoDTOItemBean>()
    // 添加用于存储 个人备用申请 电子影像状态的列表
    val selfPaymentOrderInfoStatusList = mutableListOf<KOrderInfoDTOItemBean>()


    /**
     * Packs the id under "paymentOrderId" and the status under "taggingStatus". Observers of
     * paymentOrderInfo must read these same keys.
     */
    fun sendPaymentOrderInfo(paymentOrderId: String, taggingStatus: Int) {
        val bundle = Bundle().apply {
            putString("paymentOrderId", paymentOrderId)
            putInt("taggingStatus", taggingStatus)
        }
        _paymentOrderInfo.value = bundle
    }

    /**
     * Uses the key "calendarSummaryOrderNo" rather than an order id, alongside "taggingStatus".
     */
    fun sendReimburseInfo(calendarSummaryOrderNo: String, taggingStatus: Int) {
        val bundle = Bundle().apply {
            putString("calendarSummaryOrderNo", calendarSummaryOrderNo)
            putInt("taggingStatus", taggingStatus)
        }
        _reimburseInfo.value = bundle
    }

    /**
     * The id is stored under "selfPaymentOrderId", not "paymentOrderId", so readers of
     * selfPaymentOrderInfo need that key.
     */
    fun sendSelfPaymentOrderInfo(paymentOrderId: String, taggingStatus: Int) {
        val bundle = Bundle().apply {
            putString("selfPaymentOrderId", paymentOrderId)
            putInt("taggingStatus", taggingStatus)
        }
        _selfPaymentOrderInfo.value = bundle

        // setValue is synchronous, so reading the value back here logs the bundle that was just
        // stored.
        Logger.error("存储的数据    " + _selfPaymentOrderInfo.value)
    }


    // 更新 差旅申请 电子影像状态列表
    fun updatePaymentOrderInfoStatusList(newList: List<KOrderInfoDTOItemBean>) {
        // Clearing and refilling keeps the same list instance, so code holding a reference to
        // paymentOrderInfoStatusList sees the new contents.
        paymentOrderInfoStatusList.clear()
        paymentOrderInfoStatusList.addAll(newList)
    }

    // 更新 个人备用申请 电子影像状态列表
    fun updateSelfPaymentOrderInfoStatusList(newList: List<KOrderInfoDTOItemBean>) {
        // Uses the same in-place replacement as the travel-application list.
        selfPaymentOrderInfoStatusList.clear()
        selfPaymentOrderInfoStatusList.addAll(newList)
    }

    fun sendCurrentBussId(currentBussId: String) {
        // Stores the id as a single latest value, and each call overwrites the previous one.
        _currentBussId.value = currentBussId
    }

    fun sendSaveFlowtaskOrderSequenceDTOPaymentItemBean(selectList: List<PaymentItemBean>) {
        _saveFlowtaskOrderSequenceDTOPaymentItemBean.value = selectList
    }

    fun sendSaveFlowtaskOrderSequenceDTOResultBean(selectList: List<CostListBean.DataBean.ResultBean>) {
        _saveFlowtaskOrderSequenceDTOResultBean.value = selectList
    }

    fun sendSaveReceivePaymentInfo(selectList: List<PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.ReceivePaymentInfo>) {
        _saveReceivePaymentInfo.value = selectList
    }

    companion object {
        /**
         * Tag used when logging totalRemarks changes.
         */
        private const val TAG = "TaggingViewModel"
    }
}
