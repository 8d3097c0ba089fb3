/*
 * Keeps the latest bank list bean as LiveData, writable only through updateBankList.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltaza.fkb.saas.android.bean.ReimBankListBean

class ReimBankViewModel : ViewModel() {

    private val mutableBankList = MutableLiveData<ReimBankListBean>()

    val bankList: LiveData<ReimBankListBean> = mutableBankList

    /**
     * 刷新银行列表
     */
    fun updateBankList(newReimBankListBean: ReimBankListBean) {
        // setValue must be called on the main thread; active observers receive the new bean at
        // once.
        mutableBankList.value = newReimBankListBean
    }

}
