/*
 * Runs a one-shot search over bank cards or disposable banks. The query is wrapped in a
 * single-value flow and collected by the matching filter, which updates the adapter.
 */
@file:JvmName("SearchUtilsKt")

package app.reimbursement.navigation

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
 * The activity must be an AppCompatActivity or the cast throws. The search coroutine is cancelled
 * when that activity's lifecycle is destroyed.
 */
fun searchBankCards(query: String, adapter: ChooseBankCardAdapter, data: List<BankCard>, activity: Activity) {
    (activity as AppCompatActivity).lifecycleScope.launch {
        searchFlow(query)
            .collect(
                BankCardFilter(data, adapter)
            )
    }
}

fun searchDisposableBanks(query: String, adapter: ChooseBankCardOneAdapter, data: List<DisposableBank>, activity: Activity) {
    (activity as AppCompatActivity).lifecycleScope.launch {
        searchFlow(query)
            .collect(
                DisposableBankFilter(data, adapter)
            )
    }
}

/**
 * Emits the query once and completes, so each search call filters exactly once.
 */
fun searchFlow(query: String): Flow<String> {
    return flow {
        emit(query)
    }
}
