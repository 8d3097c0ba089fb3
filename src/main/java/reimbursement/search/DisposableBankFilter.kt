/*
 * Collects search keywords and, for each one, shows only the DisposableBank entries whose account
 * number or account name contains it.
 */
package reimbursement.search

import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardOneAdapter
import com.jalbevia.trip.reimbursement.bean.DisposableBank
import kotlinx.coroutines.flow.FlowCollector

internal class DisposableBankFilter(
    private val mList: List<DisposableBank>,
    private val mAdapter: ChooseBankCardOneAdapter
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        filterDisposableBanks(value)
    }

    suspend fun filterDisposableBanks(keyword: String) {
        val filteredList: MutableList<DisposableBank> = ArrayList()
        for (bankCard in mList) {
            // Matching is a case-sensitive substring test; a null field never matches, and an
            // empty keyword keeps every entry with at least one non-null field.
            if (bankCard.accountNumber?.contains(keyword) == true || bankCard.accountName?.contains(
                    keyword
                ) == true
            ) {
                filteredList.add(bankCard)
            }
        }
        // The filtered list replaces the adapter's data each time; mList itself is never changed.
        mAdapter.setNewData(filteredList)
    }
}
