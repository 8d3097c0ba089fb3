/*
 * Filters bank card lists by a keyword and refreshes their adapters. Each entry point launches in
 * the activity's lifecycle scope, so it is cancelled with the activity, and sends the keyword
 * through a one-value flow into a filter collector that does the matching and the adapter update.
 */
package reimbursement.search

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardAdapter
import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardOneAdapter
import com.jalbevia.trip.reimbursement.bean.BankCard
import com.jalbevia.trip.reimbursement.bean.DisposableBank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 按关键字筛选银行卡列表并刷新适配器
 */
fun collectBankCards(
    keyword: String,
    adapter: ChooseBankCardAdapter,
    list: List<BankCard>,
    activity: Activity
) {
    (activity as AppCompatActivity).lifecycleScope.launch {
        // The activity must be an AppCompatActivity, or the cast above throws a
        // ClassCastException.
        searchKeywordFlow(keyword).collect(BankCardFilter(list, adapter))
    }
}

fun collectDisposableBanks(
    keyword: String,
    adapter: ChooseBankCardOneAdapter,
    list: List<DisposableBank>,
    activity: Activity
) {
    (activity as AppCompatActivity).lifecycleScope.launch {
        searchKeywordFlow(keyword).collect(DisposableBankFilter(list, adapter))
    }
}

/**
 * Emits the keyword once and completes, so each call runs exactly one filter pass.
 */
fun searchKeywordFlow(keyword: String): Flow<String> = flow {
    emit(keyword)
}
