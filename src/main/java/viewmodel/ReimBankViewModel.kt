/*
 * Holds the latest reimbursement bank list for observers through a read-only LiveData. Only
 * setReimBankList writes the private mutable holder behind it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.ReimBankListBean

class ReimBankViewModel : ViewModel() {

    private val _reimBankList = MutableLiveData<ReimBankListBean>()
    val reimBankList: LiveData<ReimBankListBean> = _reimBankList

    fun setReimBankList(newReimBankListBean:ReimBankListBean) {
        // Assigning value must happen on the main thread. Background callers would need postValue.
        _reimBankList.value = newReimBankListBean
    }
}
